package com.soldaro.muvilive.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soldaro.muvilive.PrefManager;

/**
 * <p>
 * BaseActivity holds what every screen shares: the preference, the loading dialogs and the
 * network, toast and navigation helpers
 * </p>
 */
public class BaseActivity extends AppCompatActivity {

    protected PrefManager preference;
    /**
     * The full-screen loading dialog, and the one shown while a pull-to-refresh loads.
     */
    protected LoadingDialog dialog;
    protected LoadingDialog pullRefresh_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = PrefManager.getInstance(this);
        dialog = new LoadingDialog(this);
        pullRefresh_dialog = new LoadingDialog(this);
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the given screen; finish true also closes the current one.
     */
    protected void nextActivity(Class<?> activity, boolean finish) {
        startActivity(new Intent(this, activity));
        if (finish)
            finish();
    }

    protected String getAuthKey() {
        return preference.getString("key_auth_key", "");
    }

    /**
     * Drops the saved auth key, which ends the session.
     */
    protected void clearCacheData() {
        preference.setString("key_auth_key", "");
    }

    protected void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
