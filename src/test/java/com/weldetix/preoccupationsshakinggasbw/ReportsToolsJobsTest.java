/*
 * Checks the SDK calls that report to the server or to Adjust and Firebase, and its small tool
 * calls; game.run drives each one with a command and an argument. beforeInit puts a product and a
 * level_10 entry in both the adjust and firebase event maps on the server, and the event test
 * reads these back by name. Results come as answer lines such as "getAdjustToken level_10 =
 * lv10tk", as reports kept by the server, or as tracked events and log lines.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ReportsToolsJobsTest extends SdkTestSupport {

    @Override
    protected void beforeInit() {
        server.addProduct("gems_500", "4.99", "500 gems");
        server.settings().getAsJsonObject("adjustEventMap").addProperty("level_10", "lv10tk");
        server.settings().getAsJsonObject("firebaseEventMap").addProperty("level_10", "reach_level_10");
    }

    /** The server-login and role-level reports reach the server with the user's token and the role sent. */
    @Test
    public void serverLoginAndRoleLevelReportsReachTheServer() {
        String userId = loginAsGuest();
        // The server-login report goes with level 12 and the role-level report with 13; the role
        // id, role name and sid come from the example game.
        game.run("serverlogin", "12");
        game.run("rolelevel", "13");
        await("reports", () -> server.reports("server_login").size() == 1 && server.reports("role_level").size() == 1);
        // answerAfter from index 0 gives the first login success answer, whose token both reports
        // must carry.
        String token = field(answerAfter(0, "onksvovtLoginSuccess"), "token");
        for (String[] kindAndLevel : new String[][]{{"server_login", "12"}, {"role_level", "13"}}) {
            Map<String, String> report = server.reports(kindAndLevel[0]).get(0);
            assertEquals(kindAndLevel[1], report.get("role_level"));
            assertEquals("1001", report.get("role_id"));
            assertEquals("Hero", report.get("role_name"));
            assertEquals("1", report.get("sid"));
            assertEquals(token, report.get("token"));
            assertEquals(userId, report.get("user_id"));
        }
    }

    /** Adjust gets a token as given and a name through the server's map; Firebase a name through its map. */
    @Test
    public void adjustAndFirebaseEventsUseTheServersEventMaps() {
        // Both counts are taken before the calls, so only the events these calls add are compared.
        int adjusted = Adjust.getTrackedEvents().size(), logged = FirebaseAnalytics.getLoggedEvents().size();
        game.run("adjust", "rawtk9");
        game.run("adjustevent", "level_10");
        // adjust tracks its argument as the token, and adjustevent maps level_10 through
        // adjustEventMap to lv10tk. adjusttoken only answers the mapped token, so exactly two
        // tokens are tracked.
        game.run("adjusttoken", "level_10");
        game.run("firebase", "level_10");
        // firebase logs the mapped name and firebasevalue only answers it, hence exactly one new
        // logged event.
        game.run("firebasevalue", "level_10");
        List<String> tokens = Adjust.getTrackedEvents().subList(adjusted, Adjust.getTrackedEvents().size())
                .stream().map(AdjustEvent::getEventToken).collect(Collectors.toList());
        assertEquals(List.of("rawtk9", "lv10tk"), tokens);
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        assertEquals(logged + 1, events.size());
        assertEquals("reach_level_10", events.get(logged).name);
        assertTrue(game.answers.contains("getAdjustToken level_10 = lv10tk"));
        assertTrue(game.answers.contains("getFirebaseEventValue level_10 = reach_level_10"));
    }

    /** A deep link that opens the game goes to Adjust and its query to the game's deep-link callback. */
    @Test
    public void deepLinkOpeningTheGameReachesItsCallback() {
        Uri link = Uri.parse("zgame://open?gift=g7&from=mail");
        // The extra under Browser.EXTRA_APPLICATION_ID names the app that sent the link.
        game.setIntent(new Intent(Intent.ACTION_VIEW, link).putExtra("com.android.browser.application_id", "com.android.chrome"));
        // Pausing and resuming lets the SDK read the intent set just above.
        controller.pause().resume();
        // The game's callback gets only the query string, without scheme or host.
        await("deep link", () -> game.answers.contains("onetgdiqGetResult gift=g7&from=mail"));
        assertTrue(Adjust.getProcessedDeeplinks().contains(link));
    }

    /** The tools answer a resource's id, the signing certificate's key hash and the fetched products' prices. */
    @Test
    public void idByNameKeyHashAndPricesByRegion() throws Exception {
        game.run("id", "string/app_name");
        // An unknown resource name answers 0.
        game.run("id", "string/no_such_name");
        game.run("keyhash", "");
        // The price map fills asynchronously, so it is awaited for gems_500 before prices is asked
        // for.
        await("prices", () -> "4.99".equals(Propergirllib.getInstance().getProductIdByRegionMap().get("gems_500")));
        game.run("prices", "");
        byte[] certificate = "example game signing certificate".getBytes(StandardCharsets.UTF_8);
        // The key hash is the Base64 of the SHA-1 digest of the certificate bytes the test
        // environment signs with.
        String keyHash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate));
        assertTrue(game.answers.contains("ksvovtGetIdByName string/app_name = " + com.zalvirix.gp.resources.R.string.app_name));
        assertTrue(game.answers.contains("ksvovtGetIdByName string/no_such_name = 0"));
        assertTrue(game.answers.contains("ksvovtGetKeyHash = " + keyHash));
        assertTrue(answerAfter(0, "getProductIdByRegionMap").contains("gems_500=4.99"));
    }

    /** The log switch turns the SDK's debug lines on and off. */
    @Test
    public void openLogSwitchesTheDebugLines() {
        game.run("log", "on");
        loginAsGuest();
        // Debug lines written during the first login, while logging was on.
        long lines = debugLines();
        assertTrue(lines > 0);
        game.run("log", "off");
        game.run("login", "");
        // Waiting for the second success answer makes sure that login has run before the count is
        // compared.
        await("second login", () -> game.answers.stream().filter(a -> a.startsWith("onksvovtLoginSuccess")).count() == 2);
        // With logging off, the second login must add no debug lines.
        assertEquals(lines, debugLines());
    }

    /** The lines that Logger writes only while debug is on (the saved accounts read at login). */
    private static long debugLines() {
        return ShadowLog.getLogsForTag("Heatheranswerablelog").stream().filter(l -> l.msg.contains("getSelectBean")).count();
    }
}
