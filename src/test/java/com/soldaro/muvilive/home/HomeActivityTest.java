package com.soldaro.muvilive.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldaro.muvilive.AppTestCase;
import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.R;
import com.soldaro.muvilive.login.LoginActivity;
import com.soldaro.muvilive.viewModels.HomeViewModel;
import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilive.webservice.contentList.ContentListOutput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the RecyclerView lays out every row. */
@Config(qualifiers = "h1500dp")
public class HomeActivityTest extends AppTestCase {

    /**
     * Expected rows in the rows() format: Morning Show and Late Talk show an HLS path, Evening
     * News shows "-", and only Late Talk offers Stop.
     */
    private static final String USER_ROWS = "Morning Show https://cdn.example/morning/index.m3u8 Start\n"
            + "Evening News - Start\nLate Talk https://cdn.example/latetalk/index.m3u8 Stop\n";

    /**
     * Replaced by each open, so the helpers always read the most recently opened screen.
     */
    private HomeActivity activity;

    private View open(String email) {
        // A null email skips login, for tests that set the preferences themselves or reuse a saved
        // session.
        if (email != null)
            logIn(email);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The content root, which findText searches for buttons such as Add stream.
        return activity.findViewById(android.R.id.content);
    }

    /** One line per row: name, HLS path when its block is shown (else "-"), button label. */
    private String rows() {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        StringBuilder s = new StringBuilder();
        // The isShown check yields an empty string while the list is hidden, so expected rows
        // match only on a shown list; only laid-out children are read.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The HLS path is read as the hint of the view with id email, not its text.
            TextView hls = row.findViewById(R.id.email);
            // The content name is the first child of the row's root group.
            s.append(((TextView) ((ViewGroup) row.findViewById(R.id.root)).getChildAt(0)).getText())
                    .append(' ').append(hls.isShown() ? hls.getHint() : "-").append(' ')
                    .append(((TextView) row.findViewById(R.id.start_stream)).getText()).append('\n');
        }
        return s.toString();
    }

    private void expectRows(String expected) throws InterruptedException {
        try {
            // waitFor fails with an AssertionError on timeout; catching it and asserting again
            // reports expected and actual rows instead of a bare timeout.
            waitFor(() -> expected.equals(rows()));
        } catch (AssertionError e) {
            assertEquals(expected, rows());
        }
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeListsEachContentWithItsPathAndStartOrStop() throws Exception {
        open("user@example.com");
        expectRows(USER_ROWS);
        // The layout shown for an account with no content stays hidden when rows exist.
        assertFalse(shown(R.id.linearLayout2));
    }

    @Test
    public void emptyFailedAndOfflineLoadsShowTheirStates() throws Exception {
        // The empty account shows linearLayout2 while linearLayout3 is gone.
        open("empty@example.com");
        waitFor(() -> shown(R.id.linearLayout2));
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout3).getVisibility());

        // With the app's URL on the broken server, the load fails and no_data_layout shows instead
        // of the empty or offline layout.
        useBrokenServer();
        open("user@example.com");
        waitFor(() -> shown(R.id.no_data_layout));
        assertFalse(shown(R.id.linearLayout2) || shown(R.id.no_internet_layout));

        // Offline with the saved session: open(null) reuses the login and the offline layout
        // shows.
        setOnline(false);
        open(null);
        waitFor(() -> shown(R.id.no_internet_layout));
        assertFalse(shown(R.id.no_data_layout));
    }

    @Test
    public void reloadAndPullToRefreshLoadTheList() throws Exception {
        // Logs in before going offline; the token is kept for the direct request further down.
        String token = logIn("user@example.com");
        setOnline(false);
        open(null);
        waitFor(() -> shown(R.id.no_internet_layout));

        setOnline(true);
        // Reload is clicked only after going online again, so this load succeeds.
        findText(activity.findViewById(R.id.no_internet_layout), "Reload").performClick();
        expectRows(USER_ROWS);
        assertFalse(shown(R.id.no_internet_layout));

        // a content created elsewhere meanwhile shows up after a pull
        new OkHttpClient().newCall(new Request.Builder().url(APIUrlConstants.getCreateContent())
                .header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("content_name", "Noon Quiz").add("content_asset_type", "4").build())
                .build()).execute().close();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_to_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The content created directly on the server is appended last, with no path and Start.
        expectRows(USER_ROWS + "Noon Quiz - Start\n");
    }

    @Test
    public void listSetBeforeTheScreenReadsItIsKept() {
        List<ContentListOutput.ContentListDetails> list = new ArrayList<>();
        HomeViewModel model = new HomeViewModel();
        // Set before anything observes it; assertSame proves the model keeps that very list, not a
        // copy.
        model.setStreamList(list);
        assertSame(list, model.getHomeData().getValue());
    }

    @Test
    public void tokenNotIssuedByTheServerLogsOut() throws Exception {
        PrefManager preference = PrefManager.getInstance(context());
        preference.setBoolean("key_is_logged_in", true);
        preference.setString("key_auth_key", "not-issued");
        open(null);
        waitFor(() -> activity.isFinishing());
        assertFalse(preference.getBoolean("key_is_logged_in", true));
        // The default "x" would come back if the key were removed, so this proves the token is
        // overwritten with an empty string.
        assertEquals("", preference.getString("key_auth_key", "x"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens Home, waits for the rows, clicks Add stream and returns the dialog's view. */
    private View addStreamDialog(String email, String rows) throws InterruptedException {
        View root = open(email);
        // Waits for the rows so Add stream is clicked on a loaded screen.
        expectRows(rows);
        findText(root, "Add stream").performClick();
        return streamDialog().getView();
    }

    private Fragment streamDialog() {
        // Runs the pending show or dismiss so the lookup by tag sees the dialog's current state;
        // null once it is closed.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag("stream-dialog");
    }

    @Test
    public void addStreamChecksTheTitleThenCreatesTheContent() throws Exception {
        View dialog = addStreamDialog("user@example.com", USER_ROWS);
        EditText title = dialog.findViewById(R.id.stream_title);
        TextView error = dialog.findViewById(R.id.error_message);

        // Saving an empty title shows the empty-title error; typing then clears it before any
        // save.
        findText(dialog, "Save").performClick();
        assertEquals(activity.getString(R.string.error_message_empty_stream_title), error.getText().toString());
        title.setText("1st show");
        assertEquals("", error.getText().toString());
        findText(dialog, "Save").performClick();
        // "1st show" is refused with the special-character error and the dialog stays open.
        assertEquals(activity.getString(R.string.error_msg_special_character), error.getText().toString());
        assertNotNull(streamDialog());

        title.setText("Noon Quiz");
        findText(dialog, "Save").performClick();
        // A valid title closes the dialog at once; the toast and the new row arrive after the
        // request answers.
        assertNull(streamDialog());
        waitFor(() -> "Content created successfully".equals(ShadowToast.getTextOfLatestToast()));
        expectRows(USER_ROWS + "Noon Quiz - Start\n");
    }

    @Test
    public void refusedOrFailedSaveShowsItsMessageAndAddsNoRow() throws Exception {
        String before = "Old Broadcast https://cdn.example/old/index.m3u8 Start\n";
        // The ended account has one old content; its save is refused with the server's message and
        // the rows stay as they were.
        View dialog = addStreamDialog("ended@example.com", before);
        ((EditText) dialog.findViewById(R.id.stream_title)).setText("Noon Quiz");
        findText(dialog, "Save").performClick();
        waitFor(() -> "Your subscription has ended".equals(ShadowToast.getTextOfLatestToast()));
        expectRows(before);

        // an answer that does not parse is a failed request
        useBrokenServer();
        findText(activity.findViewById(android.R.id.content), "Add stream").performClick();
        dialog = streamDialog().getView();
        ((EditText) dialog.findViewById(R.id.stream_title)).setText("Noon Quiz");
        findText(dialog, "Save").performClick();
        String failed = activity.getString(R.string.error_message_failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dialogsOpenWhenTheScreenIsRecreatedClose() throws Exception {
        logIn("user@example.com");
        // The controller is kept so the same screen can be recreated later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        expectRows(USER_ROWS);
        findText(activity.findViewById(android.R.id.content), "Add stream").performClick();
        // Both dialogs are open at once before recreation.
        findText(activity.findViewById(android.R.id.content), "Logout").performClick();
        assertNotNull(streamDialog());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("logout-dialog"));

        // After recreation neither dialog is restored, and the list still loads.
        activity = controller.recreate().get();
        assertNull(streamDialog());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("logout-dialog"));
        expectRows(USER_ROWS);
    }
}
