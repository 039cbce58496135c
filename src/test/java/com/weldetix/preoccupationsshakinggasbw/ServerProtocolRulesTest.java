/*
 * Checks the SDK's encrypted request path against the platform server and against a bare local
 * HTTP server. send wraps ServerManager.requestSecure with a callback that records either the
 * success body or the failure code, then waits until one arrives. The round-trip test expects 404
 * for an unknown type and the server's privacyLink in the decrypted answer. The cipher test works
 * on CryptoUtil alone. The environment test points Prefs' base URL at a probe that decrypts each
 * request's type from its headers and records its x-env header.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.pm.PackageManager;

import com.sdk.core.http.RequestParams;
import com.sdk.core.http.ResponseCallback;
import com.sdk.core.http.ServerManager;
import com.sun.net.httpserver.HttpServer;
import com.weldetix.immediatelambiocfn.canteringfundtatic.CryptoUtil;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Prefs;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The encrypted protocol with the platform server and the environment that it is sent to. */
public class ServerProtocolRulesTest extends SdkTestSupport {

    /** A type the server doesn't know ends in onFailure; a known one's answer decrypts to its JSON. */
    @Test
    public void secureRequestRoundTrip() throws Exception {
        // An unknown type gives only a failure entry, with code 404.
        assertEquals("404", send("sdk/noSuchRequest").get("failure"));
        JSONObject answer = new JSONObject(send(PlatformSdk.getSsUrl()).get("success"));
        assertEquals(1, answer.getInt("code"));
        // Code 1, and data.privacyLink equals the value the server holds in its settings.
        assertEquals(server.settings().get("privacyLink").getAsString(), answer.getJSONObject("data").getString("privacyLink"));
    }

    /** The cipher text hides the text, and only the same key and IV open it. */
    @Test
    public void cipherOpensOnlyWithItsKeyAndIv() {
        // Key and IV are random 8-character strings, new on each run, so the result does not hinge
        // on one value.
        String key = StringUtil.randomString(8), iv = StringUtil.randomString(8), text = "{\"name\":\"player1\"}";
        String sealed = CryptoUtil.encrypt(key, iv, text);
        assertNotEquals(text, sealed);
        assertEquals(text, CryptoUtil.decrypt(key, iv, sealed));
        // Each case changes one of the two: a wrong key with the right IV, then the right key with
        // a wrong IV.
        for (String[] wrong : new String[][]{{"otherKey", iv}, {key, "other-IV"}}) {
            String opened;
            try {
                opened = CryptoUtil.decrypt(wrong[0], wrong[1], sealed);
            } catch (IllegalStateException e) {
                opened = null;
            }
            assertNotEquals(text, opened);
        }
    }

    /** Built for the pre-release environment, every request carries x-env: pre; in production none. */
    @Test
    public void preProductionTypeMarksRequests() throws Exception {
        List<String> envs = new CopyOnWriteArrayList<>();
        // Port 0 takes any free loopback port; a backlog of 0 means the system default.
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        probe.createContext("/", ex -> {
            // The probe learns the type only by decrypting x-request with the key in
            // request-req-des and the IV in request-iv, so a match also proves that those headers
            // open the request; other requests are not recorded.
            if ("probe/type".equals(CryptoUtil.decrypt(ex.getRequestHeaders().getFirst("request-req-des"),
                    ex.getRequestHeaders().getFirst("request-iv"), ex.getRequestHeaders().getFirst("x-request")))) {
                // String.valueOf turns a missing header into "null", which is what the first,
                // production request must give.
                envs.add(String.valueOf(ex.getRequestHeaders().getFirst("x-env")));
            }
            // Every request gets 404 with no body, so send ends in onFailure; only the headers are
            // under test.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        probe.start();
        try {
            Prefs.setBaseUrl("http://127.0.0.1:" + probe.getAddress().getPort() + "/");
            ServerManager.getInstance().init();
            send("probe/type");
            // The change falls between the two sends, and the expected list shows that the second
            // request already carries it.
            Shadows.shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                    .applicationInfo.metaData.putString("sdk_production_type", "SPETypePre");
            send("probe/type");
            // Order matters: the request before the change has no x-env, the one after it carries
            // pre.
            assertEquals(Arrays.asList("null", "pre"), envs);
        } finally {
            probe.stop(0);
        }
    }

    private Map<String, String> send(String type) {
        // A concurrent map because the callback may run on another thread; whichever callback
        // fires first ends the await.
        Map<String, String> got = new ConcurrentHashMap<>();
        ServerManager.getInstance().requestSecure("", type, new RequestParams().buildParams(), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                got.put("success", response);
            }

            @Override
            public void onFailure(String error, int code) {
                got.put("failure", String.valueOf(code));
            }
        });
        // If neither callback fires within 15 seconds, await fails the test and names the type.
        await(type, () -> !got.isEmpty());
        return got;
    }
}
