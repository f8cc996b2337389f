package com.soldaro.muvilive.webservice;

/**
 * <p>
 * APIUrlConstants contains base and end point url for the web service request
 * </p>
 */
public class APIUrlConstants {
    /**
     * base url for the all end point of api's
     */
    public static String BASE_URL = "https://apigateway.example/";
    private static final String CONTENT_END_POINT = "content";
    private static final String CREATE_CONTENT_END_POINT = "content/save";
    private static final String STREAM_DETAILS_END_POINT = "getStreamDetails";
    /**
     * These two names are not joined to BASE_URL here.
     */
    public static final String CONTENT_LIST_FUN = "contentList";
    public static final String LIVE_STREAM_DETAILS_FUN = "livestreamDetails";

    /**
     * BASE_URL ends in "/" and the end points have none, e.g. BASE_URL + "content/save" for
     * getCreateContent().
     */
    public static String getContentURL() {
        return BASE_URL + CONTENT_END_POINT;
    }

    public static String getStreamDetails() {
        return BASE_URL + STREAM_DETAILS_END_POINT;
    }

    public static String getCreateContent() {
        return BASE_URL + CREATE_CONTENT_END_POINT;
    }

}
