/*
 * Sends blocking form-encoded, header-only and JSON requests through a static OkHttpClient created
 * by the first instance and shared by all later ones. addBodyParams and addHeaderParams return the
 * body only for status 200 and return null otherwise. callCreateContent returns any response that
 * has a body and null on exceptions. graphQLRequest and postJSONBodyRequest never return null:
 * failures become a small JSON string built by getErrorJSON. Callers therefore have to know which
 * of the two failure styles the method they use follows.
 */
package com.soldaro.muvilive.webservice;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpRequester
{
    /**
     * Only its charset is used, to make the form builders encode fields as UTF-8.
     */
    private static final MediaType MEDIA_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    private static final String CONTENT_TYPE_ENCODED = "application/x-www-form-urlencoded; charset=UTF-8";

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";

    public static final String AUTHORIZATION = "Authorization";

    /**
     * Used as the "code" field in error JSON when the call threw instead of returning a status.
     */
    public static final int DEFAULT_ERROR_CODE = 321;

    /**
     * A separate static field from NetworkRequester's, so the two classes each hold their own
     * client even though both are configured with 30-second timeouts.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Package-private, so only classes in this package can create a requester. Creating one
     * ensures the shared client exists.
     */
    OkHttpRequester()
    {
        initClient();
    }

    private void initClient()
    {
        if (okHttpClient == null)
        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
    }

    /**
     * POSTs the map as url-encoded form fields without authorization. It returns the body on 200,
     * or null for any other status or exception.
     */
    public String addBodyParams(LinkedHashMap<String, String> bodyParams, String url)
    {
        String responseResult = null;
        try
        {
            FormBody.Builder formBuilder = new FormBody.Builder(MEDIA_URL_ENCODED.charset());
            for (String key : bodyParams.keySet())
            {
                // Null keys are skipped and null values are sent as empty strings. For example
                // {"q":null} becomes "q=".
                if (key != null)
                {
                    String objValue = bodyParams.get(key);
                    String value;
                    if (objValue == null)
                    {
                        value = "";
                    }
                    else
                    {
                        value = objValue;
                    }
                    formBuilder.add(key, value);
                }
            }

            RequestBody formBody = formBuilder.build();

            Request request = new Request.Builder().url(url).post(formBody).build();

            Response response = okHttpClient.newCall(request).execute();

            // A non-200 reply is closed to free the connection and then turned into an exception,
            // so the catch below returns null for it.
            if (response.code() != 200)
            {
                response.close();
                throw new IllegalResponseCodeException(response.code());
            }

            responseResult = response.body().string();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * Turns each map entry into a request header, with a null value sent as an empty header, and
     * posts an empty url-encoded body.
     */
    String addHeaderParams(LinkedHashMap<String, String> headerParams, String url)
    {
        String responseResult = null;
        try
        {
            // An empty body is still needed, because OkHttp requires a body for a POST.
            RequestBody formBody = RequestBody.create(MEDIA_URL_ENCODED, "");

            Request.Builder requestBuilder = new Request.Builder();
            for (Map.Entry<String, String> e : headerParams.entrySet())
            {
                String key = e.getKey();
                String value = e.getValue();
                if (value == null)
                {
                    requestBuilder.addHeader(key, "");
                }
                else
                {
                    requestBuilder.addHeader(key, value);
                }
            }
            Request request = requestBuilder.url(url).post(formBody).build();


            Response response = okHttpClient.newCall(request).execute();

            // Any status but 200 is closed and thrown, so the caller receives null with no
            // indication of the status code.
            if (response.code() != 200)
            {
                response.close();
                throw new IllegalResponseCodeException(response.code());
            }

            responseResult = response.body().string();
        }
        catch (Exception e)
        {
        }
        // Stays null whenever an exception was thrown, for example for a non-200 status or an
        // invalid header name, because the catch leaves it unset.
        return responseResult;
    }

    /**
     * Posts url-encoded form data with a Bearer token. Any response that has a body is returned
     * whatever its status, and exceptions produce null.
     */
    public String callCreateContent(LinkedHashMap<String, Object> bodyParams, String url, String token)
    {
        String responseResult = null;
        try
        {
            FormBody.Builder formBuilder = new FormBody.Builder(MEDIA_URL_ENCODED.charset());
            for (String key : bodyParams.keySet())
            {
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
            if (response.body() == null)
            {
                throw new IllegalResponseCodeException(response.code());
            }
            responseResult = response.body().string();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * Unlike NetworkRequester's version, this method wraps the query itself. It returns the body
     * for any status that has one, and error JSON with code 321 on exceptions.
     */
    public String graphQLRequest(String url, String graphQLQueryString, String token)
    {
        JSONObject jsonObject = new JSONObject();
        String response;
        try
        {
            // For a query "{ me { id } }" the posted body is {"query":"{ me { id } }"}. org.json
            // escapes any quotes inside the query.
            jsonObject.put("query", graphQLQueryString);
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());

            Request request = new Request.Builder().url(url).post(body)
                    .addHeader(AUTHORIZATION, "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .build();
            Response httpResponse = okHttpClient.newCall(request).execute();
            // Status is not checked here, so a GraphQL error reply with a non-200 code is returned
            // to the caller as its body.
            if (httpResponse.body() == null)
            {
                throw new IllegalResponseCodeException(httpResponse.code());
            }
            else
            {

                response = httpResponse.body().string();
            }
        }
        catch (Exception e)
        {
            response = getErrorJSON(DEFAULT_ERROR_CODE, STATUS_FAILED, e.getMessage());
        }

        return response;
    }

    /**
     * Takes the map first and the URL second, the reverse of NetworkRequester's map variant. Null
     * values are left out of the JSON.
     */
    public String postJSONBodyRequest(LinkedHashMap<String, Object> bodyParams, String url, String token)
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
                    // A value that org.json refuses, such as a non-finite Double, is printed and
                    // omitted while the rest of the object is still sent.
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
                .addHeader("Content-Type", "application/json")
                .build();

        String response;

        try
        {
            Response httpResponse = okHttpClient.newCall(request).execute();

            // Success needs both status 200 and a body. Anything else becomes error JSON carrying
            // the real HTTP code and message.
            if (httpResponse.code() == 200 && httpResponse.body() != null)
            {
                // The body can only be read once.
                response = httpResponse.body().string();

                // A 200 with a blank body is reported as a failure with code 200, so callers never
                // get an empty string.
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
     * Produces {"code":...,"status":...,"message":...}. A null message omits that key, because
     * org.json drops keys whose value is null.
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

        return error.toString();
    }

    /**
     * Used by the methods that return null on failure, so a bad status travels the same catch path
     * as I/O errors. Its message includes the code, for example "Illegal HTTP response code 500.".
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
}
