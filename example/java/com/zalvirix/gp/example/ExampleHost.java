package com.zalvirix.gp.example;

import android.app.Application;
import android.app.Fragment;

import com.weldetix.immediatelambiocfn.canteringfundtatic.ManifestMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import platformserver.PlatformServer;

/**
 * The start: runs the example game under Robolectric against the platform server's stand-in,
 * started first at the address that the manifest's sdk_server_url names. The jobs come from
 * -Djobs="login pay sku1 ad site1 ..."; each is printed with what came of it: the game's
 * callbacks, the SDK's toasts and dialogs, and the reports that reached the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /** The jobs that take the next word as their argument. */
    private static final Set<String> WITH_ARGUMENT = new HashSet<>(Arrays.asList("pay", "ad", "serverlogin",
            "rolelevel", "adjust", "adjustevent", "adjusttoken", "firebase", "firebasevalue", "id", "log"));
    private static final String[] REPORT_KINDS = {"activation", "server_login", "role_level", "error", "ad", "push"};

    private PlatformServer server;
    private ExampleGameActivity game;
    private long lastSeen;
    private int toasts;
    private final Set<Fragment> dialogs = new HashSet<>();
    private final Map<String, Integer> reports = new HashMap<>();

    @Test
    public void start() {
        List<String[]> jobs = new ArrayList<>();
        String[] words = System.getProperty("jobs", "login").trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            boolean withArgument = WITH_ARGUMENT.contains(words[i]) && i + 1 < words.length;
            jobs.add(withArgument ? new String[]{words[i], words[++i]} : new String[]{words[i], ""});
        }
        Application app = RuntimeEnvironment.getApplication();
        server = PlatformServer.start(ManifestMetaData.getStringMetaData(app, "sdk_server_url"));
        try {
            for (String[] job : jobs) {
                if ("pay".equals(job[0])) {
                    // the game's products, as the platform's operator enters them
                    server.addProduct(job[1], "0.99", job[1]);
                }
            }
            System.out.println("> init (platform server at " + server.baseUrl() + ")");
            ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class);
            game = controller.get();
            controller.setup();
            settle();
            for (String[] job : jobs) {
                System.out.println("> " + (job[0] + " " + job[1]).trim());
                game.run(job[0], job[1]);
                settle();
            }
            System.out.println("> close");
            controller.pause().stop().destroy();
            settle();
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the main looper and its clock run along with real time until nothing new has shown for
     * a second and a half, printing what the SDK showed and what the server was told meanwhile.
     */
    private void settle() {
        lastSeen = System.currentTimeMillis();
        long end = lastSeen + 20000;
        while (System.currentTimeMillis() < end
                && System.currentTimeMillis() - Math.max(lastSeen, game.lastPrint) < 1500) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                seen("[sdk] toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (Fragment dialog : game.getFragmentManager().getFragments()) {
                if (dialogs.add(dialog)) {
                    seen("[sdk] dialog: " + dialog.getClass().getSimpleName() + " (" + dialog.getTag() + ")");
                }
            }
            for (String kind : REPORT_KINDS) {
                List<Map<String, String>> kept = server.reports(kind);
                for (int i = reports.getOrDefault(kind, 0); i < kept.size(); i++) {
                    seen("[server] " + kind + " report " + kept.get(i));
                }
                reports.put(kind, kept.size());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void seen(String line) {
        lastSeen = System.currentTimeMillis();
        System.out.println(line);
    }
}
