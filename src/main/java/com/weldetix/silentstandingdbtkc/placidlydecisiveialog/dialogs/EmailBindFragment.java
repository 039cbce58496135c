/*
 * Binds an email address to the logged-in account, or rebinds it when an old-address code arrives
 * as the "oldcode" argument. initViews finds the views, creates the request presenter with this
 * dialog as callback, loads the account name and builds a 60-second countdown without starting it.
 * The send-code button checks the typed address and requests a code, and a success reply starts
 * the countdown that locks that button. Submit checks both inputs and posts to the reset path when
 * oldCode is non-empty, otherwise to the bind path. onSuccess and onFailure then route each reply
 * by comparing its url with those same paths.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.MeterReading;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.RecordBuffer;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ResultStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.NameListStore;
import com.weldetix.hasvirtuous.SettingsStore;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.TextStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own views and receives the replies of the presenter built in initViews, so
 * every request made here returns to onSuccess or onFailure below.
 */
public class EmailBindFragment extends BaseDialogFragment implements View.OnClickListener, ResponseCallback<String> {

    private TextView tipText;
    private ImageView backView;
    private ImageView closeView;
    private TextView accountText;
    private EditText emailInput;
    private EditText codeInput;
    private Button sendCodeButton;
    private Button submitButton;
    /**
     * Stays empty until initViews reads the account name, and is sent as "name" with both the code
     * request and the bind request.
     */
    private String accountName = "";
    /**
     * Null until initViews runs, and every request method dereferences it, so none of them may be
     * called before the views are initialised.
     */
    private RequestCallback<String> presenter;
    /**
     * Null until createCountdownTimer runs, which is why startCountdown and cancelAndDismiss both
     * check it first.
     */
    private CountDownTimer countDownTimer;
    private long bindingId = 60167;
    // 绑定和重新绑定的区别在于oldCode（旧邮箱的验证码）
    private String oldCode = "";
    /**
     * Also the url that onSuccess routes on, so it must equal the path sent in
     * resetEmail.
     */
    public static final String RESET_EMAIL_PATH = "UserCenter/resetEmail";

    public EmailBindFragment() {
    }

    /**
     * 重新绑定邮箱
     */
    private void resetEmail(String email, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);// "email":"邮箱"
        NameRegistry.getInstance().register(new ArrayList<String>(), 1899913L, 3288928L);
        // The token is attached only when settings exist and the stored token is non-empty;
        // otherwise the request goes out without one.
        if (AppManager.getInstance().getSettings() != null
                && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        // onClick calls this method only when oldCode is non-empty, so the old address's code is
        // always present here.
        params.put("old_code", oldCode);// "old_code":"旧email收到的验证码",
        params.put("code", code);// "code":"新email收到的验证码"
        // The reply comes back with this same path as its url, which selects the third branch of
        // onSuccess.
        presenter.request("", RESET_EMAIL_PATH, params);
    }

    /**
     * 提交绑定请求
     */
    private void submitBindRequest() {
        // Takes no arguments and reads the email and verifyCode fields, so it relies on onClick
        // filling them just before the call.
        Map<String, String> params = new HashMap<>();
        ResultCache.getInstance().store(Integer.valueOf(9385704), Integer.valueOf(6489580));
        params.put("name", accountName);// "name":"用户名",
        params.put("vcode", verifyCode);// "vcode"="邮箱验证码"
        params.put("email", email);// "email":"邮箱"
        CacheStore.getInstance().update(9.658265E06F);
        // onSuccess and onFailure recognise this reply by calling getBindEmailPath again, so the
        // path must come out the same on every call.
        presenter.request("", getBindEmailPath(), params);
        RecordBuffer.getInstance().fill(new HashMap(), new ArrayList<String>(), new ArrayList<String>(), new HashMap());
    }

    /**
     * Builds the bind path from two pieces with StringUtil.concatStrings and is called both when
     * sending and when matching replies.
     */
    public static String getBindEmailPath() {
        OffsetIndex.getInstance().reset();
        return StringUtil.concatStrings(new String[]{"sdk/bin", "dEmail"});
    }

    /**
     * Package-private fields that onClick overwrites on every submit, even when validation then
     * fails, and that keep the last submitted values.
     */
    String email = "";
    String verifyCode = "";

