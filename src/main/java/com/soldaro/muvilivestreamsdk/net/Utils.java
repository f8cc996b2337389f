package com.soldaro.muvilivestreamsdk.net;

/**
 * Shared pieces of the SDK's network calls.
 */
public class Utils {

    /**
     * One requester for all calls; its client is static, so it is built once.
     */
    public static final OkHttpRequester requester = new OkHttpRequester();

    /**
     * Base url of the API gateway that the SDK's requests go to.
     */
    public static String BASE_URL = "https://apigateway.example/";
}
