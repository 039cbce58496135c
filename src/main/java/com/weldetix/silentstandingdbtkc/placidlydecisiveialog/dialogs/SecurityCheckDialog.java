/*
 * Shows a prompt in the login flow with two choices, and dismisses itself after either one.
 * Continue starts the login route picked by the "type" argument. Set-password opens one of two
 * password dialogs, chosen by AppManager's isCommentEnabled flag. Each time the views are set up,
 * a "switch_page" event is logged.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.view.View;
import android.widget.Button;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FacebookLogin;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.GoogleLogin;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

public class SecurityCheckDialog extends BaseDialogFragment implements View.OnClickListener {
    private Button continueButton;
    private Button setPasswordButton;
    /**
     * Selects the route in openNextStep: 1 starts Facebook login, 2 opens the SDK login dialog, 3
     * starts Google sign-in.
     */
    private int type;

    public String getLayoutName() {
        return "tipsengineder";
    }

    public void onClick(View v) {
        if (v == this.continueButton) {
            // The next step is launched before dismiss; it targets AppManager's current activity
            // rather than this dialog's activity.
            openNextStep(this.type);
            dismiss();
        } else if (v == this.setPasswordButton) {
            if (AppManager.getInstance().isCommentEnabled()) {
                DialogManager.getInstance().showChangePswDialog(this.activity);
            } else {
                DialogManager.getInstance().showUpdatePswDialog(this.activity);
            }
            dismiss();
        }
    }

    public void initViews(View v) {
        // Arguments must be present or this throws; a bundle without "type" yields 0, which
        // openNextStep ignores.
        this.type = getArguments().getInt("type");
        this.continueButton = v.findViewById(AppUtils.getResourceId(this.activity, "id", "zshmo_asecurityr_continue_btn"));
        this.setPasswordButton = v.findViewById(AppUtils.getResourceId(this.activity, "id", "zshmo_asecurityr_setapassword_btn"));
        this.continueButton.setOnClickListener(this);
        this.setPasswordButton.setOnClickListener(this);
        DataSubmit.logEvent("switch_page", "0", "", "", "");
    }

    public void openNextStep(int type) {
        // Any type other than 1 to 3 starts nothing, yet the caller still dismisses the dialog, so
        // continue then just closes it.
        switch (type) {
            case 1:
                FacebookLogin.getInstance().login(AppManager.getInstance().getCurrentActivity(), FacebookLogin.LOGIN_TYPE_STANDARD);
                return;
            case 2:
                DialogManager.getInstance().showSdkLoginDialog(AppManager.getInstance().getCurrentActivity());
                return;
            case 3:
                GoogleLogin.getInstance().startSignIn(AppManager.getInstance().getCurrentActivity(), GoogleLogin.MODE_STANDARD);
                return;
            default:
                return;
        }
    }
}