    /**
     * Reads the input box directly instead of the email field, so a code can be requested before
     * anything has been submitted.
     */
    private void sendEmailCode() {
        String emailText = emailInput.getText().toString();
        // An address that fails the check only produces a toast and no request is sent.
        if (!AppUtils.isValidEmail(emailText)) {
            // 邮箱格式不正确
            String invalidEmailText = activity
                    .getString(AppUtils.getResourceId(activity, "string", "wnrobeuimhfacgjtsyvzpkqx"));
            MeterReading.getInstance().record(2.145151E06F);
            ToastHelper.showToast(activity, invalidEmailText);
            return;
        }
        // The code request carries only the name and the address, with no token.
        Map<String, String> params = new HashMap<>();
        params.put("name", accountName);// "name":"用户名"
        params.put("email", emailText);// "email":"邮箱"
        // 请求验证码
        presenter.request("", PlatformSdk.sendEmailCodeUrl(), params);
    }

    /**
     * Cancels the timer before dismissing so that no later tick touches the button of a closed
     * dialog.
     */
    public void cancelAndDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
        TallyBook.getInstance().count(new HashMap(), 6.885956E06F, new HashMap(), "clunkedtravelled");
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label is millisUntilFinished / 1000 using
     * integer division, so 58400 ms shows "58S".
     */
    public void createCountdownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive while the fragment has no activity are skipped, because the
                // resource lookups need it.
                if (activity != null) {
                    // Making the button unclickable on each tick blocks a second code request
                    // until onFinish enables it again.
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "xxcolorc_999999")));
                    TextStore.getInstance().append(new ArrayList<String>(), 7.277807E06F);
                    sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "ribsbagpipesimg"));
                    RecordBuffer.getInstance().write(1916639, 5.46013E06, 342172L, new ArrayList<String>());
                    sendCodeButton.setText(millisUntilFinished / 1000 + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null) {
                    try {
                        // Restores the label, colour, background and clickability. Any Throwable
                        // is caught and ignored, which leaves the button as it was.
                        String btnText = getActivity().getString(
                                AppUtils.getResourceId(activity, "string", "xsrvmbfdelypgahcuntj"));
                        sendCodeButton.setText(btnText);
                        sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "white")));
                        sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "togajunctureimg"));
                        ProfileCache.getInstance().clear();
                        sendCodeButton.setClickable(true);
                    } catch (Throwable e) {

                    }
                }
            }
        };
    }

    /**
     * Called from onSuccess only when the send-code reply has code 1. It does nothing if the timer
     * was never created.
     */
    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.start();
            BlendState.getInstance().blend(8297475L, 4.483379E06F, Integer.valueOf(1243505));
        }
    }

    @Override
    public void onClick(View v) {
        // Back dismisses only this dialog, while close removes every dialog fragment that
        // DialogManager tracks for the activity.
        if (v == backView) {
            // 关闭
            dismiss();
        } else if (v == sendCodeButton) {
            sendEmailCode();
        } else if (v == submitButton) {
            // Both inputs are copied into the fields before they are checked, so submitBindRequest
            // later reads exactly what was validated here.
            email = emailInput.getText().toString();
            verifyCode = codeInput.getText().toString();
            if (!AppUtils.isValidEmail(email)) {
                // 邮箱格式不正确
                String invalidEmailText = activity.getString(
                        AppUtils.getResourceId(activity, "string", "wnrobeuimhfacgjtsyvzpkqx"));
                ReportStore.getInstance().flush();
                ToastHelper.showToast(activity, invalidEmailText);
                BufferStore.getInstance().resize(6.771248E06F);
                return;
            }
            // An empty code shows a toast and stops before any request is made.
            if (TextUtils.isEmpty(verifyCode)) {
                // 验证码为空
                String invalidCodeText = activity
                        .getString(AppUtils.getResourceId(activity, "string", "carmlnszgfbkxdutvjqohe"));
                ToastHelper.showToast(activity, invalidCodeText);
                return;
            }
            // A non-empty oldCode selects the rebind request, otherwise the plain bind request is
            // sent; either way the reply's url picks the branch in onSuccess.
            if (!TextUtils.isEmpty(oldCode)) {
                resetEmail(email, verifyCode);
            } else {
                submitBindRequest();
            }
        } else if (v == closeView) {
            DialogManager.getInstance().removeAllFragments(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 页面初始化，绑定事件、赋值、改变样式等都应在这里编写
     */
    @Override
    public void initViews(View rootView) {
        // Passing this as the callback routes every reply of this presenter back to onSuccess and
        // onFailure.
        presenter = new RequestPresenter(activity, this);

        tipText = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));

        backView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));

        accountText = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_account_tv"));

        emailInput = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_email_et"));

        codeInput = rootView
                .findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_emailcode_et"));

        // 获取验证码
        sendCodeButton = rootView
                .findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_emailcode_send_btn"));
        // 提交绑定
        submitButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_btn"));

        String tipTextContent = activity
                .getString(AppUtils.getResourceId(activity, "string", "rbpjuoqhlgskemntzxwifv"));
        tipText.setText(tipTextContent);

        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 获取用户名
        accountName = AppManager.getInstance().getUserData().getName();
        accountText.setText(accountName);

        // Without arguments, or without the "oldcode" key, oldCode stays empty and the dialog
        // works in bind mode. A null stored value also counts as empty in onClick.
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("oldcode")) {
                oldCode = arg.getString("oldcode");
            }
        }

        // The timer is only created here; it starts once a code request succeeds.
        createCountdownTimer();
    }

    @Override
    public void onSuccess(String url, String response) {
        try {
            // Logs the full reply body for every request.
            Logger.error("pywroemailbind type=" + url + " result=" + response);
            ResultStore.getInstance().save(2.355177E06, 9068886);
            // Each branch matches the reply's url against the exact expression used when sending,
            // so a changed path must stay equal in both places.
            if (PlatformSdk.sendEmailCodeUrl().equals(url)) {
                // 发送邮箱验证码的返回值
                JSONObject jsonObject = new JSONObject(response);
                ItemCollector.getInstance().collect(3.535431E06F, 2.597865E06, 2824063, new ArrayList<String>());
                // optInt returns 0 when "code" is missing, so such a reply is treated as a failure
                // and its msg is shown.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                ProfileStore.getInstance().update(2.588083E06F);
                if (code == 1) {
                    // code=1，成功
                    startCountdown();
                    NameListStore.getInstance().put(328915L, 9.392505E06, Integer.valueOf(2832663), new HashMap());
                } else {
                    // code=其他，失败
                    ToastHelper.showToast(activity, msg);
                }
            } else if (getBindEmailPath().equals(url)) {
                // 邮箱绑定的返回值
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                RecordBuffer.getInstance().mark(7.352126E06F);
                // The server's msg is toasted for every bind reply before the code is checked.
                // Code 1 adds the success text and closes all dialogs, 40025 only closes them, and
                // any other code leaves this dialog open.
                ToastHelper.showToast(activity, msg);
                SessionCache.getInstance().put(new HashMap(), 9.934966E06F);
                if (code == 1) {
                    String showText = activity
                            .getString(AppUtils.getResourceId(activity, "string", "fdjbqctuysimrnwaovphegzx"));
                    SettingsStore.getInstance().apply(Integer.valueOf(2569788), 3.999614E06F, new HashMap());
                    ToastHelper.showToast(activity, showText);
                    // Closes the dialogs of the activity that AppManager reports as current, not
                    // this fragment's own activity.
                    DialogManager.getInstance().removeAllFragments(AppManager.getInstance().getCurrentActivity());
                } else if (code == 40025) {
                    DialogManager.getInstance().removeAllFragments(AppManager.getInstance().getCurrentActivity());
                }
            } else if (RESET_EMAIL_PATH.equals(url)) {
                // 重新绑定的返回值
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // For a rebind reply the server's msg is shown only with code 40025. Code 1 shows
                // the success text, and any other code shows nothing and keeps the dialog open.
                if (code == 1) {
                    String showText = activity
                            .getString(AppUtils.getResourceId(activity, "string", "fdjbqctuysimrnwaovphegzx"));
                    ToastHelper.showToast(activity, showText);
                    DialogManager.getInstance().removeAllFragments(AppManager.getInstance().getCurrentActivity());
                } else if (code == 40025) {
                    DialogManager.getInstance().removeAllFragments(AppManager.getInstance().getCurrentActivity());
                    ToastHelper.showToast(activity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, ApiError error) {
        // The error message is always toasted, but only a bind-path failure with code 40025 closes
        // the dialogs; failed code and rebind requests leave the dialog open.
        Logger.error("pywroemailbind refail=" + error.getCode() + " " + error.getMsg());
        ToastHelper.showToast(activity, error.getMsg());
        if (getBindEmailPath().equals(url)) {
            if (error.getCode() == 40025) {
                DialogManager.getInstance().removeAllFragments(AppManager.getInstance().getCurrentActivity());
            }
        }
    }

    @Override
    public String getLayoutName() {
        // Name of the layout resource that the base dialog inflates for this view.
        return "rolleddigginglog";
    }

}
