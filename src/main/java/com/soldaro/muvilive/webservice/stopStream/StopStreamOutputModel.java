/*
 * Holds the code, status and message of the stop-stream JSON reply, which Gson fills through the
 * SerializedName keys.
 */
package com.soldaro.muvilive.webservice.stopStream;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class StopStreamOutputModel {

    @SerializedName("code")
    private int code;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static StopStreamOutputModel parse(String responseStr) {
        // Returns null for null or empty input, and also when Gson throws, because the exception
        // is printed and swallowed. JSON that lacks these keys still gives a model with default
        // values.
        if (responseStr != null && !responseStr.isEmpty()) {
            StopStreamOutputModel model = null;
            try {
                model = new GsonBuilder().create().fromJson(responseStr, StopStreamOutputModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return model;
        }
        return null;
    }
}
