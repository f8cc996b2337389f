/*
 * Holds the SDK token, stream URL and create-content flag in one static instance. init replaces
 * that instance with one carrying the given token. getInstance lazily makes one with an empty
 * token, so any settings made before init are lost when init runs.
 */
package com.soldaro.muvilivestreamsdk.base;

public class LiveConfig {

    private static LiveConfig INSTANCE = null;
    private String token = "";
    private String streamUrl = "";
    private boolean createContent = true;

    public static LiveConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LiveConfig("");
        }
        return INSTANCE;
    }

    public static LiveConfig init(String token) {
        INSTANCE = new LiveConfig(token);

        return INSTANCE;
    }

    private LiveConfig(String token) {

        this.token = token;
    }

    /**
     * Sets whether content should be created.
     * @param flag true to create content, false otherwise
     */
    public void setCreateContent(boolean flag) {
        createContent = flag;
    }

    public boolean getCreateContent() {
        return createContent;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * getStreamUrl and setBaseUrl share the streamUrl field and are visible only within this
     * package.
     */
    String getStreamUrl() {
        return streamUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.streamUrl = baseUrl;
    }
}
