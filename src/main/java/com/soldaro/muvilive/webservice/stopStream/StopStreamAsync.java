/*
 * Asks the server to stop a live stream. The constructor reads the saved auth key from
 * PrefManager, setData supplies the stream UUID, and doInBackground sends both as body parameters
 * to the stop endpoint. It then parses the reply into a StopStreamOutputModel. The result reaches
 * the StopStreamInterface on the main thread as onSuccess or onFailed.
 */
package com.soldaro.muvilive.webservice.stopStream;

import android.content.Context;
import android.os.AsyncTask;

import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.Util;

import java.util.LinkedHashMap;

public class StopStreamAsync extends AsyncTask<Void, StopStreamOutputModel, StopStreamOutputModel> {

    private static final String END_POINT = "stream/stop";
    private static final String TOKEN = "token";
    private static final String UUID = "livestream_uuid";
    private final String AUTH_KEY;
    private String responseStr = "";
    private StopStreamOutputModel outputModel = null;
    private int status = 0;
    private StopStreamInterface callback;
    /**
     * Call setData before execute, or the empty default UUID is sent.
     */
    private String liveStreamUuid = "";

    public StopStreamAsync(Context context, StopStreamInterface stopStreamInterface) {
        this.callback = stopStreamInterface;
        // Read once at construction, so a key saved later is not seen by this task; the value is
        // an empty string when none is stored.
        AUTH_KEY = PrefManager.getInstance(context).getString("key_auth_key", "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected StopStreamOutputModel doInBackground(Void... voids) {

        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put(UUID, liveStreamUuid);
        postParams.put(TOKEN, AUTH_KEY);

        responseStr = Util.requester.addBodyParams(postParams, APIUrlConstants.BASE_URL + END_POINT);

        return StopStreamOutputModel.parse(responseStr);
    }

    @Override
    protected void onPostExecute(StopStreamOutputModel model) {
        if (callback == null) {
            return;
        }

        if (model != null)
            callback.onSuccess(model);
        else
            callback.onFailed();
    }

    public void setData(String liveStreamUuid) {
        this.liveStreamUuid = liveStreamUuid;
    }
}
