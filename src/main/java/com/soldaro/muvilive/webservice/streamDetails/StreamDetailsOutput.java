/*
 * Maps the stream-details JSON reply with Gson. It keeps code, status, message and the nested
 * data.livestreamDetails.stream_play_url, which getHlsUrl exposes.
 */
package com.soldaro.muvilive.webservice.streamDetails;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class StreamDetailsOutput {

    @SerializedName("code")
    private int code;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    /**
     * Gives an empty string when data or livestreamDetails is missing, but null when
     * stream_play_url itself is absent.
     */
    public String getHlsUrl() {
        if (data == null) {
            return "";
        }

        if (data.contentList == null) {
            return "";
        }

        return this.data.contentList.streamPLayUrl;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Exists only to mirror the reply's data object for Gson.
     */
    private static class Data {
        @SerializedName("livestreamDetails")
        private ContentList contentList;
    }

    private static class ContentList {
        @SerializedName("stream_play_url")
        private String streamPLayUrl;
    }

    /**
     * Null or empty input gives null; Gson's exception on malformed JSON is not caught here.
     */
    public static StreamDetailsOutput parse(String responseStr) {
        if (responseStr != null && !responseStr.isEmpty()) {
            // Logs the full raw response at debug level before parsing.
            Log.d("APIResponse", responseStr);
            return new Gson().fromJson(responseStr, StreamDetailsOutput.class);
        }
        return null;
    }
}
