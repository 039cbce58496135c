/*
 * Asks the user to confirm a login for a name and password passed in as arguments, showing a
 * message and offering continue or cancel. Continue posts the credentials to "sdk/login" with
 * fixed channel values, and the RequestPresenter answers through onSuccess or onFailure. When code
 * is 1, the response goes to AppManager, every dialog is removed, and a success event is logged.
 * Otherwise the server message is shown and a failure event is logged, leaving the dialog open for
 * another try.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ResourceUtil;
import com.sdk.core.http.DataSubmit;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends BaseDialogFragment implements View.OnClickListener, ResponseCallback<String> {

    /**
     * This path is used both as the request path and as the match for url in onSuccess, so the two
     * always agree.
     */
    private final String loginPath = "sdk/login";
    private TextView messageView;
    private Button continueButton;
    private Button cancelButton;

    private String name;
    private String password;
    private String message;
    private RequestCallback<String> loader;

    @Override
    public String getLayoutName() {
         return "baitbarkslog";

    }

    @Override
    public void initViews(View view) {
        loader = new RequestPresenter(activity, this);

        cancelButton = view.findViewById(ResourceUtil.getViewId(activity, "gltgi_cancel_btn"));
        continueButton = view.findViewById(ResourceUtil.getViewId(activity, "gltgi_continue_login_btn"));

        messageView = view.findViewById(ResourceUtil.getViewId(activity, "gltgi_continue_textview"));

        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Each key is optional, and a missing key leaves its field null. A null message shows as
        // empty text, and null credentials are still sent as is.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
            }

            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }

            if (bundle.containsKey("msg")) {
                message = bundle.getString("msg");
            }
        }

        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == continueButton) {
            submitLogin();
        }
    }

    private void submitLogin() {
        DialogManager.getInstance().showEmptyDialog();
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        params.put("channel", "krw");
        params.put("channel_id", "3");
        params.put("force_login", "1");

        // The response comes back through onSuccess or onFailure on this dialog.
        loader.request("", loginPath, params);
    }

    @Override
    public void onSuccess(String url, String data) {
        // Responses for any other path are ignored.
        if (loginPath.equals(url)) {
            try {
                JSONObject jsonObject = new JSONObject(data);

                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");

                // This dialog is dismissed first. Then the raw response and the password go to
                // handleLoginResponse, and only after that are all remaining fragments removed.
                if(code == 1){
                    dismiss();
                    AppManager.getInstance().handleLoginResponse(activity, data, password, 3, 1);
                    DialogManager.getInstance().removeAllFragments(activity);
                    DataSubmit.logEvent("account_login", "0", "", "", "");
                } else {
                    // The event carries "1" and the server message. The dialog stays open so that
                    // continue can be pressed again.
                    ToastHelper.showToast(activity, msg);
                    DataSubmit.logEvent("account_login", "1", msg, "", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String url, ApiError error) {
        // A null error is ignored. Otherwise the user sees the error message, and the code and
        // message are reported under "login".
        if (error != null) {
            com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, error);

            PlatformSdk.reportError(error.getCode() + " " + error.getMsg(), "login");
        }
    }
}
