/*
 * Opens every SDK dialog and web page without going through a job, and checks that each shows with
 * the views its code looks up. A Screen pairs a dialog's fragment tag with the DialogManager call
 * that shows it and a list of id words, where a word ending in _ sets the prefix for the words
 * after it. beforeInit puts a notice, comment data and no privacyLink on the server, so the
 * notice, copy-content and privacy screens have what they read. shown waits until a tag's fragment
 * has a view and a showing dialog, and each loop pass dismisses and settles before the next
 * screen.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.sdk.core.http.JsonParser;
import com.weldetix.preoccupationsshakinggasbw.SdkTestSupport;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderInfo;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.makingdiminutionivity.Decoratingcruellyity;
import com.weldetix.silentstandingdbtkc.makingdiminutionivity.Postmanusurpersity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.Consumer;

/** The screens that no job opens: each dialog with every view that its code looks up, and the web pages. */
public class ScreensTest extends SdkTestSupport {
    /** A dialog's tag, its show call and the ids that it looks up; a word ending in _ is the prefix of the ids after it. */
    private record Screen(String tag, Consumer<Activity> show, String ids) { }

    /**
     * TOP ends in a space so the next prefix can follow it directly; e.g. TOP + "zshmo_update_
     * account_tv" yields zshmo_toptile_tip_tv, zshmo_toptile_back_iv, zshmo_toptile_close_iv and
     * zshmo_update_account_tv. OK is a bare success answer, code 1 with empty data.
     */
    private static final String TOP = "zshmo_toptile_ tip_tv back_iv close_iv ", OK = "{\"code\":1,\"data\":{}}";

    @Override
    protected void beforeInit() {
        // what the notice (shown at login for an hour) and the comment prompt read
        JsonObject notice = new JsonObject();
        // endTime is in seconds, an hour past now: e.g. 5,000,000 ms now gives 5,000 + 3,600 =
        // 8,600.
        notice.addProperty("endTime", System.currentTimeMillis() / 1000 + 3600);
        server.settings().add("notice", notice);
        server.comment().addProperty("loginType", "1");
        server.comment().addProperty("copyContent", "GIFT-7");
        // the privacy page comes by request, not as a link
        server.settings().remove("privacyLink");
    }

