/*
 * Shows the current account name and, when available, a prefilled phone number before binding.
 * initViews reads the user name from AppManager. If the fragment arguments hold a non-empty
 * "phone" value, that value is stored and shown in phoneText. The bind button passes the stored
 * phoneNumber to DialogManager.showPhoneBindFragment, back dismisses only this dialog, and close
 * calls removeAllFragments for the activity.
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

public class PhoneBindDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView backButton, closeButton;

    private TextView tipText, accountText, phoneText;

    private Button bindButton;

    private String accountName = "";
    /**
     * Stays "" unless the arguments contain "phone". If that key maps to null, the field becomes
     * null and the bind button passes null on. The button sends this field, not the current text
     * of phoneText.
     */
    private String phoneNumber = "";


    @Override
    public void onClick(View v) {
        if (v == bindButton) {
            // The bind button forwards the number captured in initViews, whatever phoneText shows
            // at tap time.
            DialogManager.getInstance().showPhoneBindFragment(activity, phoneNumber);
        }else if (v == backButton){
            dismiss();
        } else if (v == closeButton) {
            DialogManager.getInstance().removeAllFragments(activity);
        }
    }

    @Override
    public void initViews(View view) {


        backButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        tipText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));


        bindButton = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_btn"));
        phoneText = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phone_et"));
        accountText = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_account_tv"));
        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));

        String tip = activity.getString(AppUtils.getResourceId(activity, "string", "mwiojufqgrclavshzxkpdny"));
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        tipText.setText(tip);
        bindButton.setOnClickListener(this);

        // The name is shown as returned, so an empty name leaves accountText blank, unlike
        // AccountDialog, which keeps the layout's text in that case.
        accountName = AppManager.getInstance().getUserData().getName();
        accountText.setText(accountName);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("phone")) {
                phoneNumber = bundle.getString("phone");
                // An empty "phone" value leaves phoneText with its layout text, but phoneNumber
                // still holds the empty string.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phoneText.setText(phoneNumber);
                }
            }
        }
    }

    /**
     * Returns the layout's resource name as a string. The ids looked up in initViews are expected
     * to exist in that layout.
     */
    @Override
    public String getLayoutName() {
        return "bathuponlog";
    }
}
