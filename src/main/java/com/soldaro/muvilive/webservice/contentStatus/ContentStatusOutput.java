/*
 * Gson model for the live stream details reply, built by parse, which returns null for empty or
 * unparseable text. getActiveList exposes the list of entries, each pairing a content uuid with a
 * live stream uuid.
 */
package com.soldaro.muvilive.webservice.contentStatus;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentStatusOutput {


    @SerializedName("message")
    private String message;
    @SerializedName("code")
    private int code;
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;


    /**
     * Returns an empty list only when data is missing; if data is present but has no
     * livestreamDetails key, this returns null, so callers must check for null.
     */
    public List<ContentList> getActiveList() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data.contentList;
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
     * A JSON syntax or type error from Gson is caught and gives null.
     */
    public static ContentStatusOutput parse(String jsonString) {
        if (jsonString == null || jsonString.isEmpty())
            return null;
        try {

            return new Gson().fromJson(jsonString, ContentStatusOutput.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Private, so callers reach the entries only through getActiveList.
     */
    private static class Data {
        @SerializedName("livestreamDetails")
        private List<ContentList> contentList;


    }

    public static class ContentList {
        @SerializedName("livestream_uuid")
        private String liveStreamUuid;

        @SerializedName("content_uuid")
        private String contentUuid;


        public String getContentUuid() {
            return contentUuid;
        }

        public String getLiveStreamUuid() {
            return liveStreamUuid;
        }
    }


}
