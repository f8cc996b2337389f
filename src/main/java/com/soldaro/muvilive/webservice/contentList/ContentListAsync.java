/*
 * Runs a content listing request on a background thread and hands the parsed result to a callback
 * on the main thread. doInBackground puts the request values from a ContentListInput into an
 * ordered map, builds a query text with Util.getQuery and a query file, and sends it with the
 * stored auth token through Util.networkRequester.graphQLRequest. The reply text goes to
 * ContentListOutput.parse, and onPostExecute chooses onSuccess or onFailed depending on whether
 * that gave an object. The caller must pass a Context as the first argument to execute.
 */
package com.soldaro.muvilive.webservice.contentList;

import android.content.Context;
import android.os.AsyncTask;

import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.SDKConstants;
import com.soldaro.muvilive.webservice.Util;

import java.util.LinkedHashMap;

/**
 * This class provides the details of all the contents
 *
 */
public class ContentListAsync extends AsyncTask<Object, ContentListOutput, ContentListOutput> {

    private static final String END_POINT = "content";
    private ContentListCallback callback;
    private String authToken;
    /*
     *Query file name
     */
    private String queryFileName = SDKConstants.ContentList_FileName;
    /*
     *Input model
     */
    private final ContentListInput contentListInput;



    /**
     * Content listing callback
     */
    public interface ContentListCallback {

        void onSuccess(ContentListOutput output);

        void onFailed();
    }


    /**
     * Constructor to prepare the inputs
     *
     * @param callback -callback to handle api response
     */
    public ContentListAsync(Context context, ContentListCallback callback) {
        this.callback = callback;
        // The token is read once, here, so a token saved to preferences after this task is built
        // is not used by it.
        this.authToken = PrefManager.getInstance(context).getString("key_auth_key", "");
        // Nothing outside can reach this input object, so every request sends the defaults
        // declared in ContentListInput.
        contentListInput = new ContentListInput();
    }

    @Override
    protected ContentListOutput doInBackground(Object[] objects) {
        // execute() needs a Context first: with no arguments this throws
        // ArrayIndexOutOfBoundsException, and with another type it throws ClassCastException.
        Context context = (Context) objects[0];
        // LinkedHashMap keeps insertion order, so getQuery receives the parameters in the order
        // they are put below.
        LinkedHashMap<String, Object> contentInput = new LinkedHashMap<>();
        // Preparing query parameters
        contentInput.put("app_token", contentListInput.getAppToken());
        contentInput.put("product_key", contentListInput.getProductKey());
        // The offset is sent under the key "page" and the limit under "per_page", the same keys
        // ContentListInput declares for those fields.
        contentInput.put("page", contentListInput.getOffset());
        contentInput.put("per_page", contentListInput.getLimit());
        contentInput.put("content_asset_type", contentListInput.getContentAssetType());
        //Generating query
        String query = Util.getQuery(context, APIUrlConstants.CONTENT_LIST_FUN, contentInput, queryFileName);
        // call network api
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        // parse returns null for a null, empty or unparseable reply, and onPostExecute reports
        // that as onFailed.
        return ContentListOutput.parse(response);
    }

    @Override
    protected void onPostExecute(ContentListOutput output) {
        super.onPostExecute(output);
        // With no callback the result is dropped and nothing is reported.
        if (callback == null)
            return;
        if (output == null)
            callback.onFailed();
        else
            callback.onSuccess(output);


    }
}
