/*
 * Sends blocking HTTP calls through one OkHttpClient shared by every instance and hands the caller
 * the response body as a String. Each public method builds a request body (multipart form, JSON
 * from a map, raw JSON text, url-encoded form, or none), usually adds a Bearer Authorization
 * header, and runs the call on the calling thread. Most methods return the body only for status
 * 200 with non-blank content. For any other status, a blank body or a thrown exception they return
 * the JSON from getErrorJSON instead. Because callers always get a String back, they must parse it
 * and check for the "status":"FAILED" shape. callCreateContent differs: it returns null on
 * failure.
 */
package com.soldaro.muvilive.webservice;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequester
{

    /**
     * Used only for its charset in callCreateContent, so the form builder encodes keys and values
     * as UTF-8.
     */
    private static final MediaType MEDIA_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    private static final String CONTENT_TYPE_ENCODED = "application/x-www-form-urlencoded; charset=UTF-8";

    private static final MediaType MEDIA_TYPE_FORM_ENCODED = MediaType.parse(CONTENT_TYPE_ENCODED);

    /**
     * Content type given to every JSON body built in this class, including the raw-string and
     * empty bodies.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public static final String STATUS_SUCCESS = "SUCCESS";
    /**
     * Written into the "status" field of every error JSON this class builds.
     */
    public static final String STATUS_FAILED = "FAILED";

    public static final String AUTHORIZATION = "Authorization";

    /**
     * Reported as the "code" field when no HTTP status exists because the call threw before or
     * during the exchange.
     */
    public static final int DEFAULT_ERROR_CODE = 321;

    /**
     * Static, so every NetworkRequester shares one client and its connection pool; it is created
     * by the first instance and reused by later ones.
     */
    private static OkHttpClient okHttpClient;

    private static final String TAG = "NetworkRequester";


    /**
     * Construction is what guarantees the shared client exists, so every request method relies on
     * an instance having been built.
     */
    public NetworkRequester()
    {
        initClient();
    }

    /**
     * The null check means the timeouts below are applied once; later instances reuse the first
     * client unchanged.
     */
    private void initClient()
    {
        if (okHttpClient == null)
        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Each of connect, read and write may take up to 30 seconds, so a stalled server can
            // block the caller for that long before an exception turns into the 321 error JSON.
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
    }

    /**
     * Sends the map as multipart/form-data with PUT and a Bearer token. Parts keep the map's
     * insertion order, because the map is a LinkedHashMap and it is iterated in order.
     */
    public String multiPartPutRequest(LinkedHashMap<String, Object> bodyParams, String url, String token)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (Map.Entry<String, Object> e : bodyParams.entrySet())
        {
            String key = e.getKey();
            Object value = e.getValue();

            // Null values are dropped, not sent empty. For example {"name":"a","age":null}
            // produces a single "name" part.
            if (value != null)
            {
                // String.valueOf turns any object into its toString text, so numbers and booleans
                // are sent as their decimal or "true"/"false" form.
                builder.addFormDataPart(key, String.valueOf(value));
            }
        }

        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(url)
                .put(requestBody)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .build();

        String response;

        try
        {
            // execute() blocks until the response headers arrive. On Android a call from the main
            // thread throws, and that exception lands in the catch below as a 321 error.
            Response httpResponse = okHttpClient.newCall(request).execute();

            // Only exactly 200 counts as success. A 201 or 204, even with a body, goes to the
            // error branch with that code.
            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                // string() reads the whole body and closes it, so the body cannot be read again
                // afterwards.
                response = httpResponse.body().string();

                // A 200 with an empty or whitespace-only body is reported as
                // {"code":200,"status":"FAILED","message":...}, so callers never receive a blank
                // string.
                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                // Closing releases the connection for reuse. code() and message() still return
                // values after close, because they belong to the response, not to the body.
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            // Timeouts, unreachable hosts, malformed URLs and body-read failures all end here. The
            // exception message becomes "message" in the error JSON.
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }


    /**
     * Same flow as multiPartPutRequest but sent as POST, with each non-null value written to the
     * verbose log before being added as a part.
     */
    public String multiPartPostRequest(LinkedHashMap<String, Object> bodyParams, String url, String token)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (Map.Entry<String, Object> e : bodyParams.entrySet())
        {
            String key = e.getKey();
            Object value = e.getValue();

            if (value != null)
            {
                Log.v("value", value.toString());
                builder.addFormDataPart(key, value.toString());
            }
        }

        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * Sends a plain GET with no Authorization header. The request has only the URL, and the result
     * follows the same 200, non-blank rule.
     */
    public String getRequest(LinkedHashMap<String, Object> bodyParams, String url)
    {
        Request request = new Request.Builder().url(url).build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * Builds a JSON object from the non-null map entries and POSTs it with a Bearer token. For
     * example {"id":5,"tag":null} sends {"id":5}.
     */
    public String postJSONBodyRequest(String url, LinkedHashMap<String, Object> bodyParams, String token)
    {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, Object> e : bodyParams.entrySet())
        {
            String key = e.getKey();
            Object value = e.getValue();

            if (value != null)
            {
                try
                {
                    // org.json's put can throw, for example for a non-finite Double. Only that key
                    // is then left out, and the request is still sent with the rest.
                    jsonObject.put(key, value);
                }
                catch (JSONException e1)
                {
                    e1.printStackTrace();
                }
            }
        }

        // The object is serialized once, after all keys are added. Key order in the output follows
        // JSONObject's own ordering, not necessarily the map's.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }


    /**
     * Same JSON-from-map building as postJSONBodyRequest, sent with PUT.
     */
    public String putJSONBodyRequest(String url, LinkedHashMap<String, Object> bodyParams, String token)
    {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, Object> e : bodyParams.entrySet())
        {
            String key = e.getKey();
            Object value = e.getValue();

            if (value != null)
            {
                try
                {
                    jsonObject.put(key, value);
                }
                catch (JSONException e1)
                {
                    e1.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }


    /**
     * Same JSON-from-map building, sent as a DELETE that carries the JSON body.
     */
    public String deleteJSONBodyRequest(String url, LinkedHashMap<String, Object> bodyParams, String token)
    {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, Object> e : bodyParams.entrySet())
        {
            String key = e.getKey();
            Object value = e.getValue();

            if (value != null)
            {
                try
                {
                    jsonObject.put(key, value);
                }
                catch (JSONException e1)
                {
                    e1.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(url)
                .delete(body)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * The caller supplies the JSON text. It is sent as-is with no parsing or validation, so
     * malformed JSON is only rejected by the server.
     */
    public String postJSONBodyRequest(String url, String bodyParams, String token)
    {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, bodyParams);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * Posts caller-supplied JSON without any Authorization header, so it can be used before a
     * token exists.
     */
    public String postJSONBodyGetTokenRequest(String url, String bodyParams)
    {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, bodyParams);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }


    /**
     * Posts an empty JSON-typed body, so the token in the header is the only input the server
     * receives.
     */
    public String postJSONBodyGetAccessTokenRequest(String url, String accessToken)
    {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader(AUTHORIZATION, "Bearer " + accessToken)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * graphQLQueryString is posted unchanged as the JSON body, so the caller must already have
     * wrapped the query, for example as {"query":"..."}.
     */
    public String graphQLRequest(String url, String graphQLQueryString, String token)
    {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, graphQLQueryString);
        Request request = new Request.Builder().url(url).post(body).addHeader(AUTHORIZATION, "Bearer " + token).build();
        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();
            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;

    }

    /**
     * Builds the JSON body from the map as the other map-based methods do. The method set last on
     * the builder is the one sent, so this request goes out as DELETE with that body.
     */
    public String deleteRequest(String url, LinkedHashMap<String, Object> bodyParams, String token)
    {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, Object> e : bodyParams.entrySet())
        {
            String key = e.getKey();
            Object value = e.getValue();

            if (value != null)
            {
                try
                {
                    jsonObject.put(key, value);
                }
                catch (JSONException e1)
                {
                    e1.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader(AUTHORIZATION, "Bearer " + token)
                .delete(body)
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();

                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * Builds the failure string every request method returns instead of a body. For example (404,
     * "FAILED", "Not Found") gives {"code":404,"status":"FAILED","message":"Not Found"}. A null
     * message, as some exceptions have, leaves the "message" key out, because org.json removes a
     * key whose value is null.
     */
    private String getErrorJSON(int code, String status, String message)
    {
        JSONObject error = new JSONObject();

        try
        {
            error.put("code", code);
            error.put("status", status);
            error.put("message", message);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // If a put throws, the JSON still contains the keys added before it.
        return error.toString();
    }

    /**
     * Thrown by callCreateContent so that a missing body follows the same catch path as other
     * failures. Its message includes the HTTP code.
     */
    private class IllegalResponseCodeException extends Exception
    {
        private int responseCode;

        IllegalResponseCodeException(int responseCode)
        {
            this.responseCode = responseCode;
        }

        @Override
        public String getMessage()
        {
            return "Illegal HTTP response code " + responseCode + ".";
        }
    }


    /**
     * Posts an empty body with only the Bearer header and applies the usual 200, non-blank rule to
     * the reply.
     */
    public String validateTokenWithAuthorizationHeader(String url, String accessToken)
    {
        // A null media type gives the body no Content-Type, unlike the JSON methods.
        RequestBody body = RequestBody.create(null, new byte[]{});
        Request request = new Request.Builder().url(url).post(body).addHeader(AUTHORIZATION, "Bearer " + accessToken).build();
        String response;
        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();
            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                response = httpResponse.body().string();
                if (response.trim().length() == 0)
                {
                    response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
                }
            }
            else
            {
                httpResponse.close();
                response = getErrorJSON(httpResponse.code(), STATUS_FAILED, httpResponse.message());
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }
        return response;
    }


    /**
     * Sends the map as an application/x-www-form-urlencoded POST with a Bearer token. It returns
     * the raw body for any status, and null if anything throws.
     */
    public String callCreateContent(LinkedHashMap<String, Object> bodyParams, String url, String token)
    {
        String responseResult = null;
        try
        {
            FormBody.Builder formBuilder = new FormBody.Builder(MEDIA_URL_ENCODED.charset());
            for (String key : bodyParams.keySet())
            {
                // Null keys are skipped entirely, while null values are kept as empty fields. For
                // example {"a":null} is sent as "a=".
                if (key != null)
                {
                    Object objValue = bodyParams.get(key);
                    String value;
                    if (objValue == null)
                    {
                        value = "";
                    }
                    else
                    {
                        value = objValue.toString();
                    }
                    formBuilder.add(key, value);
                }
            }
            RequestBody formBody = formBuilder.build();
            Request request = new Request.Builder().url(url).addHeader(AUTHORIZATION, "Bearer " + token).post(formBody).build();
            Response response = okHttpClient.newCall(request).execute();
            // Only a missing body counts as failure here. A 401 or 500 that carries a body is
            // returned like a success, so callers must inspect the content.
            if (response.body() == null)
            {
                throw new IllegalResponseCodeException(response.code());
            }
            responseResult = response.body().string();

        }
        catch (Exception e)
        {
            // Failures are only printed, so null, not error JSON, is what the caller receives.
            e.printStackTrace();
        }
        return responseResult;
    }

}
