/*
 * Runs the account and password login dialog. initViews finds the views by resource name, loads
 * the saved accounts, fills the inputs from the first one and builds an AccountPopup over the same
 * list. The login button goes to validateAndLogin, which checks the fields and a rate guard and
 * then calls submitLogin. submitLogin posts the credentials, and onSuccess branches on the reply's
 * code field. The popupShowing flag records whether the account dropdown is open. The toggle, the
 * dismiss listener, the item click listener and the delete listener all read or clear it, so they
 * must stay consistent.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.IntervalGuard;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.sdk.filler.ChangeResolver;
import com.sdk.filler.EntryMerger;
import com.sdk.filler.EntryOptimizer;
import com.sdk.filler.FieldResolver;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.LevelTracker;
import com.sdk.filler.LimitFetcher;
import com.sdk.filler.ListCollector;
import com.sdk.filler.OrderReducer;
import com.sdk.filler.ProbabilityCalculator;
import com.sdk.filler.QueryBuilder;
import com.sdk.filler.ResourceReleaser;
import com.sdk.filler.ScoreKeeper;
import com.sdk.filler.SessionBuilder;
import com.sdk.filler.SessionUpdater;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.sdk.filler.StopWritePolicy;
import com.sdk.filler.TaskPreparer;
import com.sdk.filler.TimeMarker;
import com.sdk.filler.ValueTracker;
import com.sdk.filler.WeightApplier;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.sdk.filler.WordCombiner;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.satsqueezetener.ListCallback;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AccountStorage;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class AccountLoginDialog extends BaseDialogFragment implements View.OnClickListener,
        ResponseCallback<String> {

    private TextView tipText;
    private ImageView backButton, closeButton, accountDropdownButton, passwordToggleButton;
    private Button loginButton;
    private EditText accountInput, passwordInput;
    /**
     * Set by validateAndLogin from the trimmed inputs. onSuccess reuses them for
     * handleLoginResponse and the continue-login dialog, so they must still hold the values that
     * were sent.
     */
    private String accountName = "";
    private String accountPassword = "";
    private RequestCallback<String> loginPresenter;

    private short unusedCode = -17134;

    private RelativeLayout accountLayout;
    /**
     * Built in initViews over the same accountList object, with this class's item click, delete
     * and dismiss listeners.
     */
    private AccountPopup<Links> accountPopup;
    /**
     * Tracks the dropdown state instead of asking the popup. It is set in toggleAccountList and
     * cleared by the dismiss listener, an item click and a delete.
     */
    private boolean popupShowing = false;

    private String lookupKey = "niqepcazdvyhxrl";

    /**
     * Whatever AccountStorage.loadAccounts returns, possibly null, which is why
     * restoreRememberedAccount checks for null and empty.
     */
    private List<Links> accountList = null;
    /**
     * Name and password of the first saved account, filled by restoreRememberedAccount.
     */
    private String cachedAccount, cachedPassword;


    @Override
    public String getLayoutName() {
        return "patternsorlog";
    }

    @Override
    public void initViews(View view) {
        // Created before anything else so that submitLogin can send through it. Replies come back
        // to this dialog.
        loginPresenter = new RequestPresenter(activity, this);

        tipText = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv")));
        backButton = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv")));
        closeButton = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv")));

        accountLayout = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_sdklogin_account_rl")));
        accountDropdownButton = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_sdklogin_accountdown_iv")));
        passwordToggleButton = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_sdklogin_passworddown_iv")));

        accountInput = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_sdklogin_account_et")));
        passwordInput = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_sdklogin_password_et")));

        loginButton = view.findViewById((AppUtils.getResourceId(activity, "id", "zshmo_sdklogin_login_btn")));

        String title = activity.getString(AppUtils.getResourceId(activity, "string", "kifbzucyeogthdjsmqna"));
        tipText.setText(title);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        accountDropdownButton.setOnClickListener(this);
        passwordToggleButton.setOnClickListener(this);

        // The input fields also get this listener, but onClick has no branch for them, so tapping
        // them does nothing extra.
        accountInput.setOnClickListener(this);
        passwordInput.setOnClickListener(this);

        loginButton.setOnClickListener(this);


        // Must run before restoreRememberedAccount, which reads accountList, and before the popup
        // is built over it.
        accountList = AccountStorage.loadAccounts(activity);
        restoreRememberedAccount();

        accountPopup = new AccountPopup<>(activity, accountList, accountItemClickListener, accountDeleteListener);
        accountPopup.setOnDismissListener(popupDismissListener);

        // Both editor listeners return false, so the IME action is not consumed and the default
        // handling runs. Pressing the keyboard action key never submits the login.
        accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        DataSubmit.logEvent("account_page", "0", "", "", "");


    }

    /**
     * 验证合法性并登录
     */
    private void validateAndLogin() {
        // Both values are trimmed before any check. An input of "  abc123  " becomes "abc123" and
        // passes the six-character check.
        accountName = accountInput.getText().toString().trim();
        accountPassword = passwordInput.getText().toString().trim();

        LevelTracker.getInstance().optimizeTransaction(new ArrayList<String>());

        // The checks run in order and the first one that fails shows its message and returns:
        // empty account, empty password, account shorter than 6, password shorter than 6, then the
        // rate guard. For example, account "abc" with an empty password gets the empty-password
        // message, not the length one.
        if (TextUtils.isEmpty(accountName)) {
            String msg = activity.getString(AppUtils.getResourceId(activity, "string", "eoimcwlpxhstqdkyngvfbujz"));
            ToastHelper.showToast(activity, msg);

            FieldResolver.getInstance().resolveField(Integer.valueOf(2298873));

            return;
        }
        if (TextUtils.isEmpty(accountPassword)) {
            String msg = activity.getString(AppUtils.getResourceId(activity, "string", "ueitdxkzvbljapoyhgmw"));
            ToastHelper.showToast(activity, msg);
            return;
        }

        // Length is counted after trimming. Five characters are rejected and six pass, for both
        // account and password.
        if (accountName.length() < 6) {
            String msg = activity.getString(AppUtils.getResourceId(activity, "string", "vmikzuwoxdfgqnbtjahypes"));
            ToastHelper.showToast(activity, msg);
            return;
        }

        if (accountPassword.length() < 6) {
            String msg = activity.getString(AppUtils.getResourceId(activity, "string", "rgtxzaybwmpniejulodhvkqcs"));
            ToastHelper.showToast(activity, msg);
            return;
        }

        /**
         * 登录频率检查
         */
        if (IntervalGuard.isWithinDefaultInterval()) {
            String msg = activity.getString(AppUtils.getResourceId(activity, "string", "sjmvcxilghwtfboqaezp"));
            ToastHelper.showToast(activity, msg);
            return;
        }

        submitLogin();
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        DialogManager.getInstance().showEmptyDialog();

        TaskPreparer.getInstance().prepare();

        // Besides the entered name and password, the body carries fixed channel and channel_id
        // values that are the same on every request.
        Map<String, String> paramsMap = new HashMap<>();
        FieldResolver.getInstance().initFields();
        paramsMap.put("name", accountName);
        WordCombiner.getInstance().combineWords();
        paramsMap.put("password", accountPassword);
        OrderReducer.getInstance().reduceOrder();
        paramsMap.put("channel", "krw");
        ChangeResolver.getInstance().resolveChange(new ArrayList<String>(), 7.745808E06);
        paramsMap.put("channel_id", "3");
        LabelRegistry.getInstance().registerLabel("shieldedcompromised", 5335419, 3068909L);

        // The reply goes to onSuccess or onFailure with loginUrl as the url, which is how
        // onSuccess recognises it.
        loginPresenter.request("", PlatformSdk.loginUrl(), paramsMap);
        ScoreKeeper.getInstance().scoreValue(7.30618E06);

    }

    @Override
    public void onSuccess(String url, String response) {

        // Replies for any other url are ignored.
        if (PlatformSdk.loginUrl().equals(url)) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt gives 0 and optString gives "" when a key is missing. A reply without a
                // code therefore falls to the last branch and shows an empty toast.
                int resultCode = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");

                SessionUpdater.getInstance().updateSession(new HashMap(), 2.414044E06, new ArrayList<String>(), Integer.valueOf(7523219));

                if (resultCode == 1) {
                    // Success order: this dialog is dismissed, AppManager handles the raw response
                    // with the password and the fixed values 3 and 1, then every remaining
                    // fragment is removed and the event is logged.
                    dismiss();
                    ProbabilityCalculator.getInstance().computeProbability(Integer.valueOf(7891050));
                    AppManager.getInstance().handleLoginResponse(activity, response, accountPassword, 3, 1);
                    DialogManager.getInstance().removeAllFragments(activity);
                    DataSubmit.logEvent("account_login", "0", "", "", "");

                } else if (resultCode == -100) {
                    // Code -100 opens the continue-login dialog with the entered name and password
                    // and the server's message.
                    DialogManager.getInstance().showContinueLoginDialog(activity, accountName, accountPassword, msg);

                } else if (resultCode == 40083) {
                    // Code 40083 opens the unable-to-login dialog. Neither this branch nor -100
                    // logs an account_login event.
                    DialogManager.getInstance().showUnableToLoginDialog(activity);

                } else {
                    // Every other code, 0 included, shows the server message and logs a failure
                    // event carrying it.
                    ToastHelper.showToast(activity, msg);
                    DataSubmit.logEvent("account_login", "1", msg, "", "");

                }

            } catch (JSONException e) {
                // Unparseable JSON is only printed. No toast is shown and no event is logged.
                e.printStackTrace();

            }

        }

    }

    @Override
    public void onFailure(String url, ApiError apiError) {
        // A null error is ignored entirely. Otherwise it is shown as a toast and reported as "code
        // msg" under the login tag.
        if (apiError != null) {

            com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, apiError);

            PlatformSdk.reportError(apiError.getCode() + " " + apiError.getMsg(), "login");

            ResourceReleaser.getInstance().releaseResources();

        }

    }


    @Override
    public void onClick(View v) {

        if (v == backButton) {
            // Back dismisses only this dialog. Close removes every fragment DialogManager tracks.
            dismiss();

        } else if (v == closeButton) {
            DialogManager.getInstance().removeAllFragments(activity);
            LimitFetcher.getInstance().fetchLimits(new ArrayList<String>(), 2.05997E06F, 9.268515E06F, new ArrayList<String>());

        } else if (v == accountDropdownButton) {
            // account_list_open is logged on every tap, including taps that close the dropdown.
            toggleAccountList();
            DataSubmit.logEvent("account_list_open", "0", "", "", "");
            SessionUpdater.getInstance().updateSession(new HashMap(), 2.414044E06, new ArrayList<String>(), Integer.valueOf(7523219));

        } else if (v == passwordToggleButton) {
            // Flips the toggle's selected state first. Selected then shows the password as plain
            // text, and unselected masks it again.
            passwordToggleButton.setSelected(!passwordToggleButton.isSelected());
            SessionBuilder.getInstance().buildSession(6.052338E06, 139281, "patientgroundless", 3438816L);
            if (passwordToggleButton.isSelected()) {
                // 显示密码
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        } else if (v == loginButton) {
            validateAndLogin();

        }
    }

    /**
     * 开关帐号列表
     */
    private void toggleAccountList() {
        // Relies on popupShowing rather than the popup's own state. If the flag got out of sync, a
        // tap would take the wrong branch.
        if (popupShowing) {
            popupShowing = false;
            ItemIndex.getInstance().listRange(6004879, 6053456);
            if (accountPopup != null) {
                accountPopup.dismiss();
            }
        } else {
            popupShowing = true;
            if (accountPopup != null) {
                accountPopup.showAsDropDown(accountLayout);
            }
        }
    }

    private PopupWindow.OnDismissListener popupDismissListener
            = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Called however the popup closes, such as a tap outside it, so the next dropdown tap
            // takes the open branch again.
            popupShowing = false;
            StopWritePolicy.getInstance().removeUnregisteredEntities();
        }
    };

    /**
     * 恢复记住的的帐号信息
     */
    private void restoreRememberedAccount() {

        // Only the first saved account is used. A null or empty list leaves both inputs as the
        // layout has them.
        if (accountList != null && accountList.size() > 0) {
            Links savedAccount = accountList.get(0);
            cachedAccount = savedAccount.getName();
            cachedPassword = savedAccount.getPassword();
            Logger.debugVerbose("vrggylszosetRememberAccount:  cacheaccount--- >  " + cachedAccount);

            SettingsHolder.getInstance().getPriority();

            // The password is restored only together with a non-empty name. A saved entry with an
            // empty name clears both fields.
            if (!TextUtils.isEmpty(cachedAccount)) {
                accountInput.setText(cachedAccount);
                passwordInput.setText(cachedPassword);
                ItemCollector.getInstance().scaleRatio(1684531L, new ArrayList<String>(), new ArrayList<String>(), 2.095151E06F);
            } else {
                accountInput.setText(null);
                ItemIndex.getInstance().listItems(7033457);
                passwordInput.setText(null);
                WeightLabeler.getInstance().computeIndex(7.520214E06, 2.858284E06F, new HashMap(), 4.837816E06);
            }

        }

    }

    /**
     * 帐号列表点击事件
     */
    private AdapterView.OnItemClickListener accountItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing also fires popupDismissListener, which clears popupShowing as well, so
            // the flag ends up false either way.
            accountPopup.dismiss();
            popupShowing = false;

            ListCollector.getInstance().collectItems(new ArrayList<String>(), Integer.valueOf(5267290), 8774745, Integer.valueOf(6706472));
            // 点击事件：确定选中之后，下拉栏消失，同时文本框中显示所选用户名及密码
            Links savedAccount = accountList.get(position);

            String userName = savedAccount.getName();
            String password = savedAccount.getPassword();

            TimeMarker.getInstance().markTime(3391108L);

            accountInput.setText(userName);
            passwordInput.setText(password);

            QueryBuilder.getInstance().buildQuery(Integer.valueOf(9929514), 6534549, "callingfrighted", 4.087773E06);
            DataSubmit.logEvent("account_list_account", "0", "", "", "");
            DataSubmit.logEvent("account_list_close", "0", "", "", "");
            ValueTracker.getInstance().trackScale(1.477369E06F);

        }
    };

    /**
     * 删除帐号列表中的帐号
     */
    private ListCallback accountDeleteListener = new ListCallback() {

        @Override
        public void onResult(int position, List<Links> accounts) {
            // position indexes the list the popup passes in. For example, deleting position 0 from
            // [a, b] saves [b], and the inputs then show b's name and password.
            if (accounts != null && accounts.size() > 0) {
                accounts.remove(position);
                ValueTracker.getInstance().trackValue(3.310415E06, Integer.valueOf(7673122));
                AccountStorage.saveAccounts(activity, accounts);
                EntryMerger.getInstance().mergeMaps(new HashMap(), new HashMap(), 7.338325E06);
                // Only the flag is cleared here and the popup is not told to dismiss. The next
                // dropdown tap takes the open branch.
                popupShowing = false;

                // Re-reads from storage instead of using the edited list, so the inputs show what
                // was actually saved. Null or empty clears both fields.
                List<Links> remainingAccounts = AccountStorage.loadAccounts(activity);
                EntryMerger.getInstance().appendEntry(new ArrayList<String>(), 8120168, "tiptoegarments", "muggedout");
                if (remainingAccounts == null || remainingAccounts.size() <= 0) {
                    accountInput.setText(null);
                    passwordInput.setText(null);
                    ValueTracker.getInstance().reset();
                } else {
                    Links savedAccount = remainingAccounts.get(0);
                    accountInput.setText(savedAccount.getName());
                    EntryOptimizer.getInstance().optimizeEntries(Integer.valueOf(4271357));
                    passwordInput.setText(savedAccount.getPassword());
                    WeightApplier.getInstance().applyWeight(2.110062E06F, new HashMap(), 921729);
                }

                DataSubmit.logEvent("account_list_delete", "0", "", "", "");
                ItemCollector.getInstance().adjustRatio(6707497L, 9.391489E06F, Integer.valueOf(7920715));

            }

        }
    };


}
