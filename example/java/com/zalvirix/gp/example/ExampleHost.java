/*
 * Runs ExampleGameActivity under Robolectric as a single JUnit test, driven by the jobs system
 * property. It parses that property into job/argument pairs, gives the device an id and a signing
 * certificate, starts PlatformServer at the manifest's sdk_server_url, and seeds the server with
 * what the jobs will ask for. It then builds the activity and runs each job, calling settle after
 * every step. settle advances the main looper, answers screens the SDK opened, and prints new
 * toasts, dialogs, Adjust and Firebase events and server reports. It prints each only once, using
 * counters and sets kept in fields for the whole run. System.err is redirected to a file for the
 * run, and the finally block restores it and stops the server.
 */
package com.zalvirix.gp.example;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.Signature;
import android.provider.Settings;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ManifestMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import platformserver.PlatformServer;

/**
 * The start: runs the example game under Robolectric against the platform server's stand-in,
 * started first at the address that the manifest's sdk_server_url names. The jobs come from
 * -Djobs="login pay sku1 ad site1 ..."; each is printed with what came of it: the game's
 * callbacks, the SDK's toasts and dialogs, the events that reached Adjust and Firebase, and the
 * reports that reached the server.
 * <p>The game's jobs (ExampleGameActivity.run): login, account, bind, checkbind, logout, exit,
 * comment, pay &lt;productId&gt;, ad &lt;siteId&gt;, serverlogin &lt;level&gt;, rolelevel &lt;level&gt;,
 * adjust &lt;token&gt;, adjustevent &lt;name&gt;, adjusttoken &lt;name&gt;, firebase &lt;name&gt;,
 * firebasevalue &lt;name&gt;, id &lt;type/name&gt;, keyhash, prices, log &lt;on|off&gt;. The player's:
 * google &lt;name&gt; and facebook &lt;name&gt; (switch to that account from the account page), away
 * (leave the game and come back).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /** The jobs that take the next word as their argument. */
    private static final Set<String> WITH_ARGUMENT = new HashSet<>(Arrays.asList("pay", "ad", "serverlogin",
            "rolelevel", "adjust", "adjustevent", "adjusttoken", "firebase", "firebasevalue", "id", "log", "google",
            "facebook"));
    /**
     * Polled in this order on every settle round; a kind missing here is never printed.
     */
    private static final String[] REPORT_KINDS = {"activation", "server_login", "role_level", "error", "ad", "push"};
    /** What every request carries (device, app, time); left out of the printed reports. */
    private static final Set<String> COMMON_PARAMS = new HashSet<>(Arrays.asList("pid", "gid", "game_id", "version",
            "refer", "device", "device_brand", "device_manufacturer", "device_model", "device_id", "device_os",
            "platform_id", "app_id", "adid", "google_adid", "system_time", "time_zone", "language", "sdk_version",
            "sys_type", "vsign", "vrand", "vtimestamp"));

    /** The extras of a permission request and its answer (PackageManager's, hidden from apps). */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private PlatformServer server;
    private ExampleGameActivity game;
    /**
     * The time of the last line printed by seen; each settle call resets it to its own start.
     */
    private long lastSeen;
    /**
     * The number of toasts and tracked events already printed. They only grow across the run, so
     * each settle prints just the new ones.
     */
    private int toasts, adjustEvents, firebaseEvents;
    /**
     * The dialog fragments already printed, so a fragment still showing in later rounds is not
     * printed again.
     */
    private final Set<Fragment> dialogs = new HashSet<>();
    /**
     * Per report kind, how many of the server's reports have already been printed.
     */
    private final Map<String, Integer> reports = new HashMap<>();

    @Test
    public void start() throws IOException {
        List<String[]> jobs = new ArrayList<>();
        // Defaults to the single job "login". trim keeps a leading space from producing an empty
        // first word, but an empty property still gives the one job "", which run prints as
        // unknown.
        String[] words = System.getProperty("jobs", "login").trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            // A job that takes an argument but is the last word gets "". So "pay sku1 ad" gives
            // [pay, sku1] and [ad, ""].
            boolean withArgument = WITH_ARGUMENT.contains(words[i]) && i + 1 < words.length;
            // ++i consumes the argument so the loop does not read it as a job.
            jobs.add(withArgument ? new String[]{words[i], words[++i]} : new String[]{words[i], ""});
        }
        Application app = RuntimeEnvironment.getApplication();
        // Done before the activity is built, so the device id and signature exist when the SDK
        // initialises.
        installOnDevice(app);
        // The address comes from the same manifest meta-data the SDK reads, so the SDK's requests
        // reach this server.
        server = PlatformServer.start(ManifestMetaData.getStringMetaData(app, "sdk_server_url"));
        // the platform's operator enters the game's products, event names and comment prompt
        for (String[] job : jobs) {
            if ("ad".equals(job[0])) {
                // Each ad site gets the unit "unit-" plus its id, for example "ad site1" gives
                // "unit-site1".
                server.addAdSite(job[1], "unit-" + job[1]);
            } else if ("pay".equals(job[0])) {
                // Every product is registered at 0.99, with its id passed again as the last
                // argument.
                server.addProduct(job[1], "0.99", job[1]);
            } else if ("comment".equals(job[0])) {
                // the comment prompt, on for the game's own request
                server.comment().addProperty("showFlag", "1");
                server.comment().addProperty("iconFlag", "2");
            } else if (job[0].startsWith("adjust") && !"adjust".equals(job[0])) {
                // This branch covers adjustevent and adjusttoken but not plain adjust. It maps the
                // name to "t" plus the hex of its hashCode, so "a" (hash 97) maps to "t61", and a
                // negative hash gives eight hex digits.
                server.settings().getAsJsonObject("adjustEventMap").addProperty(job[1], "t" + Integer.toHexString(job[1].hashCode()));
            } else if (job[0].startsWith("firebase")) {
                // Covers firebase and firebasevalue, mapping the name to its lower case, for
                // example "Purchase" to "purchase".
                server.settings().getAsJsonObject("firebaseEventMap").addProperty(job[1], job[1].toLowerCase());
            }
        }
        // the stack traces that the SDK prints of what it catches go to a file, not between the answers
        PrintStream err = System.err;
        File errFile = new File("target/example-host.err");
        // Autoflush is on, so traces reach the file even if the run stops early.
        System.setErr(new PrintStream(new FileOutputStream(errFile), true));
        System.out.println("> (the SDK's stack traces: " + errFile + ")");
        try {
            System.out.println("> init (platform server at " + server.baseUrl() + ")");
            ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class);
            // get comes before setup so that game is set when setup's onCreate starts init and the
            // first settle reads game.lastPrint.
            game = controller.get();
            controller.setup();
            // With asked 0 the "nothing came back" line can never print, because lastPrint is
            // never below 0.
            settle(0);
            for (String[] job : jobs) {
                System.out.println("> " + (job[0] + " " + job[1]).trim());
                // Taken before the job runs, so a getter's answer printed synchronously by run
                // still counts as an answer.
                long asked = System.currentTimeMillis();
                if ("google".equals(job[0]) || "facebook".equals(job[0])) {
                    switchAccount(job[0], job[1]);
                } else if ("away".equals(job[0])) {
                    // the player leaves the game for another app and comes back
                    controller.pause().stop();
                    // The pause and stop answers settle first, before restart, start and resume
                    // reach the SDK.
                    settle(0);
                    controller.restart().start().resume();
                } else {
                    game.run(job[0], job[1]);
                }
                settle(asked);
            }
            System.out.println("> close");
            controller.pause().stop().destroy();
            // The current time is passed as asked, so "nothing came back" prints if the game
            // printed nothing after destroy.
            settle(System.currentTimeMillis());
        } finally {
            server.stop();
            // Closing the file stream before restoring the saved stream keeps later output on the
            // real stderr.
            System.err.close();
            System.setErr(err);
        }
    }

    /**
     * Lets the main looper and its clock run along with real time until nothing new has shown for
     * a second and a half, printing what the SDK showed and sent meanwhile; asked is when the job
     * was asked for.
     */
    private void settle(long asked) {
        long start = System.currentTimeMillis();
        lastSeen = start;
        // The loop stops after 20 s in any case, or once 1.5 s pass with nothing from either seen
        // or print. For example, a last line at 3.0 s ends the loop at about 4.5 s.
        while (System.currentTimeMillis() < start + 20000
                && System.currentTimeMillis() - Math.max(lastSeen, game.lastPrint) < 1500) {
            // Each round moves the looper's clock 50 ms, and the 50 ms sleep below keeps that
            // clock close to real time for work on other threads.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                seen("[sdk] toast: " + ShadowToast.getTextOfLatestToast());
            }
            // At most one opened screen is answered per round; any others wait for later rounds.
            String answered = answerOpenedScreen(game);
            if (answered != null) {
                seen("[device] " + answered);
            }
            for (Fragment dialog : game.getFragmentManager().getFragments()) {
                // Set.add returns false for a fragment already printed.
                if (dialogs.add(dialog)) {
                    seen("[sdk] dialog: " + dialog.getClass().getSimpleName() + " (" + dialog.getTag() + ")");
                }
            }
            List<AdjustEvent> adjust = Adjust.getTrackedEvents();
            // The loop index is the field itself, so events printed in one round are skipped in
            // the next.
            for (; adjustEvents < adjust.size(); adjustEvents++) {
                AdjustEvent event = adjust.get(adjustEvents);
                seen("[adjust] event " + event.getEventToken() + (event.getRevenue() == null ? "" : " revenue " + event.getRevenue() + " " + event.getCurrency()));
            }
            List<FirebaseAnalytics.LoggedEvent> firebase = FirebaseAnalytics.getLoggedEvents();
            for (; firebaseEvents < firebase.size(); firebaseEvents++) {
                seen("[firebase] event " + firebase.get(firebaseEvents).name);
            }
            for (String kind : REPORT_KINDS) {
                List<Map<String, String>> kept = server.reports(kind);
                for (int i = reports.getOrDefault(kind, 0); i < kept.size(); i++) {
                    // The copy is a TreeMap, so keys print sorted. The common parameters are
                    // removed from the copy only, not from the server's list.
                    Map<String, String> report = new TreeMap<>(kept.get(i));
                    report.keySet().removeAll(COMMON_PARAMS);
                    seen("[server] " + kind + " report " + report);
                }
                // The count is saved even for kinds with no new reports, so the next round starts
                // after the last one printed.
                reports.put(kind, kept.size());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and settling ends at once, skipping the "nothing
                // came back" check.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Prints only when settle saw nothing of its own and the game printed nothing since the
        // job was asked for.
        if (lastSeen == start && game.lastPrint < asked) {
            System.out.println("  (nothing came back)");
        }
    }

    /** The device: it has an id, and the app is installed with its signing certificate. */
    public static void installOnDevice(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e2f3a4b6c7d80");
        // The signature is built from the bytes of a fixed text, which gives the keyhash job a
        // certificate to hash.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("example game signing certificate".getBytes(StandardCharsets.UTF_8))};
    }

    /**
     * The device answers a screen that the SDK opened for a result (sign-in, the permission
     * prompt, where the player allows what is asked) with RESULT_OK, and shows a page opened in
     * the browser; gives what it did, or null when nothing was opened.
     */
    public static String answerOpenedScreen(Activity game) {
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(game).getNextStartedActivityForResult();
        if (opened == null) {
            return null;
        } else if (opened.requestCode < 0) {
            return "shows " + opened.intent.getAction() + " " + opened.intent.getDataString();
        }
        Intent answer = new Intent();
        String[] permissions = opened.intent.getStringArrayExtra(PERMISSION_NAMES);
        if (permissions != null) {
            Shadows.shadowOf(game.getApplication()).grantPermissions(permissions);
            answer.putExtra(PERMISSION_NAMES, permissions);
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // asked permission is reported as granted.
            answer.putExtra(PERMISSION_RESULTS, new int[permissions.length]);
        }
        // The result reaches the activity's onActivityResult, which forwards it to the SDK.
        Shadows.shadowOf(game).receiveResult(opened.intent, Activity.RESULT_OK, answer);
        String page = opened.intent.getStringExtra("url");
        // The screen is named by its intent action, or by its component's class when there is no
        // action, followed by any "url" extra.
        return "answers " + (opened.intent.getAction() != null ? opened.intent.getAction() : opened.intent.getComponent().getClassName())
                + (page == null ? "" : " " + page) + " for request " + opened.requestCode;
    }

    /**
     * The player on the device: an account of that name is on the device's Google or Facebook,
     * and the player switches to it from the account page (switch account, the service, go on).
     */
    private void switchAccount(String service, String name) {
        if ("google".equals(service)) {
            // The account id is "g" plus the absolute hash of the name, so "a" gives "g97"; the
            // email and both display names are built from the name.
            GoogleSignIn.setTestAccount(new GoogleSignInAccount("g" + Math.abs(name.hashCode()), "google-id-token-" + name,
                    name + "@example.com", name, name));
        } else {
            // The Facebook token expires one hour (3600000 ms) after it is made, and the profile
            // id matches the token's user id.
            LoginManager.setTestLogin(new AccessToken("facebook-token-" + name, "f" + Math.abs(name.hashCode()),
                    System.currentTimeMillis() + 3600000L), new Profile("f" + Math.abs(name.hashCode()), name));
        }
        // The account page opens first. Each of the three views is then tapped in order, with a
        // settle before each so the dialog opened by the previous tap is showing.
        game.run("account", "");
        for (String view : new String[]{"zshmo_accountp_swtictaccount_ll", "zshmo_accountb_" + service + "_ll", "zshmo_asecurityr_continue_btn"}) {
            settle(0);
            int id = game.getResources().getIdentifier(view, "id", game.getPackageName());
            for (Fragment dialog : game.getFragmentManager().getFragments()) {
                View found = dialog.getView() == null ? null : dialog.getView().findViewById(id);
                // Only the first shown match among the dialogs is tapped. If none is shown,
                // nothing is tapped or printed for that step.
                if (found != null && found.isShown()) {
                    System.out.println("[player] taps " + view + " on " + dialog.getClass().getSimpleName());
                    found.performClick();
                    break;
                }
            }
        }
    }

    private void seen(String line) {
        lastSeen = System.currentTimeMillis();
        System.out.println(line);
    }
}
