/*
 * Drives account flows end to end through the helpers of SdkTestSupport. game.run issues an SDK
 * command, dialog finds the open dialog of a class, and tap and type act on its views by resource
 * name. await waits until a condition holds. Each test checks the result in the server object's
 * records or in the game's answers, not in dialog state, so it shows what the SDK actually sent.
 * Every test that needs a session calls loginAsGuest first.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.BindMobileDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.ChangeOldPasswordDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.EmailBindFragment;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.ExitDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountBindDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.RewardGuideDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class AccountBindJobsTest extends SdkTestSupport {

    /** Account page, change password: the server keeps the new password and the game logs in again. */
    @Test
    public void changePasswordFromAccountPage() {
        // The guest's user id is compared at the end, to show that logging in again after the
        // change reaches the same account.
        String userId = loginAsGuest();
        String name = openAccountPage();
        tap(dialog(AccountDialog.class), "zshmo_accountp_cp_ll");
        ChangeOldPasswordDialog change = dialog(ChangeOldPasswordDialog.class);
        // The old password is taken from the server's record, so it matches whatever the account
        // was created with.
        type(change, "zshmo_changepsw_oldpassword_et", server.account(name).password);
        type(change, "zshmo_changepsw_newpassword_et", "secret77");
        type(change, "zshmo_changepsw_renewpassword_et", "secret77");
        tap(change, "zshmo_changepsw_confirm_iv");
        await("password change", () -> "secret77".equals(server.account(name).password));
        assertEquals(userId, loginAsGuest());
    }

    /** Account page, bind e-mail: the code sent to the address binds it to the account. */
    @Test
    public void bindEmail() {
        loginAsGuest();
        String name = openAccountPage();
        tap(dialog(AccountDialog.class), "zshmo_accountp_bindemail_rl");
        EmailBindFragment bind = dialog(EmailBindFragment.class);
        type(bind, "gltgi_emailbind_email_et", "ann@example.com");
        tap(bind, "gltgi_emailbind_emailcode_send_btn");
        await("code", () -> server.lastCode("ann@example.com") != null);
        type(bind, "gltgi_emailbind_emailcode_et", server.lastCode("ann@example.com"));
        tap(bind, "gltgi_emailbind_btn");
        await("e-mail bound", () -> "ann@example.com".equals(server.account(name).email));
    }

    /** Account page, bind phone: the area code picked and the code sent by SMS bind the number. */
    @Test
    public void bindPhone() {
        loginAsGuest();
        String name = openAccountPage();
        tap(dialog(AccountDialog.class), "zshmo_accountp_bindphone_rl");
        BindMobileDialog bind = dialog(BindMobileDialog.class);
        tap(bind, "gltgi_emailbind_emailcode_select");
        // The area-code list opens as a PopupWindow rather than a dialog, so it is found through
        // Robolectric's record of the latest popup.
        await("area codes", () -> Shadows.shadowOf(game.getApplication()).getLatestPopupWindow() != null);
        PopupWindow areas = Shadows.shadowOf(game.getApplication()).getLatestPopupWindow();
        ListView list = areas.getContentView().findViewById(game.getResources().getIdentifier("select_listview", "id", game.getPackageName()));
        // Position 0 is the first area code in the list; the check below expects it to be +1.
        list.performItemClick(null, 0, 0);
        assertEquals("+1", ((TextView) view(bind, "gltgi_area_code_text")).getText().toString());
        type(bind, "gltgi_phonebind_phone_et", "5550100");
        tap(bind, "gltgi_phonebind_phonecode_send_btn");
        // The code is looked up under the area code joined to the typed number, so +1 and 5550100
        // give +15550100.
        await("code", () -> server.lastCode("+15550100") != null);
        type(bind, "gltgi_phonebind_phonecode_et", server.lastCode("+15550100"));
        tap(bind, "gltgi_phonebind_btn");
        await("phone bound", () -> "+15550100".equals(server.account(name).mobile));
    }

    /** Check-bind answers false, then binding Google from the bind page makes it answer true. */
    @Test
    public void bindGoogleThenCheckBind() {
        loginAsGuest();
        // checkbind answers with one string: the result name and a boolean, separated by a space.
        assertEquals("onksvovtBindAccountResult false", checkBind());
        // Set before the bind tap so that the sign-in the tap starts returns this account; the
        // server record must then hold its id token.
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("g1", "google-id-token-ann", "ann@example.com", "Ann", "Ann"));
        String name = bindWith("zshmo_userb_google_ll");
        await("google bound", () -> "google-id-token-ann".equals(server.account(name).google));
        assertEquals("onksvovtBindAccountResult true", checkBind());
    }

    /** Bind page, Facebook: the device's Facebook login is bound to the account. */
    @Test
    public void bindFacebook() {
        loginAsGuest();
        // The token expires an hour from now, so it counts as a live Facebook login.
        LoginManager.setTestLogin(new AccessToken("facebook-token-bo", "f1", System.currentTimeMillis() + 3600000L), new Profile("f1", "Bo"));
        String name = bindWith("zshmo_userb_facebook_ll");
        await("facebook bound", () -> "facebook-token-bo".equals(server.account(name).facebook));
    }

    /** After logout, pay asks the player to log in and no order is made. */
    @Test
    public void logout() {
        loginAsGuest();
        game.run("logout", "");
        server.addProduct("sku1", "0.99", "sku1");
        game.run("pay", "sku1");
        // Looked up by name in the game's package, the same way the SDK finds its own strings.
        String pleaseLogin = game.getString(game.getResources().getIdentifier("stringa_please_login", "string", game.getPackageName()));
        await("toast", () -> pleaseLogin.equals(ShadowToast.getTextOfLatestToast()));
        // Pay must stop before any order is created, so the server's order list stays empty.
        assertTrue(server.orders().isEmpty());
    }

    /** Exit shows its dialog; confirm finishes the game and ends the process. */
    @Test
    public void exit() {
        loginAsGuest();
        game.run("exit", "");
        ExitDialog exit = dialog(ExitDialog.class);
        // System.exit would end the test JVM, so a temporary security manager records the exit
        // code and throws instead.
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only exit is intercepted.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        // The finally restores the previous manager even if the tap throws, so later tests are not
        // affected.
        try {
            tap(exit, "zshmo_exit_confirm_btn");
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(game.isFinishing());
        // Status 0 proves that System.exit(0) was called; -1 would mean it never was.
        assertEquals(0, status[0]);
    }

    /**
     * Comment: with the platform's prompt on for the game's own request, the rating guide shows;
     * a high rating whose rating address no app on the device opens closes it, the game running on.
     */
    @Test
    public void comment() {
        server.comment().addProperty("showFlag", "1");
        server.comment().addProperty("iconFlag", "2");
        server.comment().addProperty("popTimes", "1");
        // A URL scheme that no installed app handles, so opening it fails.
        server.comment().addProperty("url", "no-app-scheme://rate");
        loginAsGuest();
        // the prompt's settings come after the login, as the game's later request finds them
        await("comment settings", () -> AppManager.getInstance().getCommentInfo().getDetail() != null
                && "1".equals(AppManager.getInstance().getCommentInfo().getDetail().getShowFlag()));
        game.run("comment", "");
        RewardGuideDialog guide = dialog(RewardGuideDialog.class);
        // With this on, Robolectric makes startActivity throw when no activity matches the intent,
        // as on a device with no handler.
        Shadows.shadowOf(game.getApplication()).checkActivities(true);
        // Position 4 is the fifth cell of the rating grid, which this test uses as the high
        // rating.
        this.<GridView>view(guide, "zshmo_comment_gridview").performItemClick(null, 4, 4);
        tap(guide, "zshmo_comment_bottom_imageview");
        // The guide must close even though opening the address failed, and the test itself must
        // not crash.
        await("the guide closed", () -> !guide.isAdded());
    }

    /**
     * Returns the account name shown on the account page, which is the key for the server record.
     */
    private String openAccountPage() {
        game.run("account", "");
        return ((TextView) view(dialog(AccountDialog.class), "zshmo_accountp_account_tv")).getText().toString();
    }

    /** Opens the bind page (as ksvovtBindAccount does), taps a service and gives the account's name. */
    private String bindWith(String option) {
        game.run("bind", "");
        AccountBindDialog bind = dialog(AccountBindDialog.class);
        String name = ((TextView) view(bind, "zshmo_userc_accountbind_tv")).getText().toString();
        tap(bind, option);
        return name;
    }

    private String checkBind() {
        // Counting the answers first means only an answer given after this call is matched, not
        // one left from an earlier check.
        int before = game.answers.size();
        game.run("checkbind", "");
        await("checkbind", () -> answerAfter(before, "onksvovtBindAccountResult") != null);
        return answerAfter(before, "onksvovtBindAccountResult");
    }

    /**
     * Sets the text directly, without key events; that is enough because the dialogs read the
     * field text when they submit.
     */
    private void type(Fragment dialog, String idName, String text) {
        ((EditText) view(dialog, idName)).setText(text);
    }
}
