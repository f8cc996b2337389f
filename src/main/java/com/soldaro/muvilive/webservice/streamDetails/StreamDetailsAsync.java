/*
 * Fetches the details of one live stream by sending a GraphQL query to the stream-details endpoint
 * with the token from LiveConfig. The parsed StreamDetailsOutput then goes to the callback on the
 * main thread.
 */
package com.soldaro.muvilive.webservice.streamDetails;

import android.os.AsyncTask;

import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.Util;
import com.soldaro.muvilivestreamsdk.base.LiveConfig;

public class StreamDetailsAsync extends AsyncTask<Object, StreamDetailsOutput, StreamDetailsOutput> {

    private static final String END_POINT = "getStreamDetails";
    private String AUTH_KEY;
    private ContentListCallback callback;
    private String livestreamUuid;

    public interface ContentListCallback {
        void onSuccess(StreamDetailsOutput model);

        void onFailed();
    }

    public StreamDetailsAsync(String livestreamUuid, ContentListCallback callback) {
        this.callback = callback;
        this.livestreamUuid = livestreamUuid;
    }

    @Override
    protected StreamDetailsOutput doInBackground(Object... voids) {

        // The UUID is placed between quotes in the query text; for uuid abc this gives
        // livestreamDetails(livestream_uuid:"abc", status:1) asking for stream_key, stream_url and
        // stream_play_url.
        String query = "{livestreamDetails(livestream_uuid:\"" + this.livestreamUuid + "\", status:1) " +
                "{stream_key stream_url stream_play_url}}";

        // Uses whatever token LiveConfig holds at this moment; if init was never called, it is
        // empty.
        String response = Util.requester.graphQLRequest(APIUrlConstants.BASE_URL + END_POINT, query, LiveConfig.getInstance().getToken());

        return StreamDetailsOutput.parse(response);
    }

    @Override
    protected void onPostExecute(StreamDetailsOutput output) {
        super.onPostExecute(output);
        if (callback == null) {
            return;
        }

        if (output == null) {
            callback.onFailed();
        } else {
            callback.onSuccess(output);
        }
    }
}
