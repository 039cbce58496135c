/*
 * Tests the refusals around account login and phone binding: those the dialogs make before any
 * request, and those the platform server sends back. Each test starts with a guest login. It then
 * follows the player's own route, through openLoginDialog or the account page's bind-phone row,
 * and checks the toasts, the server's login error reports and whether the user or the stored
 * password changed. A toast's text is either a literal server message or an app string resource
 * that string looks up by name.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountSwitchDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.BindMobileDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.AccountLoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account rules: what the dialogs refuse themselves and what the server's refusals lead to. */
public class LoginRulesTest extends SdkTestSupport {

    /** An empty name or password is told to the player and never sent to the server. */
    @Test
    public void loginDialogRefusesAnEmptyNameOrPasswordItself() {
        loginAsGuest();
        AccountLoginDialog login = openLoginDialog();
        // Each row holds the name to type, the password to type and the name of the string
        // resource the dialog should toast for the field left empty.
        for (String[] typed : new String[][]{{"", "secret1", "eoimcwlpxhstqdkyngvfbujz"}, {"player1", "", "ueitdxkzvbljapoyhgmw"}}) {
            type(login, typed[0], typed[1]);
            tap(login, "zshmo_sdklogin_login_btn");
            // awaitToast accepts any toast shown so far, so the second row's toast is found even
            // though the first was shown before it.
            awaitToast(string(typed[2]));
        }
        // Gives any login that did go out time to produce its error report before the count is
        // taken.
        settle(1000);
        // A refused login is reported as an error of type login, so zero means neither attempt
        // reached the server.
        assertEquals("a login was sent", 0, loginErrors());
        assertTrue(login.isVisible());
    }

    /** The server's refusal of a wrong password is shown and reported; the player stays who they were. */
    @Test
    public void wrongPasswordIsToldAndKeepsThePlayer() {
        String userId = loginAsGuest();
        String name = AppManager.getInstance().getUserData().getName(), password = server.account(name).password;
        AccountLoginDialog login = openLoginDialog();
        int before = game.answers.size();
        // Prefixing wrong gives a password that cannot equal the real one.
        type(login, name, "wrong" + password);
        tap(login, "zshmo_sdklogin_login_btn");
        awaitToast("wrong account name or password");
        // Waits until exactly one login error is reported for the refusal.
        await("the error report", () -> loginErrors() == 1);
        // No switch answer after the count means the game was never told of an account change.
        assertNull(answerAfter(before, "onksvovtSwitchAccountResult"));
        assertEquals(userId, AppManager.getInstance().getUserData().getUserId());
        assertEquals(password, server.account(name).password);
    }

    /**
     * A saved token that the server doesn't know falls back to the saved account and password,
     * and when the server refuses those too, to the device's guest account (registered anew).
     */
    @Test
    public void unknownTokenFallsBackToSavedAccountThenToGuest() {
        String userId = loginAsGuest();
        String name = AppManager.getInstance().getUserData().getName(), password = server.account(name).password;
        // An unknown token under the key the SDK reads at login makes the token login fail on the
        // server.
        PreferenceStore.putValue(game, "stybaLoginTokenKey", "token-the-server-never-gave");
        // The same user comes back, this time through the saved account name and password.
        assertEquals(userId, loginAsGuest());
        assertEquals("the saved password logged in", password, server.account(name).password);

        PreferenceStore.putValue(game, "stybaLoginTokenKey", "token-the-server-never-gave");
        // Now the saved password is wrong too, so only the device's guest path is left.
        PreferenceStore.putValue(game, "stybaPswFastKey", "wrong" + password);
        assertEquals(userId, loginAsGuest());
        assertNotEquals("the guest registered again", password, server.account(name).password);
    }

    /** Binding a phone: a missing code is told without asking, a wrong one is refused and binds nothing. */
    @Test
    public void phoneBindingRefusesAMissingOrWrongCode() {
        loginAsGuest();
        String name = AppManager.getInstance().getUserData().getName();
        game.run("account", "");
        tap(dialog(AccountDialog.class), "zshmo_accountp_bindphone_rl");
        BindMobileDialog bind = dialog(BindMobileDialog.class);
        // the player picks the area code from the list and types the number
        this.<TextView>view(bind, "gltgi_area_code_text").setText("+1");
        this.<EditText>view(bind, "gltgi_phonebind_phone_et").setText("5550100");
        tap(bind, "gltgi_phonebind_phonecode_send_btn");
        // The server keeps the last code per full number, area code and number joined as
        // +15550100.
        await("the code sent", () -> server.lastCode("+15550100") != null);
        // Tapping bind while the code field is still empty must be refused by the dialog with a
        // toast.
        tap(bind, "gltgi_phonebind_btn");
        awaitToast(string("tughsmibcdjroylqaepwxznfk"));

        // Chooses a six-digit code that can't match the one sent: 000000, or 111111 when the
        // server happened to send 000000.
        String wrong = "000000".equals(server.lastCode("+15550100")) ? "111111" : "000000";
        this.<EditText>view(bind, "gltgi_phonebind_phonecode_et").setText(wrong);
        tap(bind, "gltgi_phonebind_btn");
        awaitToast("wrong verification code");
        // An empty mobile on the server's account shows that nothing was bound.
        assertEquals("", server.account(name).mobile);
        assertTrue(bind.isVisible());
    }

    /** The player's way to the account login: account page, switch account, platform account. */
    private AccountLoginDialog openLoginDialog() {
        game.run("account", "");
        tap(dialog(AccountDialog.class), "zshmo_accountp_swtictaccount_ll");
        tap(dialog(AccountSwitchDialog.class), "zshmo_accountb_platformaccount_ll");
        return dialog(AccountLoginDialog.class);
    }

    private void type(AccountLoginDialog login, String name, String password) {
        this.<EditText>view(login, "zshmo_sdklogin_account_et").setText(name);
        this.<EditText>view(login, "zshmo_sdklogin_password_et").setText(password);
    }

    /**
     * Only error reports whose error_type is login count, so other error kinds sent meanwhile are
     * ignored.
     */
    private long loginErrors() {
        return server.reports("error").stream().filter(r -> "login".equals(r.get("error_type"))).count();
    }

    /**
     * Looks up a string resource by name in the game's package; an unknown name gives id 0, and
     * getString then throws.
     */
    private String string(String name) {
        return game.getString(game.getResources().getIdentifier(name, "string", game.getPackageName()));
    }

    private void awaitToast(String text) {
        await("the toast " + text, () -> ShadowToast.showedToast(text));
    }
}
