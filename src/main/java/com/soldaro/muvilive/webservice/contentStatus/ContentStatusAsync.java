/*
 * Fetches live stream details for content in a background task and reports the parsed reply to a
 * callback on the main thread. The query map holds fixed values only (app and product tokens and
 * status 1), Util.getQuery turns it into a query with the live stream details file, and
 * Util.networkRequester.graphQLRequest sends it with the auth token stored at construction.
 * ContentStatusOutput.parse gives null on a failed parse, which onPostExecute reports as onFailed.
 * This class declares its own ContentListCallback interface, separate from the one in
 * ContentListAsync.
 */
package com.soldaro.muvilive.webservice.contentStatus;

import android.content.Context;
import android.os.AsyncTask;

import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.SDKConstants;
import com.soldaro.muvilive.webservice.Util;

import java.util.LinkedHashMap;

/**
 * This class provides the live stream details of the active contents
 *
 */
public class ContentStatusAsync extends AsyncTask<Object, ContentStatusOutput, ContentStatusOutput> {

    private static final String END_POINT = "getStreamDetails";
    /*
     *Query file name
     */
    private String queryFileName = SDKConstants.LiveStreamDetails_FileName;
    /*
     *Callback object
     */
    private ContentListCallback callback;
    /*
     *Token
     */
    private String authToken;


    /**
     * Constructor to prepare the inputs
     *
     * @param callback -callback to handle api response
     */
    public ContentStatusAsync(Context context, ContentListCallback callback) {
        this.callback = callback;
        // The token is taken once when the task is built, not when it runs.
        this.authToken = PrefManager.getInstance(context).getString("key_auth_key", "");
    }


    @Override
    protected ContentStatusOutput doInBackground(Object[] objects) {
        // The first execute argument must be a Context, or the cast or array access throws on the
        // background thread.
        Context context = (Context) objects[0];
        LinkedHashMap<String, Object> contentInput = new LinkedHashMap<>();
        // Preparing query parameters
        contentInput.put("app_token", ":app_token");
        contentInput.put("product_key", ":product_key");
        // The status filter is always 1; no caller value reaches this map.
        contentInput.put("status", 1);
        //Generating query
        String query = Util.getQuery(context, APIUrlConstants.LIVE_STREAM_DETAILS_FUN, contentInput, queryFileName);
        // call network api
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getStreamDetails(), query, authToken);
        return ContentStatusOutput.parse(response);
    }

    @Override
    protected void onPostExecute(ContentStatusOutput output) {
        super.onPostExecute(output);
        // With no callback the parsed result is discarded.
        if (callback == null)
            return;
        if (output == null)
            callback.onFailed();
        else
            callback.onSuccess(output);


    }

    /**
     * Content status callback
     */
    public interface ContentListCallback {

        void onSuccess(ContentStatusOutput output);

        void onFailed();
    }

}
