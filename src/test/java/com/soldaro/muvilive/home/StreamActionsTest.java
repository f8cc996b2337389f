/*
 * Drives HomeActivity under Robolectric through its stream list. Each test logs an account in,
 * builds Home, and waits until a row's button shows the expected label. It then clicks that button
 * and answers the dialog that appears. The helpers find a row by its visible text, look a dialog
 * up by its fragment tag after idling the main looper, and press a dialog button while asserting
 * that the dialog closed. Results are read from the next started activity, toasts, shared
 * preferences and LiveConfig, covering start, stop, logout, the update prompt and the
 * ended-subscription dialog.
 */
package com.soldaro.muvilive.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaro.muvilive.AppTestCase;
import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.R;
import com.soldaro.muvilive.login.LoginActivity;
import com.soldaro.muvilivestreamsdk.base.LiveConfig;
import com.soldaro.muvilivestreamsdk.base.LiveStreamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StreamActionsTest extends AppTestCase {

    /**
     * Kept so that a test can pause and resume the same Home instance after it was set up.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Opens Home for the account and waits until the row shows the given button label. */
    private void openHome(String email, String row, String label) throws Exception {
        logIn(email);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // label(row) is null while the row is not among the RecyclerView's children, so this
        // condition stays false until the row is drawn with that exact text.
        waitFor(() -> label.equals(label(row)));
    }

    /**
     * Scans only the child views the RecyclerView has attached, so a row that is not bound gives
     * null. The first child containing the row text wins, and its start_stream view is the button
     * whose text reads Start or Stop.
     */
    private TextView button(String row) {
        RecyclerView list = home.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (findText(child, row) != null)
                return child.findViewById(R.id.start_stream);
        }
        return null;
    }

    private String label(String row) {
        TextView button = button(row);
        return button == null ? null : button.getText().toString();
    }

    /**
     * Idling the main looper first lets pending fragment transactions commit, so a dialog shown a
     * moment ago can be found. Gives null when no fragment holds the tag, which the tests use to
     * assert that a dialog is gone.
     */
    private DialogFragment dialog(String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Clicks a view inside the dialog's window and idles the looper so the dismissal commits. It
     * then fails if the fragment is still added, so every button pressed this way must close its
     * dialog.
     */
    private void press(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    /**
     * The confirm and stop dialogs both put their text in the stream_title view, so this reads the
     * prompt of either one.
     */
    private String message(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.stream_title)).getText().toString();
    }

    /**
     * Returns the next activity Home started after the confirm dialog's start button was pressed,
     * or null when nothing was started, as in the offline case.
     */
    private Intent confirmStart(String row) {
        button(row).performClick();
        DialogFragment confirm = dialog("confirm-stream-dialog");
        assertEquals(home.getString(R.string.message_start_stream, row), message(confirm));
        press(confirm, R.id.start_stream);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startOpensTheStreamScreenWithTheRow() throws Exception {
        // Waiting for Late Talk to read Stop means the list is drawn before the Morning Show
        // button is looked up.
        openHome("user@example.com", "Late Talk", "Stop");
        Intent intent = confirmStart("Morning Show");
        assertEquals(LiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        // Fixed ids the test expects for the Morning Show row, carried as extras to the SDK's
        // streaming screen.
        assertEquals("aa5d4f1e-6c29-446a-a4de-0c2cd0d039ce", intent.getStringExtra("extra_content_uuid"));
        assertEquals("5b59b9d7-cb4b-4053-8902-0796c2a6e9e6", intent.getStringExtra("extra_content_category_uuid"));
        assertEquals("Morning Show", intent.getStringExtra("extra_content_name"));
        // Home starts the SDK with content creation off and passes the stored auth key as the SDK
        // token; both are read back from the LiveConfig singleton.
        assertFalse(LiveConfig.getInstance().getCreateContent());
        assertEquals(PrefManager.getInstance(home).getString("key_auth_key", ""), LiveConfig.getInstance().getToken());
    }

    @Test
    public void cancelledOrOfflineStartOpensNothing() throws Exception {
        openHome("user@example.com", "Morning Show", "Start");
        button("Morning Show").performClick();
        // No assertion follows the cancel directly. getNextStartedActivity returns started intents
        // one by one, so an activity started by the cancel would make the null check below fail
        // too.
        press(dialog("confirm-stream-dialog"), R.id.cancel);

        // Offline, the confirm dialog still opens and closes, but no activity starts and the
        // no-internet toast is the only result.
        setOnline(false);
        assertNull(confirmStart("Morning Show"));
        assertEquals(home.getString(R.string.messagesg_no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopStopsTheStreamAndReloads() throws Exception {
        openHome("user@example.com", "Late Talk", "Stop");
        button("Late Talk").performClick();
        DialogFragment stop = dialog("stop-stream-dialog");
        assertEquals(home.getString(R.string.message_stop_stream, "Late Talk"), message(stop));
        press(stop, R.id.start_stream);
        // The button text flipping from Stop to Start after a successful stop is the sign that the
        // list was fetched again.
        waitFor(() -> "Start".equals(label("Late Talk")));
    }

    @Test
    public void offlineOrFailedStopKeepsTheStream() throws Exception {
        openHome("user@example.com", "Late Talk", "Stop");
        // The network check comes before any request, so the dialog closes and only a toast
        // follows.
        setOnline(false);
        button("Late Talk").performClick();
        press(dialog("stop-stream-dialog"), R.id.start_stream);
        assertEquals(home.getString(R.string.messagesg_no_internet_connection), ShadowToast.getTextOfLatestToast());

        setOnline(true);
        useBrokenServer(); // answers 200 with a page StopStreamOutputModel.parse rejects
        button("Late Talk").performClick();
        press(dialog("stop-stream-dialog"), R.id.start_stream);
        String failed = home.getString(R.string.error_message_unable_to_top);
        // The failure toast arrives only after the request returns, so the test waits for it
        // before checking that the row still reads Stop.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Stop", label("Late Talk"));
        // the loading spinner shown for the request (not cancelable) must go away
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutClearsTheSessionAfterACancel() throws Exception {
        openHome("user@example.com", "Morning Show", "Start");
        // findText searches the window's whole view tree, because Logout is not inside a list row.
        View logout = findText(home.getWindow().getDecorView(), "Logout");
        logout.performClick();
        // A cancel must leave Home running with the login flag still set; the same logout view is
        // clicked again below.
        press(dialog("logout-dialog"), R.id.cancel);
        assertFalse(home.isFinishing());
        assertTrue(PrefManager.getInstance(home).getBoolean("key_is_logged_in", false));

        logout.performClick();
        press(dialog("logout-dialog"), R.id.logout);
        // The defaults true and "x" make these checks fail if the keys were merely missing: logout
        // must store false for the flag and an empty string for the auth key.
        assertFalse(PrefManager.getInstance(home).getBoolean("key_is_logged_in", true));
        assertEquals("", PrefManager.getInstance(home).getString("key_auth_key", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateOpensTheStorePageAndLaterCloses() throws Exception {
        openHome("user@example.com", "Morning Show", "Start");
        // showUpdateDialog is called by name through reflection, so renaming that method breaks
        // this test at run time rather than at compile time.
        ReflectionHelpers.callInstanceMethod(home, "showUpdateDialog");
        press(dialog("inAppUpdate-dialog"), R.id.later);
        // Later closes the dialog without starting anything.
        assertNull(shadowOf(home).getNextStartedActivity());

        ReflectionHelpers.callInstanceMethod(home, "showUpdateDialog");
        press(dialog("inAppUpdate-dialog"), R.id.update);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update opens a market: details URI for the app's package with ACTION_VIEW.
        assertEquals("market://details?id=com.soldaro.muvilive", store.getDataString());
    }

    @Test
    public void endedSubscriptionShowsADialogUntilAcknowledged() throws Exception {
        openHome("ended@example.com", "Old Broadcast", "Start");
        // Gives the intent Home built for the SDK screen, which is launched by hand below because
        // Robolectric records started activities without running them.
        Intent intent = confirmStart("Old Broadcast");
        // HomeActivity asks the SDK not to create content; creation is what the server refuses with 910.
        LiveConfig.getInstance().setCreateContent(true);
        // Both permissions are granted so that the SDK screen does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveStreamActivity live = Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().get();
        // The SDK screen finishes once the content creation is refused, and the test waits for
        // that before going back to Home.
        waitFor(live::isFinishing);

        // The pause and resume of Home are what bring up the Subscription dialog after the
        // refusal.
        controller.pause().resume();
        // closed without its button, it shows again on the next resume
        dialog("Subscription").getDialog().cancel();
        assertNull(dialog("Subscription"));
        controller.pause().resume();
        // Only the logout button clears the condition for good, so the resume after it finds no
        // dialog.
        press(dialog("Subscription"), R.id.logout);
        controller.pause().resume();
        assertNull(dialog("Subscription"));
    }
}
