package com.soldaro.muvilive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldaro.muvilive.splashScreen.SplashScreenActivity;
import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilivestreamsdk.net.Utils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apigateway.ApiGateway;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does: the API stand-in from stubs/ on loopback, then the launcher
 * screen under Robolectric, with the app's and the SDK's base URL pointed at the stand-in. When
 * the splash has run, it prints the screen it reached and the texts that screen shows.
 * mvn -q test-compile exec:exec@start
 */
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            ApiGateway gateway = ApiGateway.start("stubs/seed.json");
            APIUrlConstants.BASE_URL = gateway.baseUrl();
            Utils.BASE_URL = gateway.baseUrl();
            try {
                SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
                // lets the splash run its 500 ms
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(splash).getNextStartedActivity();
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView());
            } finally {
                gateway.stop();
            }
        }

        /**
         * Each shown text, a hint in brackets.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE)
                return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getText().length() > 0)
                    System.out.println("  " + text.getText());
                else if (text.getHint() != null)
                    System.out.println("  [" + text.getHint() + "]");
            }
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
