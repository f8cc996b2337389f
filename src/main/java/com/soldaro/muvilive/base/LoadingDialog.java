/*
 * Gives an activity a spinner dialog that cannot be cancelled. showDialog and dismissDialog each
 * check the dialog's current state first, so repeated calls show it or dismiss it at most once.
 */
package com.soldaro.muvilive.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A progress spinner over the screen that the user cannot cancel.
 */
public class LoadingDialog {

    private final Activity activity;
    private final Dialog dialog;

    LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        // The transparent window background leaves only the ProgressBar visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog() {
        // Skipped while the activity is finishing, because its window is going away.
        if (!dialog.isShowing() && !activity.isFinishing())
            dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
