/*
 * Shows the signed-in user's account name beside an email address passed in through the arguments,
 * and routes three buttons. The bind button hands that email on to
 * DialogManager.showBindEmailDialog. Back dismisses only this dialog, while close asks
 * DialogManager to remove all fragments. Every view is looked up by a resource name that
 * AppUtils.getResourceId resolves at runtime.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

public class EmailBindDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeView;
    private TextView tipView;
    private Button bindButton;
    private TextView accountView;
    private TextView emailView;
    /**
     * Starts as an empty string so that setText gets a value; it is overwritten from the user data
     * in initViews.
     */
    private String accountName = "";
    private ImageView backView;

    /**
     * Stays empty unless the arguments carry an "email" key, and it is the value forwarded when
     * bind is tapped.
     */
    private String email = "";

    @Override
    public void initViews(View rootView) {

        backView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));

        closeView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        tipView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        bindButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_btn"));
        emailView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_email_et"));
        accountView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_account_tv"));

        String tip = activity.getString(AppUtils.getResourceId(activity, "string", "rbpjuoqhlgskemntzxwifv"));

        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        tipView.setText(tip);
        accountName = AppManager.getInstance().getUserData().getName();

        accountView.setText(accountName);
        bindButton.setOnClickListener(this);

        Bundle bundle = getArguments();
        // TextUtils.isEmpty covers a null value as well as an empty one, so in either case the
        // email field keeps its layout default.
        if (bundle != null && bundle.containsKey("email")) {
            email = bundle.getString("email");
            if (!TextUtils.isEmpty(email))
                emailView.setText(email);
        }
    }

    @Override
    public String getLayoutName() {
        return "bleatedcalculationslog";
    }


    @Override
    public void onClick(View v) {
        if (v == bindButton) {
            // Only the email taken from the arguments is forwarded; nothing typed into emailView
            // is read here.
            DialogManager.getInstance().showBindEmailDialog(activity, email);
        } else if (v == backView) {
            dismiss();
        } else if (v == closeView) {
            // Unlike back, close tears down every dialog fragment that DialogManager holds for
            // this activity, not just this one.
            DialogManager.getInstance().removeAllFragments(activity);
        }
    }
}
