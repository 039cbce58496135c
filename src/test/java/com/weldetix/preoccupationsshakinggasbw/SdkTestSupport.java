/*
 * Gives each test a running example game and platform server, plus the means to drive them.
 * startGame clears the library fakes' test hooks and the SDK's order and pay singletons, then
 * starts the server at the manifest's sdk_server_url. It then lets a subclass seed the server in
 * beforeInit, builds the activity and waits for a true init answer. stopGame tears the activity
 * down before stopping the server. Every wait goes through step, which advances the main looper,
 * lets ExampleHost answer any screen that opened and sleeps so background threads get real time.
 * Answers are read from game.answers by a start index.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Fragment;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ManifestMetaData;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderManager;
import com.weldetix.silentstandingdbtkc.saidflatteredlling.InAppPayManager;
import com.zalvirix.gp.example.ExampleGameActivity;
import com.zalvirix.gp.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import platformserver.PlatformServer;

/**
 * The jobs' tests run the example game (the program's own host) under Robolectric against the
 * platform server's stand-in, started at the manifest's sdk_server_url before the game inits the
 * SDK and stopped after it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestSupport {
    /**
     * Started fresh in every startGame and stopped in stopGame's finally, so one test's server
     * settings do not carry into the next.
     */
    protected PlatformServer server;
    /**
     * Kept so stopGame and subclasses can drive the activity's lifecycle; game is the activity
     * that this controller built.
     */
    protected ActivityController<ExampleGameActivity> controller;
    protected ExampleGameActivity game;
    /** What the device last did with a screen that the SDK opened (ExampleHost.answerOpenedScreen). */
    protected String lastOpened;

    @Before
    public void startGame() {
        Application app = RuntimeEnvironment.getApplication();
        ExampleHost.installOnDevice(app);
        // Clears test hooks that an earlier test may have set, so each test begins with no
        // purchase, account, login, token, profile or forced ad load failures.
        BillingClient.setTestPurchase(null);
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestLogin(null, null);
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        RewardedAd.setTestLoadFailures(0);
        // Started before the activity exists, since the game inits the SDK during setup and sends
        // its requests to this URL.
        server = PlatformServer.start(ManifestMetaData.getStringMetaData(app, "sdk_server_url"));
        // the SDK's singletons outlive a test: no order or unfinished pay of an earlier test stays
        try {
            // Sets the private static instance field to null; if the field is missing, setup fails
            // with IllegalStateException instead of running with an earlier test's orders.
            Field orders = OrderManager.class.getDeclaredField("instance");
            orders.setAccessible(true);
            orders.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        InAppPayManager.getInstance().resetState();
        // Runs before the activity is built, so anything a subclass puts on the server is already
        // there when init reads it.
        beforeInit();
        controller = Robolectric.buildActivity(ExampleGameActivity.class);
        // get() hands out the activity before setup() runs create, start and resume, so game is
        // set before any init answer can arrive.
        game = controller.get();
        controller.setup();
        // setup() returns before init has answered, so startGame waits for the true result; no
        // answer within 15 seconds fails the test.
        await("init", () -> game.answers.contains("onksvovtInitResult true"));
    }

    /** What the platform's operator enters on the server before the game starts. */
    protected void beforeInit() {
    }

    @After
    public void stopGame() {
        try {
            // The activity goes down before the server, and settle gives the work it posts 200 ms
            // to run.
            controller.pause().stop().destroy();
            settle(200);
        } finally {
            // In finally so the server stops even when teardown throws.
            server.stop();
        }
    }

    /** Runs the main looper along with real time, the device answering what opens, until done. */
    protected void await(String what, BooleanSupplier done) {
        // A fixed 15-second real-time limit; done is asked once more after the loop, so a result
        // reached on the last step still passes.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            step();
        }
        assertTrue("timed out waiting for " + what + "; the game heard " + game.answers, done.getAsBoolean());
    }

    /** Runs the main looper along with real time for that many milliseconds. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private void step() {
        // Moves the looper's clock 50 ms and runs what is due; the 20 ms real sleep lets server
        // and SDK threads progress between steps.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
        String opened = ExampleHost.answerOpenedScreen(game);
        // Only a non-null answer replaces lastOpened, so it keeps the last screen handled across
        // steps where nothing opened.
        lastOpened = opened != null ? opened : lastOpened;
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the caller's loop goes on.
            Thread.currentThread().interrupt();
        }
    }

    /** Logs in as the device's guest and gives the user id that the game got. */
    protected String loginAsGuest() {
        // Counts the answers first, so a login success left from earlier is not taken for this
        // one.
        int before = game.answers.size();
        game.run("login", "");
        await("login", () -> answerAfter(before, "onksvovtLoginSuccess") != null);
        return field(answerAfter(before, "onksvovtLoginSuccess"), "userId");
    }

    /** The first answer from index from on that starts with prefix, or null. */
    protected String answerAfter(int from, String prefix) {
        for (int i = from; i < game.answers.size(); i++) {
            if (game.answers.get(i).startsWith(prefix)) {
                return game.answers.get(i);
            }
        }
        return null;
    }

    /** The value of name=value in an answer line. */
    protected static String field(String answer, String name) {
        // Splits on single spaces, so a value holding a space is cut there; e.g. field("done
        // userId=7 token=ab", "userId") gives "7", and a missing name gives null. answer must not
        // be null.
        for (String word : answer.split(" ")) {
            if (word.startsWith(name + "=")) {
                return word.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** The dialog of that type that the SDK shows, waiting for it. */
    protected <T extends Fragment> T dialog(Class<T> type) {
        // A one-slot array lets the lambda hand out the match; a fragment without a view yet is
        // passed over, and of several matches the last one wins.
        Fragment[] found = new Fragment[1];
        await(type.getSimpleName(), () -> {
            for (Fragment f : game.getFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The player taps the view of that id name in a dialog. */
    protected void tap(Fragment dialog, String idName) {
        View v = view(dialog, idName);
        // Fails with the id name if the view is absent or hidden, instead of clicking something
        // the player could not reach.
        assertTrue(idName + " is not shown", v != null && v.isShown());
        v.performClick();
    }

    /** The view of that id name in a dialog's view. */
    protected <V extends View> V view(Fragment dialog, String idName) {
        // getIdentifier gives 0 for a name the resources lack; dialog must already have its view,
        // as dialog() ensures.
        int id = game.getResources().getIdentifier(idName, "id", game.getPackageName());
        return dialog.getView().findViewById(id);
    }
}
