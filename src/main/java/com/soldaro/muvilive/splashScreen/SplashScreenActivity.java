package com.soldaro.muvilive.splashScreen;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.base.BaseActivity;
import com.soldaro.muvilive.databinding.ActivitySplashScreenBinding;
import com.soldaro.muvilive.home.HomeActivity;
import com.soldaro.muvilive.login.LoginActivity;

/**
 * <p>
 * SplashScreenActivity First screen to show up when the app open.
 * it check the login data saved as boolean in the Preference Manager,
 * then it move to login or next page according to it.
 * </p>
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * Delay in milliseconds passed to postDelayed.
     */
    private static final long SPLASH_TIME = 500;
    private ActivitySplashScreenBinding mBinding;
    private Handler mSplashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android M only the toast is shown. No navigation is scheduled, so the app stays on
        // this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSplashHandler.postDelayed(splashRunnable, SPLASH_TIME);
        } else {
            showToast(getString(R.string.error_not_supported));
        }
    }

    /**
     * Runnable will run once after #SPLASH_TIME and on run it check state of user
     */
    private Runnable splashRunnable = () -> {
        // Only the stored boolean is checked, not the saved token. A missing key counts as logged
        // out.
        if (!preference.getBoolean("key_is_logged_in", false)) {
            nextActivity(LoginActivity.class, true);
        } else {
            nextActivity(HomeActivity.class, true);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // A screen left within the delay opens no next screen.
        mSplashHandler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }
}
