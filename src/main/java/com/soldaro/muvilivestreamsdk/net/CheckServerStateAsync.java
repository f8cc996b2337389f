/*
 * Queries the stream/check-state endpoint for one livestream UUID on a background thread and hands
 * the result to a callback on the UI thread. doInBackground posts the UUID with the stored token
 * and parses code, status, message and the data array into fields. onPostExecute then reads those
 * fields to invoke the callback. The fields are the only channel between the two phases, so each
 * failure path leaves message "Failed" and outputModel null.
 */
package com.soldaro.muvilivestreamsdk.net;

import android.os.AsyncTask;

import com.soldaro.muvilivestreamsdk.base.LiveConfig;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckServerStateAsync extends AsyncTask<Object, Object, Object> {
    
    private String responseStr = "";
    private ServerStateOutputModel outputModel = null;
    private String message = "";
    private String liveStreamUuid = "";
    /**
     * Stays 0 unless the response JSON was parsed far enough to read its code; after a later parse
     * failure it keeps the server's value.
     */
    private int code = 0;
    private CheckServerStateInterface callback;
    private static final String END_POINT = "stream/check-state";
    
    public CheckServerStateAsync(String liveStreamUuid, CheckServerStateInterface callback) {
        this.callback = callback;
        this.liveStreamUuid = liveStreamUuid;
    }
    
    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("livestream_uuids", liveStreamUuid);
            
            String url = Utils.BASE_URL + END_POINT;
            String token = LiveConfig.getInstance().getToken();
            responseStr = Utils.requester.addBodyParams(params, url, token);
            
            if (responseStr != null) {
                try {
                    JSONObject response = new JSONObject(responseStr);
                    code = response.optInt("code");
                    String status = response.optString("status");
                    message = response.optString("message");
                    
                    // If data is not there
                    if (!response.has("data") || response.isNull("data")) return null;
                    
                    // if data is there
                    JSONArray array = response.getJSONArray("data");
                    // Each element builds a new model and replaces outputModel, so after the loop
                    // it holds the last element; an empty array leaves it null.
                    for (int index = 0; index < array.length(); index++){
                        JSONObject jobj = array.getJSONObject(index);
                        String livestreamUuid = jobj.optString("livestream_uuid");
                        int serverState = jobj.optInt("server_state");
                        
                        outputModel = new ServerStateOutputModel();
                        outputModel.setCode(code);
                        outputModel.setStatus(status);
                        outputModel.setLivestreamUuid(livestreamUuid);
                        outputModel.setServerState(serverState);
                    }
                    
                } catch (Exception e) {
                    // Reached when the body is not JSON or data is not an array of objects.
                    message = "Failed";
                    outputModel = null;
                    e.printStackTrace();
                }
            } else {
                message = "Failed";
            }
        } catch (Exception e) {
            responseStr = "";
            outputModel = null;
            message = "Failed";
        }
        
        return null;
    }
    
    @Override
    protected void onPostExecute(Object o) {
        String token = LiveConfig.getInstance().getToken();
        // A missing or empty token overrides whatever message the request produced, while code and
        // outputModel pass through unchanged.
        if (token == null || token.isEmpty()) {
            message = "Auth key required";
        }
        callback.serverStateOnPost(code, message, outputModel);
    }
    
    public interface CheckServerStateInterface {
        void serverStateOnPost(int code, String message, ServerStateOutputModel outputModel);
    }
}
