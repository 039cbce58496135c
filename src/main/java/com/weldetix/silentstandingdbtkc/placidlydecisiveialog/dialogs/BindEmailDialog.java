/*
 * Shows the signed-in account's name and a given email, lets the user request an email
 * verification code, and submits the typed code for checking. Taps arrive in onClick. The send
 * button posts to the reset-code endpoint and the next button posts to the check-code endpoint,
 * both through the same RequestPresenter. Both replies come back to onSuccess, which tells them
 * apart by URL. A reset reply with code 1 starts a 60-second countdown that locks the send button,
 * and a check reply with code 1 opens the next binding dialog with the same code. initViews must
 * run first, because it creates the presenter and the timer that the other methods use.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;

/**
 * Acts as the click listener for all four buttons and as the callback for its own presenter, so
 * every request reply is routed into this one class.
 */
public class BindEmailDialog extends BaseDialogFragment implements ResponseCallback<String>, View.OnClickListener {

    private static final String TAG = "TjirdreplaceBindEmailyo";
    private Button nextButton;
    private EditText emailCodeInput;
    private TextView accountText;
    private TextView emailText;
    private String accountName = "";
    private String email = "";
    /**
     * Overwritten from the input on every click, whichever button was tapped; onSuccess forwards
     * the value held at the most recent click.
     */
    private String verifyCode;
    private Button sendCodeButton;
    private CountDownTimer countDownTimer;
    /**
     * Both endpoint strings are also compared with equals in onSuccess, so a reply is matched only
     * when the presenter reports back the exact same path.
     */
    private final String checkCodeUrl = "user/checkCode";
    private final String resetEmailCodeUrl = "UserCenter/resetEmailCode";
    private RequestCallback<String> requestHelper;
    private View backButton;
    private TextView tipText;
    private View closeButton;

    @Override
    public String getLayoutName() {
        return "whimdominionslog";
    }

    /**
     * The token is added only when settings exist and the token is non-empty; otherwise the
     * request goes out with empty parameters. The countdown is not started here, only after the
     * server answers with code 1.
     */
    public void sendEmailCode() {
        Map<String, String> params = new HashMap<>();
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        requestHelper.request("", resetEmailCodeUrl, params);
    }

    public void initCountDownTimer(){
        // Runs 60 000 ms in 1000 ms ticks; integer division drops the fraction, so 59 400 ms
        // remaining is shown as "59S".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update when the dialog has lost its activity, so ticks arriving after
                // detach touch no resources.
                if (activity != null){
                    // Making the button unclickable stops new send requests until onFinish
                    // restores it.
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "xxcolorc_999999")));
                    sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "ribsbagpipesimg"));
                    sendCodeButton.setText(millisUntilFinished/1000 + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null){
                    // Restores the send button's label, colours and clickability after the 60
                    // seconds; any error raised while doing so is swallowed.
                    try {
                        String next = getActivity().getString(AppUtils.getResourceId(activity, "string", "xsrvmbfdelypgahcuntj"));
                        sendCodeButton.setText(next);
                        sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "white")));
                        sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "togajunctureimg"));
                        sendCodeButton.setClickable(true);
                    } catch (Throwable e) {
                    }
                }
            }
        };
    }

    public void startCountDown(){
        // Does nothing if initViews has not yet created the timer.
        if (countDownTimer != null){
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        verifyCode = emailCodeInput.getText().toString();
        if (v == sendCodeButton) {
            sendEmailCode();
        } else if (v == nextButton) {
            // An empty code shows a hint toast and sends no request.
            if (!TextUtils.isEmpty(verifyCode)) {
                submitVerifyCode(verifyCode);
            } else {
                String tip = activity.getString(AppUtils.getResourceId(activity, "string", "carmlnszgfbkxdutvjqohe"));
                ToastHelper.showToast(activity, tip);
            }
        } else if (v == backButton) {
            // Back dismisses only this dialog, while close asks DialogManager to remove every
            // fragment on the activity.
            dismiss();
        } else if (v == closeButton) {
            DialogManager.getInstance().removeAllFragments(activity);
        }
    }

    @Override
    public void initViews(View v) {
        // Created before any listener is set, so the first click already has a presenter to send
        // through.
        requestHelper = new RequestPresenter(activity, this);
        accountText = v.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_account_tv"));
        emailText = v.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_email_et"));
        emailCodeInput = v.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_eamilcode_et"));
        nextButton = v.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_next_btn"));
        closeButton = (ImageView) v.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        sendCodeButton = v.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_emailcode_send_btn"));
        backButton = v.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        tipText = v.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // This name is both displayed and later sent as the "name" parameter of the check request.
        accountName = AppManager.getInstance().getUserData().getName();
        accountText.setText(accountName);
        String tip = activity.getString(AppUtils.getResourceId(activity, "string", "rbpjuoqhlgskemntzxwifv"));
        tipText.setText(tip);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        Bundle bundle = getArguments();
        // The email from the arguments is only displayed; no request in this class sends it.
        if (bundle != null && bundle.containsKey("email")) {
            email = bundle.getString("email");
            if (!TextUtils.isEmpty(email)) {
                emailText.setText(email);
            }
        }
        // The timer is only built here; it runs once a reset request succeeds.
        initCountDownTimer();
    }

    private void submitVerifyCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("name", accountName);
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        params.put("verify_value", code);
        params.put("verify_type", "2");
        // Keep the token and the verification code out of the log
        Map<String, String> logged = new HashMap<>(params);
        logged.remove("token");
        logged.remove("verify_value");
        Log.e(TAG, "pywroConfirmnext: 请求参数 " +new Gson().toJson(logged));
        requestHelper.request("", checkCodeUrl, params);
    }


    @Override
    public void onSuccess(String url, String response) {
        if (checkCodeUrl.equals(url)) {
            try {
                JSONObject json = new JSONObject(response);
                int code = json.optInt("code");
                String msg = json.optString("msg");
                // optInt yields 0 when "code" is missing, so a missing or non-1 code does nothing
                // and shows no message.
                if (code == 1){
                    DialogManager.getInstance().showEmailBindFragmentWithCode(activity, verifyCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (resetEmailCodeUrl.equals(url)){
            try {
                JSONObject json = new JSONObject(response);
                int code = json.optInt("code");
                String msg = json.optString("msg");
                if (code == 1){
                    startCountDown();
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(String url, ApiError error) {
        // A null error is ignored without feedback.
        if (error != null) {
            com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, error);
        }
    }
}