    @Test
    public void eachDialogOpensWithEveryViewItLooksUp() {
        loginAsGuest();
        AppManager app = AppManager.getInstance();
        // The loop starts only once both details have arrived, so the screens that read them see
        // loaded data.
        await("comment and refund info", () -> app.getCommentInfo().getDetail() != null && app.getRefundInfo().getDetail() != null);
        DialogManager dm = DialogManager.getInstance();
        // A list may switch prefix midway; e.g. the refund screen moves from gltgi_refund_ to
        // refund_, so its last id is refund_ll_content.
        for (Screen s : List.of(
                new Screen("yfgesUpdatePswDialog", dm::showUpdatePswDialog, TOP + "zshmo_update_ account_tv Term_of_Service_tv privacy_policy_tv"
                        + " newpassword_et renewpassword_et shownewpassword_iv showrenewpassword_iv confirm_iv protocol_acb"),
                new Screen("yfgesCopyContentDialog", a -> dm.showCopyContentDialog(a, 0),
                        "zshmo_ comment_background common_close_imageview comment_bottom_imageview copy_text"),
                // the coin confirm's and the coin guide's answers hand their pages on before these two show
                new Screen("rsfypFlattaffirmDialog", a -> { app.setCoinConfirm(JsonParser.parseCoinConfirm(OK)); dm.showPayConfirmDialog(a, new OrderInfo()); },
                        "zshmo_flattaffirm_ l_icon_image r_icon_image rl bg icon_img close_icon"),
                new Screen("rsfypOutsGuideDialog", a -> { app.setCoinGuide(JsonParser.parseCoinGuide(OK)); dm.showOutsGuideDialog(a); },
                        "zshmo_outside_ guide_url_image make_sure_image"),
                new Screen("rsfypNoticeDialog", dm::showNoticeDialog, "zshmo_ notice_background notice_close_imageview time_text"),
                new Screen("rsfypAppGuideDialog", dm::showAppGuideDialog, "zshmo_guide_ background closeimage btn"),
                new Screen("rsfypRefundDialog", dm::showRefundDialog, TOP + "gltgi_refund_ close_rel to_service_rel close_btn to_service_btn refund_ ll_content"),
                new Screen("yfgesRelatedPolicyDialog", dm::showRelatedPolicyDialog, TOP + "zshmo_relatedp_ toservice_rl pp_rl account_cancellation"),
                new Screen("rsfypContinueRegisterDialog", a -> dm.showContinueRegisterDialog(a, "ann", "secret1", "Go on?"),
                        "gltgi_ cancel_btn continue_register_btn continue_register_textview"),
                new Screen("yfgesAccountSecurityDialog", a -> dm.showAccountSecurityDialog(a, 2), "zshmo_asecurityr_ continue_btn setapassword_btn"),
                new Screen("pywroParticulardictatelog", a -> dm.showBindMobileDialogWithCode(a, "123456"), TOP + "gltgi_ area_code_text emailbind_emailcode_rl"
                        + " emailbind_account_tv emailbind_emailcode_select gltgi_phonebind_ phone_et phonecode_et btn phonecode_send_btn"),
                new Screen("pywroHumourlesslytrainlog", a -> dm.showEmailBindDialog(a, "a@b.cd"), TOP + "gltgi_emailbind_ btn email_et account_tv"),
                new Screen("pywroLimiterprincipallog", a -> dm.showEmailBindFragmentWithCode(a, "123456"),
                        TOP + "gltgi_emailbind_ account_tv email_et emailcode_et emailcode_send_btn btn"),
                new Screen("pywroHadlhoopedlog", a -> dm.showPhoneBindDialog(a, "+15550100"), TOP + "gltgi_ emailbind_account_tv gltgi_phonebind_ btn phone_et"),
                new Screen("pywroLadenabsenceslog", a -> dm.showPhoneBindFragment(a, "+15550100"),
                        TOP + "gltgi_ emailbind_account_tv gltgi_phonebind_ phone_et next_btn phonecode_send_btn phonecode_et"),
                new Screen("yfgesShowUserCenter", dm::showUserCenterDialog, TOP + "zshmo_ version_tv show_version_iv zshmo_accountp_ account_tv"
                        + " gift_iv bindaccount_rl swtictaccount_ll cs_ll cp_ll rp_ll bindphone_rl bindemail_rl"),
                new Screen("pywroAccesspunishlog", a -> dm.showBindEmailDialog(a, "a@b.cd"),
                        TOP + "gltgi_emailbind_ account_tv email_et eamilcode_et next_btn emailcode_send_btn"),
                new Screen("pywroNlogicUnabletologinDialog", dm::showUnableToLoginDialog, "gltgi_continue_login_btn"),
                new Screen("pywroContinueLoginDialog", a -> dm.showContinueLoginDialog(a, "ann", "secret1", "Go on?"),
                        "gltgi_ cancel_btn continue_login_btn continue_textview"),
                new Screen("yfgesBigTextDialog", a -> dm.showBigTextDialog(a, "1"), TOP + "zshmo_bigtext_ content_wv"))) {
            // Each show gets the game as its activity.
            s.show.accept(game);
            // Waits up to 15 seconds for the dialog to have a view and be showing; a tag that
            // never appears fails the test and names it.
            DialogFragment shown = shown(s.tag);
            String prefix = "";
            for (String word : s.ids.split(" ")) {
                // A word ending in _ replaces the prefix rather than adding to it, so prefixes
                // never stack.
                if (word.endsWith("_")) {
                    prefix = word;
                    continue;
                }
                int id = game.getResources().getIdentifier(prefix + word, "id", game.getPackageName());
                // A zero id means the resources lack the name, which is told apart from the view
                // missing in this dialog; both messages name the tag and the full id.
                assertNotEquals(s.tag + " " + prefix + word, 0, id);
                assertNotNull(s.tag + " " + prefix + word, shown.getView().findViewById(id));
            }
            // Dismissed and settled before the next show, so only one of these dialogs is up at a
            // time.
            dm.dismissDialog(game, s.tag);
            settle(100);
        }
    }

