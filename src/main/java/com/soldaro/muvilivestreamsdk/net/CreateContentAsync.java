/*
 * Creates a livestream content record through the content/save endpoint on a background thread and
 * reports the parsed result to a callback on the UI thread. setData must run before execute,
 * because doInBackground reads contentName when building the form; otherwise the name is sent as
 * the empty string. The response's code, status and message are copied into a
 * CreateContentOutputModel, together with the content name, UUID and category UUID from data.
 * onPostExecute then hands code, message and model to the callback.
 */
package com.soldaro.muvilivestreamsdk.net;

import android.os.AsyncTask;
import android.util.Log;

import com.soldaro.muvilivestreamsdk.base.LiveConfig;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class CreateContentAsync extends AsyncTask<Object, Object, Object> {
    
    private String responseStr = "";
    private CreateContentOutputModel outputModel = null;
    private String contentName = "";
    private String packageName = "";
    private String message = "";
    private int code = 0;
    private CreateContentCallback callback;
    
    private static final String END_POINT = "content/save";
    
    public CreateContentAsync(CreateContentCallback callback) {
        this.callback = callback;
    }
    
    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("app_token", ":app_token");
            params.put("product_key", ":product_key");
            params.put("store_key", ":store_key");
            params.put("content_name", contentName);
            params.put("tags", "");
            params.put("content_asset_type", "3");
            params.put("content_template_uuid", "livestream");
            params.put("content_category_uuid", "0");
            params.put("content_accessibility", "1");
            // The permalink is the current time in milliseconds as a decimal string, so requests
            // made in different milliseconds get different values.
            params.put("content_permalink", System.currentTimeMillis() + "");
            
            Log.d("webData", "request : " + params.toString());
            String url = Utils.BASE_URL + END_POINT;
            String token = LiveConfig.getInstance().getToken();
            responseStr = Utils.requester.callCreateContent(params, url, token);
            Log.d("webData", "response : " + responseStr);
            
            if (responseStr != null) {
                try {
                    JSONObject response = new JSONObject(responseStr);
                    code = response.optInt("code");
                    String status = response.optString("status");
                    message = response.optString("message");
                    
                    // If data is not there
                    if (!response.has("data") || response.isNull("data")) return null;
                    
                    // if data is there
                    JSONObject data = response.getJSONObject("data");
    
                    // optString yields the empty string for absent keys, so a partial data object
                    // still produces a model.
                    String contName = data.optString("content_name");
                    String contId = data.optString("content_uuid");
                    String contCatId = data.optString("content_category_uuid");
                    
                    outputModel = new CreateContentOutputModel();
                    outputModel.setCode(code);
                    outputModel.setStatus(status);
                    outputModel.setContentName(contName);
                    outputModel.setContentId(contId);
                    outputModel.setContentCategoryId(contCatId);
                    
                } catch (Exception e) {
                    // Covers a body that is not JSON or a data value that is not an object; code
                    // keeps any value already parsed.
                    message = "Failed";
                    outputModel = null;
                    e.printStackTrace();
                }
            } else {
                message = "Failed";
            }
        } catch (Exception e) {
            // Any other exception discards the response and reports "Failed" with a null model.
            responseStr = "";
            outputModel = null;
            message = "Failed";
        }
        
        return null;
    }
    
    @Override
    protected void onPostExecute(Object o) {
        String token = LiveConfig.getInstance().getToken();
        // A null or empty token replaces the message; code and model are passed on as parsed.
        if (token == null || token.isEmpty()) {
            message = "Auth key required";
        }
        
        // With a null callback the result is dropped silently.
        if (callback != null) {
            callback.onPostContentCreate(code, message, outputModel);
        }
    }
    
    /**
     * Must be called before execute, because doInBackground reads contentName when it builds the
     * request.
     */
    public void setData(String contentName, String packageName) {
        this.contentName = contentName;
        this.packageName = packageName;
    }
    
    public interface CreateContentCallback {
        void onPostContentCreate(int code, String message, CreateContentOutputModel outputModel);
    }
}
