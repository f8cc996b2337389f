package com.soldaro.muvilivestreamsdk.net;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts UTF-8 forms with a bearer token. Both methods return the body, or null on failure.
 */
public class OkHttpRequester {

    private static final MediaType MEDIA_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    public static final String AUTHORIZATION = "Authorization";

    /**
     * Static, so the first instance builds it and later instances share it.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Package-private; Utils holds the instance the SDK uses.
     */
    OkHttpRequester() {
        initClient();
    }

    private void initClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
    }

    /**
     * Returns the body only on a 200, otherwise null.
     */
    public String addBodyParams(LinkedHashMap<String, String> bodyParams, String url, String token) {
        String responseResult = null;
        try {
            Response response = okHttpClient.newCall(buildRequest(bodyParams, url, token)).execute();
            if (response.code() == 200 && response.body() != null) {
                responseResult = response.body().string();
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * Returns the body for any status code, so the caller can read the server's code and message.
     * Null when the call fails or there is no body.
     */
    public String callCreateContent(LinkedHashMap<String, String> bodyParams, String url, String token) {
        String responseResult = null;
        try {
            Response response = okHttpClient.newCall(buildRequest(bodyParams, url, token)).execute();
            if (response.body() != null) {
                responseResult = response.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * Null keys are skipped and null values are sent as empty fields.
     */
    private Request buildRequest(LinkedHashMap<String, String> bodyParams, String url, String token) {
        FormBody.Builder formBuilder = new FormBody.Builder(MEDIA_URL_ENCODED.charset());
        for (String key : bodyParams.keySet()) {
            if (key != null) {
                String value = bodyParams.get(key);
                formBuilder.add(key, value == null ? "" : value);
            }
        }
        RequestBody formBody = formBuilder.build();
        return new Request.Builder()
                .url(url)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .post(formBody)
                .build();
    }
}
