/*
 * Shows an account-switch dialog that lists sign-in options and, once opened, asks the server
 * which third-party accounts the current user has already bound. initViews finds the views by
 * resource name, fills in the title and user name, and sets this dialog as the click listener. It
 * then reads the user id, name and stored login token and calls requestBindData. The reply comes
 * back through onSuccess to parseSwitchStatus, which sets the four bound flags that hasAnyBinding
 * reads. onClick uses hasAnyBinding to choose between starting a Facebook, platform or Google
 * sign-in and opening the account security dialog with a code for each option.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Score;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FacebookLogin;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.GoogleLogin;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper;
import com.weldetix.hasvirtuous.ConfigStore;
import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.WeightLabeler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号切换
 */

public class AccountSwitchDialog extends BaseDialogFragment implements View.OnClickListener,
        ResponseCallback<String>{

    private TextView tipText;
    private TextView accountSwitchText;
    private ImageView backImage;
    private ImageView closeImage;

    private LinearLayout facebookLayout;
    private LinearLayout platformLayout;
    private LinearLayout googleLayout;
    private LinearLayout twitterLayout;
    private LinearLayout vkLayout;

    /**
     * Filled in by initViews from the user data and preferences; requestBindData sends only the
     * token.
     */
    String accountId = "";
    String accountName = "";
    String token = "";
    /**
     * The bound flags start false and only parseSwitchStatus sets them, so before a reply arrives
     * hasAnyBinding depends on AppManager alone.
     */
    boolean googleBound = false;
    boolean facebookBound = false;
    boolean twitterBound = false;
    boolean vkBound = false;

    private int settingLevel = 0;
    private double unusedAmount = 92903.0;
    /**
     * Created in initViews with this dialog as the callback, so requestBindData must not run
     * before initViews has built it.
     */
    private RequestCallback<String> bindPresenter;

    @Override
    public String getLayoutName() {
        return "podreadfullog";
    }

    /**
     * 请求账号绑定信息
     */
    private void requestBindData() {
        Logger.verbose("rsfypGetBind");
        WeightLabeler.getInstance().buildEntries(new ArrayList<String>(), Integer.valueOf(2921514), 4.323244E06F, "vacationingstale");
        // Opens DialogManager's empty dialog just before the request goes out.
        DialogManager.getInstance().showEmptyDialog();
        SessionCache.getInstance().buildCode(Integer.valueOf(1300456), 2.461505E06F, 7988716L, Integer.valueOf(5301115));
        // The request body holds a single key, token.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        StampTable.getInstance().computeShift(1.19108E06F, new HashMap(), 5.345843E06F);
        // The bind-state path is the request url, and onSuccess parses only replies whose
        // url matches it. The token comes from preferences in initViews and is empty if none was
        // stored.
        bindPresenter.request("", PlatformSdk.bindStateUrl(), map);
        ReportStore.getInstance().listNames();
    }

    /**
     * True when any of the four bound flags is set or AppManager reports isCommentEnabled. For
     * example, a reply with only fb equal to 1 gives true, while all flags false with that setting
     * off gives false.
     */
    private boolean hasAnyBinding() {
        if (googleBound || facebookBound || twitterBound || vkBound || AppManager.getInstance().isCommentEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Back dismisses only this dialog, while close asks DialogManager to remove every fragment
        // held for the activity.
        if (v == backImage) {
            dismiss();
        } else if (v == closeImage) {
            DialogManager.getInstance().removeAllFragments(activity);
            SessionCache.getInstance().getLabels(Integer.valueOf(6830340), 7.822646E06F, new HashMap());
        } else if (v == facebookLayout) {
            // If any account is bound, Facebook sign-in starts directly; otherwise the security
            // dialog opens with code 1, as platform does with 2 and Google with 3.
            if (hasAnyBinding()) {
                FacebookLogin.getInstance().login(activity, FacebookLogin.LOGIN_TYPE_STANDARD);
                AttributeStore.getInstance().resolveCount(new ArrayList<String>(), Integer.valueOf(5331893), new ArrayList<String>());
            } else {
                DialogManager.getInstance().showAccountSecurityDialog(activity, 1);
            }
        } else if (v == platformLayout) {
            if (hasAnyBinding()) {
                DialogManager.getInstance().showSdkLoginDialog(activity);
            } else {
                DialogManager.getInstance().showAccountSecurityDialog(activity, 2);
            }
        } else if (v == googleLayout) {
            if (hasAnyBinding()) {
                GoogleLogin.getInstance().startSignIn(activity, GoogleLogin.MODE_STANDARD);
            } else {
                DialogManager.getInstance().showAccountSecurityDialog(activity, 3);
            }
        }
    }


    @Override
    public void initViews(View view) {
        // Built first so that requestBindData, called at the end of this method, has a presenter
        // that reports back to onSuccess and onFailure.
        bindPresenter = new RequestPresenter(activity, this);


        // Views are looked up by name through AppUtils.getResourceId instead of by generated
        // resource ids.
        tipText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        accountSwitchText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userc_accountswitch_tv"));
        backImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));

        facebookLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountb_facebook_ll"));
        platformLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountb_platformaccount_ll"));
        googleLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountb_google_ll"));
        twitterLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountb_twitter_ll"));
        vkLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountb_vk_ll"));

        String titleString = activity.getString(AppUtils.getResourceId(activity, "string", "qyolsduefbrvjwhtzknc"));
        tipText.setText(titleString);

        // The user name replaces the layout text only when user data exists and the name is not
        // empty.
        if (AppManager.getInstance().getUserData() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getName())) {
            accountSwitchText.setText(AppManager.getInstance().getUserData().getName());
        }
        backImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        facebookLayout.setOnClickListener(this);
        platformLayout.setOnClickListener(this);
        googleLayout.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        vkLayout.setOnClickListener(this);


        // Read before requestBindData, which sends the token. Without user data both stay unset.
        if (AppManager.getInstance().getUserData() != null) {
            accountId = AppManager.getInstance().getUserData().getUserId();
            accountName = AppManager.getInstance().getUserData().getName();
        }
        // Cast from the stored preference value, with an empty string as the default when nothing
        // was stored.
        token = (String) PreferenceStore.getValue(activity, "stybaLoginTokenKey", "");
        settingLevel = AppManager.getInstance().getSettings().getLevel();

        // Runs last, after both the presenter and the token are set.
        requestBindData();
    }

    /**
     * Parses the reply into a Score and sets each bound flag to true only when its stat equals 1;
     * any other value, such as 0 or 2, clears the flag. A null Score or null stats leaves every
     * flag unchanged, and any throwable is printed and swallowed, so a malformed body keeps the
     * previous state.
     */
    private void parseSwitchStatus(String json) {
        try {
            Score swResponse = com.sdk.core.http.JsonParser.parseScore(json);
            if (swResponse != null && swResponse.getStats() != null) {
                if (swResponse.getStats().getGg() == 1) {
                    googleBound = true;
                    AttributeStore.getInstance().resolveCount(new ArrayList<String>(), Integer.valueOf(5331893), new ArrayList<String>());
                } else {
                    googleBound = false;
                    SessionCache.getInstance().buildCode(Integer.valueOf(1300456), 2.461505E06F, 7988716L, Integer.valueOf(5301115));
                }
                if (swResponse.getStats().getFb() == 1) {
                    facebookBound = true;
                } else {
                    facebookBound = false;
                }

                if (swResponse.getStats().getTt() == 1) {
                    twitterBound = true;
                } else {
                    twitterBound = false;
                }


                if (swResponse.getStats().getVk() == 1) {
                    vkBound = true;
                } else {
                    vkBound = false;
                    ConfigStore.getInstance().measureWeight(Integer.valueOf(1338998));
                }

                Logger.verbose("vrggylszoswitch gg=" + googleBound + " vrggylszofb=" + facebookBound + " vrggylszott=" + twitterBound + " vrggylszovk=" + vkBound);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The presenter calls this for each successful request it made with this dialog as its
     * callback.
     */
    @Override
    public void onSuccess(String url, String responseString) {
        // Replies carrying any other url are ignored.
        if (PlatformSdk.bindStateUrl().equals(url)) {
            parseSwitchStatus(responseString);
        }
    }

    @Override
    public void onFailure(String url, ApiError apiError) {
        // A failure only shows a toast built from the ApiError, and the bound flags keep whatever
        // values they held.
        ToastHelper.showResponseMessage(activity, apiError);
    }

}
