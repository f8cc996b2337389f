/*
 * Runs the SDK's streaming screen and its server tasks, with tokens taken from gateway.login.
 * open() starts the SDK from a LoginActivity through the MuviLive builder, takes the intent that
 * call started, and builds LiveStreamActivity from it. The listener appends each callback to
 * calls, as "success" or as "code message". Tests then judge permission handling, content
 * creation, the state check and the stream details by what calls or the callback holds and whether
 * the screen finishes.
 */
package com.soldaro.muvilivestreamsdk.base;

import android.content.Intent;
import android.widget.TextView;

import com.soldaro.muvilive.AppTestCase;
import com.soldaro.muvilive.login.LoginActivity;
import com.soldaro.muvilive.webservice.Util;
import com.soldaro.muvilive.webservice.streamDetails.StreamDetailsAsync;
import com.soldaro.muvilive.webservice.streamDetails.StreamDetailsOutput;
import com.soldaro.muvilivestreamsdk.LiveCallback;
import com.soldaro.muvilivestreamsdk.R;
import com.soldaro.muvilivestreamsdk.net.CheckServerStateAsync;
import com.soldaro.muvilivestreamsdk.net.ServerStateOutputModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveStreamTest extends AppTestCase {

    private static final String ACTIVE_STREAM = "fb9e3780-d9cd-48b2-bfdb-4afadc00b6ed";
    /**
     * A thread-safe list, because the test reads it in waitFor while callbacks may be added from
     * another thread.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Starts the SDK from an app screen as the app does, and opens the streaming screen it asked for. */
    private LiveStreamActivity open() {
        // LoginActivity serves as the host activity; Robolectric records the intent that start()
        // fires from it instead of running it.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MuviLive.with(host).setContentId("32581e78-855f-49b4-a823-04f72ae3feb6")
                .setContentCategoryId("5b59b9d7-cb4b-4053-8902-0796c2a6e9e6").setContentName("Late Talk")
                .setListener(new LiveCallback() {
                    public void onSuccess() { calls.add("success"); }
                    public void onFailed(int code, String message) { calls.add(code + " " + message); }
                }).start();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().get();
    }

    /**
     * Logs in directly with the test server rather than through the app, so a token exists before
     * the SDK runs.
     */
    private String token(String email) {
        return gateway.login(email, "secret123");
    }

    @Test
    public void streamingScreenReportsReadyShowsTheNameAndEnds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        // With creation off and both permissions granted, onSuccess is already recorded when
        // open() returns, without any wait.
        LiveConfig.init(token("user@example.com")).setCreateContent(false);
        LiveStreamActivity screen = open();
        assertEquals(List.of("success"), calls);
        assertEquals("Late Talk", ((TextView) screen.findViewById(R.id.live_content_name)).getText().toString());
        screen.findViewById(R.id.live_end_stream).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bothPermissionsAreNeededAndAskedFor() {
        // the camera alone is not enough: the screen asks for both
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        LiveConfig.init(token("user@example.com")).setCreateContent(false);
        LiveStreamActivity screen = open();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Both permissions are requested, CAMERA then RECORD_AUDIO, even though the camera was
        // already granted.
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, request.requestedPermissions);
        // Nothing is reported while the request is pending.
        assertTrue(calls.isEmpty());
        // The result is delivered by hand because Robolectric shows no permission prompt; two
        // grants give success and the screen stays open.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(List.of("success"), calls);
        assertFalse(screen.isFinishing());

        // The second screen sees the same camera-only grant, so it asks again.
        calls.clear();
        screen = open();
        request = shadowOf(screen).getLastRequestedPermission();
        // One denial out of two is enough: onFailed gets PERMISSION_DENIED_CODE with a fixed
        // message, and the screen finishes.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(List.of(LiveStreamActivity.PERMISSION_DENIED_CODE + " Camera and microphone permission required"), calls);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void createContentPassesTheServerRefusalOnOrCreatesTheContent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        // Without setCreateContent the screen is expected to create content on the server. For the
        // ended account the refusal, code 910 with the server's message, reaches onFailed and the
        // screen finishes.
        LiveConfig.init(token("ended@example.com"));
        LiveStreamActivity screen = open();
        waitFor(() -> !calls.isEmpty());
        assertEquals(List.of("910 Your subscription has ended"), calls);
        assertTrue(screen.isFinishing());

        calls.clear();
        // A fresh token for an active account, kept so that the content list can be read back with
        // it.
        String token = token("user@example.com");
        LiveConfig.init(token);
        screen = open();
        waitFor(() -> !calls.isEmpty());
        assertEquals(List.of("success"), calls);
        assertFalse(screen.isFinishing());
        // Counts the matches in the raw reply: split with limit -1 keeps trailing empty pieces, so
        // "a Late Talk b Late Talk" gives 3 pieces and 2 matches. 2 means one more Late Talk entry
        // than the one that was already there.
        String contents = Util.requester.graphQLRequest(gateway.baseUrl() + "content", "{contentList(page:1)}", token);
        assertEquals(2, contents.split("Late Talk", -1).length - 1);
    }

    /**
     * Runs CheckServerStateAsync and waits until its callback stores code, message and model,
     * returned in that order.
     */
    private Object[] checkState() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        new CheckServerStateAsync(ACTIVE_STREAM, (code, message, model) -> result.set(new Object[]{code, message, model})).execute();
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void checkServerStateGivesTheStreamStateAndNeedsAToken() throws Exception {
        LiveConfig.init(token("user@example.com"));
        Object[] result = checkState();
        ServerStateOutputModel model = (ServerStateOutputModel) result[2];
        // result[0] is the code the callback receives, while model.getCode() is the code read from
        // the reply; both must be 200.
        assertEquals(200, result[0]);
        assertEquals(ACTIVE_STREAM, model.getLivestreamUuid());
        assertEquals(1, model.getServerState());
        assertEquals(200, model.getCode());

        LiveConfig.init("");
        result = checkState();
        assertEquals("Auth key required", result[1]);
        assertNull(result[2]);
    }

    @Test
    public void streamDetailsGiveTheHlsUrl() throws Exception {
        LiveConfig.init(token("user@example.com"));
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback stores either the model or the string "failed", so a failure ends in a
        // ClassCastException at the cast below rather than hanging in waitFor.
        new StreamDetailsAsync(ACTIVE_STREAM, new StreamDetailsAsync.ContentListCallback() {
            public void onSuccess(StreamDetailsOutput model) { result.set(model); }
            public void onFailed() { result.set("failed"); }
        }).execute();
        waitFor(() -> result.get() != null);
        assertEquals("https://cdn.example/latetalk/index.m3u8", ((StreamDetailsOutput) result.get()).getHlsUrl());
    }
}
