/*
 * Creates one content item through a multipart POST in a background task and reports the parsed
 * reply to a callback on the main thread. The request holds fixed tokens, asset type "4", category
 * "0", the name from CreateContentInput and a permalink built from the current time; the auth key
 * also comes from the input instead of preferences. CreateContentOutputModel.parse turns the reply
 * into a model, or null, which onPostExecute reports as onFailed.
 */
package com.soldaro.muvilive.webservice.createContent;

import android.os.AsyncTask;

import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.Util;

import java.util.LinkedHashMap;

/*
 * Async class to create content
 */
public class CreateContentAsync extends AsyncTask<Void,Void,CreateContentOutputModel> {

    private CreateContentCallback callback;
    private CreateContentInput input;

    public CreateContentAsync(CreateContentInput input,CreateContentCallback callback){
        this.callback = callback;
        this.input = input;
    }


    @Override
    protected CreateContentOutputModel doInBackground(Void[] voids) {
        LinkedHashMap<String, Object> inputMap = new LinkedHashMap<>();
        inputMap.put("app_token",":app_token");
        inputMap.put("product_key",":product_key");
        inputMap.put("store_key",":store_key");
        inputMap.put("content_name",input.getContentName());
        inputMap.put("content_asset_type","4");
        inputMap.put("content_category_uuid","0");
        // The permalink is the current time in milliseconds as a string, so two requests in the
        // same millisecond send the same permalink.
        inputMap.put("content_permalink",""+System.currentTimeMillis());
        String output=Util.networkRequester.multiPartPostRequest(inputMap,APIUrlConstants.getCreateContent(),input.getAuthKey());
        // parse gives null for a response that does not parse, reported as onFailed.
        return CreateContentOutputModel.parse(output);
    }

    @Override
    protected void onPostExecute(CreateContentOutputModel model) {
        // With no callback the result is discarded.
        if(callback==null){
            return;
        }

        if(model==null){
            callback.onFailed();
        }
        else
            callback.onSuccess(model);
    }

    public interface CreateContentCallback{

        void onSuccess(CreateContentOutputModel outputModel);

        void onFailed();

    }
}
