/*
 * Posts a user's email and password as a JSON body to the login endpoint on a background thread,
 * parses the reply into a LoginOutput, and hands it to the caller's callback on the main thread.
 * The callback gets onSuccess when parsing yields an object and onFailed when it yields null.
 */
package com.soldaro.muvilive.webservice.login;

import android.os.AsyncTask;

import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.Util;

import java.util.LinkedHashMap;

public class LoginAsync extends AsyncTask<Object, Object, LoginOutput> {

    private static final String END_POINT = "user-login";
    private LoginCallback callback;
    private LoginInput loginInput;

    public interface LoginCallback {
        void onSuccess(LoginOutput model);

        void onFailed();
    }

    public LoginAsync(LoginInput input, LoginCallback callback) {
        this.callback = callback;
        this.loginInput = input;
    }


    @Override
    protected LoginOutput doInBackground(Object... voids) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("email", this.loginInput.getEmail());
        params.put("password", this.loginInput.getPassword());
        params.put("product_key", "YOUR_PRODUCT_KEY");

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.BASE_URL + END_POINT, params, "");

        return LoginOutput.parse(response);
    }

    @Override
    protected void onPostExecute(LoginOutput output) {
        super.onPostExecute(output);
        // With no callback the result is dropped silently.
        if (callback == null) {
            return;
        }

        // Any null from LoginOutput.parse is reported as failure, with no detail passed on.
        if (output == null) {
            callback.onFailed();
        } else {
            callback.onSuccess(output);
        }
    }
}
