/*
 * Performs blocking HTTP calls through one shared OkHttpClient and returns the reply as a string.
 * Each method builds a request (multipart form, JSON body or plain GET), executes it synchronously
 * and reads the body only for HTTP 200. Otherwise it substitutes a small JSON error object from
 * getErrorJSON with code, status FAILED and message. Every method therefore returns a non-null
 * string. Because execute blocks, these methods must run off the Android main thread, for example
 * from an AsyncTask's doInBackground.
 */
package com.soldaro.muvilivestreamsdk.net;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequester {
    
    /**
     * Static, so every NetworkRequester shares one client and its connection pool; the first
     * constructor call creates it.
     */
    private static OkHttpClient okHttpClient;
    private static final MediaType MEDIA_TYPE_FORM_ENCODED = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String AUTHORIZATION = "Authorization";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";
    /**
     * Code put into the error JSON when the call throws, for example on a timeout or an
     * unreachable host, where no HTTP status exists.
     */
    public static final int DEFAULT_ERROR_CODE = 321;
    private static final String TAG = "NetworkRequester";

    public NetworkRequester() {
        initClient();
    }

    /**
     * Builds the client only when none exists yet, so later instances reuse the first client's
     * 30-second connect, read and write timeouts.
     */
    private void initClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
    }

    public String multiPartPutRequest(LinkedHashMap<String, Object> map, String url, String authKey) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Null values are left out of the form, and the rest are sent as String.valueOf text,
            // so Integer 3 becomes "3". LinkedHashMap keeps the parts in insertion order.
            if (entry.getValue() != null) {
                multipartBuilder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        String responseStr = "";
        RequestBody formBody = multipartBuilder.build();

        // The token is sent as a Bearer credential; a null authKey produces the literal header
        // value "Bearer null".
        Request request = new Request.Builder()
                .url(url)
                .put(formBody)
                .addHeader(AUTHORIZATION, "Bearer " + authKey)
                .build();
        try {
            // execute blocks the calling thread, bounded by the client's timeouts.
            Response response = okHttpClient.newCall(request).execute();
            // the body can be read only once
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            // Closing after reading releases the connection; the status code and message stay
            // readable afterwards, which the fallback below relies on.
            response.close();
            // A non-200 status, a missing body or a whitespace-only body all fall back to an error
            // JSON carrying the HTTP status and reason phrase; a 404 with reason Not Found becomes
            // {"code":404,"status":"FAILED","message":"Not Found"}.
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        }catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }
        return responseStr;
    }

    /**
     * Same as multiPartPutRequest, but sends the form with POST.
     */
    public String multiPartPostRequest(LinkedHashMap<String, Object> map, String url, String authKey) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                multipartBuilder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        String responseStr = "";
        RequestBody formBody = multipartBuilder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .addHeader(AUTHORIZATION, "Bearer " + authKey)
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            response.close();
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        }catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }
        return responseStr;
    }

    /**
     * The url is sent as given, with no Authorization header, so any parameters must already be
     * part of it.
     */
    public String getRequest(LinkedHashMap<String, Object> map, String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        String responseStr = "";
        try {
            Response response = okHttpClient.newCall(request).execute();
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            response.close();
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        } catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return responseStr;
    }

    /**
     * Serialises the non-null map entries into one JSON object; a value that org.json rejects is
     * printed and left out, and the remaining keys are still sent.
     */
    public String postJSONBodyRequest(String url, LinkedHashMap<String, Object> map, String authKey) {
        JSONObject jsonObj = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                try {
                    jsonObj.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        String responseStr = "";
        RequestBody bodyObj = RequestBody.create(MEDIA_TYPE_JSON, jsonObj.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(bodyObj)
                .addHeader(AUTHORIZATION, "Bearer " + authKey)
                .build();
        try{
            Response response = okHttpClient.newCall(request).execute();
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            response.close();
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        }catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return responseStr;
    }

    /**
     * Posts the caller-built JSON string unchanged, so the caller is responsible for its validity.
     */
    public String postJSONBodyRequest(String url, String jsonStr, String authKey) {
        String responseStr = "";

        RequestBody bodyObj = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyObj)
                .addHeader(AUTHORIZATION, "Bearer " + authKey)
                .build();
        try{
            Response response = okHttpClient.newCall(request).execute();
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            response.close();
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        }catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return responseStr;
    }

    /**
     * Behaves exactly like the string overload of postJSONBodyRequest: jsonStr is posted as
     * application/json with the Bearer header.
     */
    public String graphQLRequest(String url, String jsonStr, String authKey) {
        String responseStr = "";

        RequestBody bodyObj = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyObj)
                .addHeader(AUTHORIZATION, "Bearer " + authKey)
                .build();
        try{
            Response response = okHttpClient.newCall(request).execute();
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            response.close();
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        }catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return responseStr;
    }

    /**
     * Builds the same JSON body as postJSONBodyRequest but sends it with a different HTTP method.
     */
    public String deleteRequest(String url, LinkedHashMap<String, Object> map, String authKey) {
        JSONObject jsonObj = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                try {
                    jsonObj.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        String responseStr = "";
        RequestBody bodyObj = RequestBody.create(MEDIA_TYPE_JSON, jsonObj.toString());
        // The later delete(bodyObj) call sets the method and replaces the earlier post, so the
        // request goes out as DELETE with the JSON body.
        Request request = new Request.Builder()
                .url(url)
                .post(bodyObj)
                .addHeader(AUTHORIZATION, "Bearer " + authKey)
                .delete(bodyObj)
                .build();
        try{
            Response response = okHttpClient.newCall(request).execute();
            String bodyStr = response.code() == 200 && response.body() != null ? response.body().string() : "";
            response.close();
            if (bodyStr.trim().length() != 0) {
                responseStr = bodyStr;
            } else {
                responseStr = getErrorJSON(response.code(), STATUS_FAILED, response.message());
            }
        }catch (Exception e) {
            responseStr = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return responseStr;
    }

    /**
     * Builds the fallback reply; a JSONException from put is only printed, and the keys added so
     * far are still returned as a string.
     */
    private String getErrorJSON(int code, String status, String msg) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("code", code);
            jObj.put("status", status);
            jObj.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj.toString();
    }
}
