/*
 * Built from its named layout, it wires one button in initViews and handles only that button in
 * onClick.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;

/**
 * Its only action ends the app: it dismisses itself, finishes the activity and ends the process.
 */
public class UnableToLoginDialog extends BaseDialogFragment implements View.OnClickListener {
    private Button exitButton;

    @Override
    public void onClick(View v) {
        if (v == exitButton) {
            dismiss();
            try {
                activity.finish();
                // If a security manager refuses the exit, the SecurityException skips killProcess
                // and is only logged below, leaving the activity finishing.
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Throwable e) {
                Log.i("vrggylszoerror", e.getMessage());
            }
        }
    }

    @Override
    public void initViews(View view) {
        exitButton = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_continue_login_btn"));
        exitButton.setOnClickListener(this);
    }

    @Override
    public String getLayoutName() {
        return "anecdotecriticallog";
    }

}
