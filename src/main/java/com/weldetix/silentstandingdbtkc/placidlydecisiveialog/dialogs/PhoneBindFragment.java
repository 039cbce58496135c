/*
 * Checks a verification code for the logged-in account before opening the bind-mobile dialog.
 * initViews finds the views, shows the account name and any "phone" argument, and builds a
 * 60-second countdown. The send button requests a code using only the account token, and a code-1
 * reply starts the countdown that locks it. The next button posts the typed code, and a code-1
 * check reply passes that code to DialogManager to open the next dialog. Replies are routed by
 * matching their url against the two path fields used to send them.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 *
 */
public class PhoneBindFragment extends BaseDialogFragment implements View.OnClickListener, ResponseCallback<String> {

    private TextView tipText;
    private Button nextButton;
    private Button sendCodeButton;
    private View backView;
    private View closeView;
    private TextView accountLabel;
    private TextView phoneField;
    private EditText codeInput;
    private CountDownTimer countDownTimer;
    /**
     * Refreshed from the input on every click and read by onSuccess after a successful check, so
     * it holds the field's content at the most recent click.
     */
    private String inputCode;
    private String accountName = "";
    private String phone = "";
    private RequestCallback<String> presenter;
    /**
     * The two path fields are sent as request urls and are also the keys that onSuccess matches
     * replies against.
     */
    private final String resetPhoneCodeUrl = "UserCenter/resetPhoneCode";
    private final String checkCodeUrl = "UserCenter/checkCode";

    public PhoneBindFragment() {
    }

    /**
     * Sends no phone number, only the token, and only when settings exist and the token is
     * non-empty.
     */
    public void sendPhoneCode() {
        Map<String, String> params = new HashMap<>();
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        // 发送验证码
        presenter.request("", resetPhoneCodeUrl, params);
    }

    /**
     * Counts down 60000 ms in 1000 ms steps and shows whole seconds left, so 42900 ms shows "42S",
     * while the button stays unclickable.
     */
    public void createCountdownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (activity != null) {
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "xxcolorc_999999")));
                    sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "ribsbagpipesimg"));
                    sendCodeButton.setText(millisUntilFinished / 1000 + "S");
                }
            }

            @Override
            public void onFinish() {
                // Any Throwable while restoring the button is swallowed, so a failure here leaves
                // the button in its counting state.
                if (activity != null) {
                    try {
                        String btnText = getActivity().getString(
                                AppUtils.getResourceId(activity, "string", "xsrvmbfdelypgahcuntj"));
                        sendCodeButton.setText(btnText);
                        sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "white")));
                        sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "togajunctureimg"));
                        sendCodeButton.setClickable(true);
                    } catch (Throwable e) {

                    }
                }
            }
        };
    }

    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Read before routing, so clicks on back, close or send also update inputCode.
        inputCode = codeInput.getText().toString();
        if (v == sendCodeButton) {
            sendPhoneCode();
        } else if (v == nextButton) {
            // An empty code only shows a toast and no check request is sent.
            if (!TextUtils.isEmpty(inputCode)) {
                // 提交验证码与接口
                submitCode(inputCode);
            } else {
                // 提示
                String inputCodeText = activity
                        .getString(AppUtils.getResourceId(activity, "string", "carmlnszgfbkxdutvjqohe"));
                ToastHelper.showToast(activity, inputCodeText);
            }
        } else if (v == backView) {
            dismiss();
        } else if (v == closeView) {
            // Close removes every tracked dialog fragment, whereas back dismisses only this one.
            DialogManager.getInstance().removeAllFragments(activity);
        }
    }

    @Override
    public void initViews(View rootView) {
        presenter = new RequestPresenter(activity, this);

        tipText = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));

        phoneField = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phone_et"));

        accountLabel = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_account_tv"));

        nextButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_next_btn"));

        sendCodeButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phonecode_send_btn"));

        nextButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_next_btn"));
        codeInput = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phonecode_et"));

        backView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));

        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        String accountTipText = activity
                .getString(AppUtils.getResourceId(activity, "string", "mwiojufqgrclavshzxkpdny"));
        tipText.setText(accountTipText);

        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        // 默认获取当前登录的用户名
        accountName = AppManager.getInstance().getUserData().getName();
        accountLabel.setText(accountName);

        // The phone argument is optional and shown only when non-empty; no request in this class
        // sends it.
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("phone")) {
                phone = arg.getString("phone");
                if (!TextUtils.isEmpty(phone)) {
                    phoneField.setText(phone);
                }
            }
        }

        // The timer is created but not started; the send-code reply starts it.
        createCountdownTimer();
    }

    /**
     * Sends the account name, the token under the same condition as sendPhoneCode, and the typed
     * code.
     */
    private void submitCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("name", accountName);// "name":"用户名",
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        params.put("code", code);// "code":"验证码"

        // 校验验证码
        presenter.request("", checkCodeUrl, params);
    }

    @Override
    public void onSuccess(String url, String response) {
        if (resetPhoneCodeUrl.equals(url)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // Only code 1 starts the countdown; otherwise the server's msg is shown in a short
                // Toast and the button stays usable.
                if (code == 1) {
                    // code=1，成功
                    startCountdown();
                } else {
                    // code=其他，失败
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (checkCodeUrl.equals(url)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // Only code 1 moves on. Any other check result is silent and the dialog stays
                // open.
                if (code == 1) {
                    // code=1，成功
                    DialogManager.getInstance().showBindMobileDialogWithCode(activity, inputCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String url, ApiError error) {
        // Failures with a null error are ignored; otherwise the message is shown and the dialog
        // stays open.
        if (error != null) {
            com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, error);
        }
    }

    @Override
    public String getLayoutName() {
        // Name of the layout resource the base dialog inflates for this view.
        return "realinstrumentslog";
    }

}
