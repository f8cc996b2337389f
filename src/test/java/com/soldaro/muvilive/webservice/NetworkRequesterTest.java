/*
 * Checks that the app's and the SDK's NetworkRequester classes both send DELETE requests with
 * their parameters as a JSON body. A JDK HttpServer on a free loopback port echoes the method and
 * the raw body, so the returned string shows exactly what was sent.
 */
package com.soldaro.muvilive.webservice;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;

/**
 * The app's and the SDK's requesters against a server that answers with the request's method and
 * body.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequesterTest {

    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the url; a backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // The content length is sent with the headers, so the body is built in full before
            // them.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stream";
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, so each test's server and port are released.
        server.stop(0);
    }

    @Test
    public void deleteRequestSendsItsParameters() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("livestream_uuid", "s1");
        // The exact string match requires the key order the LinkedHashMap keeps and JSON without
        // spaces; the token "t" is not part of the echo.
        assertEquals("DELETE {\"livestream_uuid\":\"s1\"}", new NetworkRequester().deleteRequest(url, params, "t"));
        assertEquals("DELETE {\"livestream_uuid\":\"s1\"}",
                new com.soldaro.muvilivestreamsdk.net.NetworkRequester().deleteRequest(url, params, "t"));
    }
}
