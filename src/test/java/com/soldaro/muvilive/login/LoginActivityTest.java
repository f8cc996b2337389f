/*
 * Exercises the splash screen's routing and the login form under Robolectric. Each submit builds a
 * fresh LoginActivity, fills email and password, clicks login and idles the main looper.
 * Validation errors are therefore already shown when submit returns, while server replies still
 * need waitFor. Results are read from the error line, toasts, preferences and the next started
 * activity.
 */
package com.soldaro.muvilive.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.soldaro.muvilive.AppTestCase;
import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.R;
import com.soldaro.muvilive.home.HomeActivity;
import com.soldaro.muvilive.splashScreen.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private LoginActivity activity;

    private void submit(String email, String password) {
        // A new activity on each call means every submit starts with empty fields and an empty
        // error line; the field always points at the latest one.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String errorLine() {
        return ((TextView) activity.findViewById(R.id.error_message)).getText().toString();
    }

    /**
     * Idling the looper for 500 ms runs the splash screen's delayed work. The splash must then be
     * finishing, and the activity it started is returned.
     */
    private Intent splashTarget() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginThenHomeOnceLoggedIn() {
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());
        // Before logIn the splash routes to Login and after it to Home, so the route follows the
        // stored login state.
        logIn("user@example.com");
        assertEquals(HomeActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void loginSavesTheTokenAndOpensHome() throws Exception {
        submit("user@example.com", "secret123");
        // The activity finishes only after the server reply is handled, so this wait is what makes
        // the preference checks below hold.
        waitFor(() -> activity.isFinishing());
        PrefManager preference = PrefManager.getInstance(context());
        assertTrue(preference.getBoolean("key_is_logged_in", false));
        assertFalse(preference.getString("key_auth_key", "").isEmpty());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fieldsAreCheckedInOrder() {
        // Only the first failing check is shown: with both fields blank, the message is about the
        // email.
        submit("", "");
        assertEquals("Enter your email", errorLine());
        // "user@" has no domain, so it fails the format check before the empty password is looked
        // at.
        submit("user@", "");
        assertEquals("Enter valid email", errorLine());
        submit("user@example.com", "");
        assertEquals("Enter your password", errorLine());
        // typing clears the message
        ((EditText) activity.findViewById(R.id.password)).setText("x");
        // Editing the password clears the message, and none of the rejected submits started an
        // activity.
        assertEquals("", errorLine());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        submit("user@example.com", "wrong");
        // The server's message appears as is in the error line, and the login flag stays unset.
        waitFor(() -> !errorLine().isEmpty());
        assertEquals("Invalid email or password", errorLine());
        assertFalse(PrefManager.getInstance(context()).getBoolean("key_is_logged_in", false));
    }

    @Test
    public void failedRequestAndOfflineShowToasts() throws Exception {
        useBrokenServer();
        submit("user@example.com", "secret123");
        String failed = context().getString(R.string.error_message_login_failed);
        // A reply that cannot be used gives the login-failed toast after the request. Offline, the
        // no-internet toast is already there without a wait, and the activity stays open.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        setOnline(false);
        submit("user@example.com", "secret123");
        assertEquals(context().getString(R.string.messagesg_no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
