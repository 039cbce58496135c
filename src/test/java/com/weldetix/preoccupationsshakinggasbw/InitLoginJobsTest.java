/*
 * Drives the example game activity through start-up and each login path, then checks the game's
 * answer lines and what the platform server records. Every test first calls loginAsGuest, which
 * returns the guest's user id. The switch-account tests then tap through the account page, the
 * switch dialog and one option, and read the first switch answer that comes after an answer count
 * taken just before the taps. Each answer is one string; field reads its userId and newUser
 * values. Taking the count first keeps an earlier login's answer from satisfying the wait.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountSwitchDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountLoginDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.RegisterConfirmDialog;
import com.zalvirix.gp.example.ExampleGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import platformserver.PlatformServer;

public class InitLoginJobsTest extends SdkTestSupport {

    /** Init reports true, with Facebook's advertiser id collection off, and a guest login makes the device's guest on the server. */
    @Test
    public void initThenGuestLogin() {
        assertFalse(FacebookSdk.getAdvertiserIDCollectionEnabled());
        String userId = loginAsGuest();
        assertNotNull(userId);
        // The init and the guest login together must leave exactly one activation report, not one
        // per step.
        assertEquals(1, server.reports("activation").size());
    }

    /** Switch account, platform account: the name and password typed into the login dialog log that account in. */
    @Test
    public void accountAndPasswordLogin() {
        String userId = loginAsGuest();
        String name = accountName();
        // Counted before the taps so that switchAnswer only looks at answers the switch itself
        // adds, not the guest login's.
        int before = game.answers.size();
        tap(dialog(AccountDialog.class), "zshmo_accountp_swtictaccount_ll");
        tap(dialog(AccountSwitchDialog.class), "zshmo_accountb_platformaccount_ll");
        AccountLoginDialog login = dialog(AccountLoginDialog.class);
        ((EditText) view(login, "zshmo_sdklogin_account_et")).setText(name);
        ((EditText) view(login, "zshmo_sdklogin_password_et")).setText(server.account(name).password);
        tap(login, "zshmo_sdklogin_login_btn");
        String answer = switchAnswer(before);
        assertEquals(userId, field(answer, "userId"));
        // newUser arrives as the text false because the platform account is the same guest that
        // was already logged in.
        assertEquals("false", field(answer, "newUser"));
    }

    /** Switch account, Google: the device's Google account signs in as a new platform user. */
    @Test
    public void googleLogin() {
        String guest = loginAsGuest();
        // Set before the tap so that the Google option finds this account to sign in with.
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("g1", "google-id-token-ann", "ann@example.com", "Ann", "Ann"));
        String answer = switchTo("zshmo_accountb_google_ll");
        // This Google identity is not linked to the guest, so it gets a different user id and
        // newUser true.
        assertNotEquals(guest, field(answer, "userId"));
        assertEquals("true", field(answer, "newUser"));
    }

    /** Switch account, Facebook: the device's Facebook login signs in as a new platform user. */
    @Test
    public void facebookLogin() {
        String guest = loginAsGuest();
        // The token expires an hour (3600000 ms) from now, so it is still valid when the Facebook
        // option reads it.
        LoginManager.setTestLogin(new AccessToken("facebook-token-bo", "f1", System.currentTimeMillis() + 3600000L), new Profile("f1", "Bo"));
        String answer = switchTo("zshmo_accountb_facebook_ll");
        assertNotEquals(guest, field(answer, "userId"));
        assertEquals("true", field(answer, "newUser"));
    }

    /**
     * A new game's login brings the saved token's user back. The guest path would register the
     * device's guest again under a new password.
     */
    @Test
    public void savedTokenLogin() {
        String userId = loginAsGuest();
        String name = accountName();
        String password = server.account(name).password;
        // The first activity is fully torn down before a new one is built; the login token saved
        // in preferences outlives it.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ExampleGameActivity.class);
        game = controller.get();
        // setup takes the new activity through create, start and resume, which runs the SDK's init
        // again.
        controller.setup();
        // The login below must not start until this new instance reports a successful init.
        await("init", () -> game.answers.contains("onksvovtInitResult true"));
        assertEquals(userId, loginAsGuest());
        // An unchanged password shows the saved token was used, because registering the guest
        // again would have set a new password.
        assertEquals(password, server.account(name).password);
    }

    /** A guest in the cooling-off before deletion is asked at the next login; continue keeps the account. */
    @Test
    public void guestInCoolingOffContinuesAndKeepsTheAccount() {
        String userId = loginAsGuest();
        // The guest enters the cooling-off on the server, but the account still exists.
        server.requestDeletion(userId);
        int before = game.answers.size();
        // A plain login; the server's cooling-off state makes the SDK show RegisterConfirmDialog
        // before any success answer.
        game.run("login", "");
        tap(dialog(RegisterConfirmDialog.class), "gltgi_continue_register_btn");
        await("login", () -> answerAfter(before, "onksvovtLoginSuccess") != null);
        assertEquals(userId, field(answerAfter(before, "onksvovtLoginSuccess"), "userId"));
        // Continuing clears the pending deletion on the server, so the deletion state is back to
        // NONE.
        assertEquals(PlatformServer.Deletion.NONE, server.user(userId).deletion);
    }

    /** Once the guest's account is deleted, login makes a new user. */
    @Test
    public void deletedGuestLogsInAsANewUser() {
        String userId = loginAsGuest();
        server.requestDeletion(userId);
        // Completing the deletion removes the user, so the device's guest login has to register a
        // fresh one.
        server.completeDeletion(userId);
        int before = game.answers.size();
        game.run("login", "");
        await("login", () -> answerAfter(before, "onksvovtLoginSuccess") != null);
        String answer = answerAfter(before, "onksvovtLoginSuccess");
        assertNotEquals(userId, field(answer, "userId"));
        assertEquals("true", field(answer, "newUser"));
    }

    /** Opens the account page and gives the account name that it shows. */
    private String accountName() {
        game.run("account", "");
        return ((TextView) view(dialog(AccountDialog.class), "zshmo_accountp_account_tv")).getText().toString();
    }

    /** Account page, switch account, then that option; gives the game's switch answer. */
    private String switchTo(String option) {
        game.run("account", "");
        // Counted after the account page opens and before the taps, so only the switch's own
        // answer can match.
        int before = game.answers.size();
        tap(dialog(AccountDialog.class), "zshmo_accountp_swtictaccount_ll");
        tap(dialog(AccountSwitchDialog.class), option);
        return switchAnswer(before);
    }

    /**
     * The lambda cannot hand out the answer it finds, so answerAfter runs once more after the wait
     * to return it.
     */
    private String switchAnswer(int before) {
        await("switch", () -> answerAfter(before, "onksvovtSwitchAccountResult") != null);
        return answerAfter(before, "onksvovtSwitchAccountResult");
    }
}
