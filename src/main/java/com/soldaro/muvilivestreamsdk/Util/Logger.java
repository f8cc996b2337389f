/*
 * Wraps android.util.Log behind a lazily created singleton. Its enable flag is on by default, and
 * setLogEnable(false) turns off the static d, v and i methods.
 */
package com.soldaro.muvilivestreamsdk.Util;

import android.util.Log;

public class Logger {

    private static Logger INSTANCE = null;
    private static final String TAG = "Logger";
    private boolean enable = true;

    public static Logger getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Logger();
        }
        return INSTANCE;
    }

    public void setLogEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Each static method first creates the singleton if needed, so it can be called before
     * getInstance.
     */
    public static void d(String TAG, String text) {
        if (INSTANCE == null) {
            getInstance();
        }
        if (!INSTANCE.enable)
            return;

        // A null tag falls back to the class tag "Logger".
        TAG = TAG == null ? Logger.TAG : TAG;
        Log.d(TAG, text);
    }

    public static void v(String TAG, String text) {
        if (INSTANCE == null) {
            getInstance();
        }

        if (!INSTANCE.enable)
            return;

        TAG = TAG == null ? Logger.TAG : TAG;
        Log.v(TAG, text);
    }

    public static void i(String TAG, String text) {
        if (INSTANCE == null) {
            getInstance();
        }
        if (!INSTANCE.enable)
            return;

        TAG = TAG == null ? Logger.TAG : TAG;
        Log.i(TAG, text);
    }
}
