package com.soldaro.muvilive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldaro.muvilive.webservice.APIUrlConstants;
import com.soldaro.muvilivestreamsdk.net.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apigateway.ApiGateway;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API stand-in on loopback, with the app's and the SDK's base URL
 * pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ApiGateway gateway;
    /**
     * Stays null unless useBrokenServer ran; stopGateway stops it only then.
     */
    private HttpServer brokenServer;

    @Before
    public void startGateway() throws Exception {
        gateway = ApiGateway.start("stubs/seed.json");
        // Both fields are set because the app's requests and the SDK's requests each read their
        // own base URL.
        APIUrlConstants.BASE_URL = gateway.baseUrl();
        Utils.BASE_URL = gateway.baseUrl();
    }

    @After
    public void stopGateway() {
        gateway.stop();
        if (brokenServer != null)
            brokenServer.stop(0);
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Saves a session of the account as LoginActivity does.
     */
    protected String logIn(String email) {
        String token = gateway.login(email, "secret123");
        // Writes the flag and the token under the keys the app reads, so a screen opened next
        // starts logged in.
        PrefManager.getInstance(context()).setBoolean("key_is_logged_in", true);
        PrefManager.getInstance(context()).setString("key_auth_key", token);
        return token;
    }

    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; online is a connected Wi-Fi
        // network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Points the app at a server whose every answer is a page that does not parse.
     */
    protected void useBrokenServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        brokenServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        brokenServer.createContext("/", exchange -> {
            byte[] body = "<html>Bad gateway</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an HTML body, so the request succeeds and only parsing fails.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        brokenServer.start();
        // Only the app's URL moves here; the SDK's Utils.BASE_URL still points at the gateway.
        APIUrlConstants.BASE_URL = "http://127.0.0.1:" + brokenServer.getAddress().getPort() + "/";
    }

    /**
     * Runs the main looper, where the requests' results arrive, until the condition holds.
     */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about 10 s, as the failure message says.
        for (int i = 0; i < 500; i++) {
            // Idles before each check so results posted by request threads are delivered before
            // the condition is read.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /**
     * The shown view whose text is the given one, or null.
     */
    protected static TextView findText(View view, String text) {
        // A hidden view ends the search of its whole subtree, so text inside a gone layout never
        // matches.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // contentEquals compares the characters, so styled or spanned text still matches the plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order; the first match is returned.
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