    /** The account switch, the bind page and the password page open before login, the coin guide before its answer. */
    @Test
    public void screensOpenBeforeTheUserOrTheCoinGuideIsThere() {
        DialogManager dm = DialogManager.getInstance();
        // With the user cleared, the first three screens open before any login.
        AppManager.getInstance().setUserData(null);
        for (Screen s : List.of(new Screen("yfgesAccountSwitchDialog", dm::showAccountSwitchDialog, ""),
                new Screen("yfgesAccountBindDialog", dm::showAccountBindDialog, ""),
                new Screen("yfgesUpdatePswDialog", dm::showUpdatePswDialog, ""))) {
            s.show.accept(game);
            shown(s.tag);
            dm.dismissDialog(game, s.tag);
        }
        // The coin guide is cleared only after login, so its screen is checked with a user but
        // with no guide answer.
        loginAsGuest();
        AppManager.getInstance().setCoinGuide(null);
        dm.showOutsGuideDialog(game);
        shown("rsfypOutsGuideDialog");
    }

    /** The privacy page's text reaches its web view as HTML with a base URL, not as URL-encoded data. */
    @Test
    public void privacyPageIsLoadedAsHtml() {
        // The server has no privacyLink, so the text arrives by request and the test waits for
        // loadDataWithBaseURL instead of checking at once.
        DialogManager.getInstance().showBigTextDialog(game, "1");
        WebView page = shown("yfgesBigTextDialog").getView().findViewById(
                game.getResources().getIdentifier("zshmo_bigtext_content_wv", "id", game.getPackageName()));
        await("the privacy page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Privacy policy: this platform keeps"));
    }

    /** A dialog dismissed while the game is in the background, its state saved, is gone when the game comes back. */
    @Test
    public void dialogDismissedInTheBackgroundIsGoneOnReturn() {
        DialogManager.getInstance().showRelatedPolicyDialog(game);
        shown("yfgesRelatedPolicyDialog");
        // The dismissal comes after the state is saved, when the platform FragmentManager refuses
        // a plain commit; the test still expects the dialog gone after the restart.
        controller.pause().stop().saveInstanceState(new Bundle());
        DialogManager.getInstance().dismissDialog(game, "yfgesRelatedPolicyDialog");
        // Runs the posted work, so the dismissal is carried out while the game is still stopped.
        ShadowLooper.shadowMainLooper().idle();
        controller.restart().start().resume();
        // A null here shows the saved state did not bring the dialog back.
        assertNull(game.getFragmentManager().findFragmentByTag("yfgesRelatedPolicyDialog"));
    }

    /** The dialog of that tag, once it shows with its views. */
    private DialogFragment shown(String tag) {
        DialogFragment[] shown = new DialogFragment[1];
        // && short-circuits, so without a fragment or its view the dialog is not asked whether it
        // is showing.
        await(tag, () -> (shown[0] = (DialogFragment) game.getFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getView() != null && shown[0].getDialog().isShowing());
        return shown[0];
    }

    /** The pay and the post page start their web activities, each loading the address that it is given. */
    @Test
    public void webActivitiesLoadTheirPage() {
        // Both activities get the same server page and must each load exactly it.
        String url = server.baseUrl() + "page/privacy";
        AppManager.getInstance().openWebActivity(url, 1);
        assertLoads(Decoratingcruellyity.class, url);
        AppManager.getInstance().openPostActivity(url, 2);
        assertLoads(Postmanusurpersity.class, url);
    }

    private void assertLoads(Class<? extends Activity> page, String url) {
        // getNextStartedActivity takes the started intents in order and removes each, so the
        // second call sees the post page's intent.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Built from the captured intent, so the activity receives the address the SDK passed.
        Activity web = Robolectric.buildActivity(page, started).setup().get();
        // Takes the web view as the first child of the content root, which holds only while the
        // activity sets it as its content view.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
