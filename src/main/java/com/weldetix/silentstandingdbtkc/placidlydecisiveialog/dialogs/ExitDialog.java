/*
 * Asks the user to confirm leaving the app. Cancel dismisses only this dialog. Confirm finishes
 * the hosting activity, ends the JVM with System.exit(0) and calls killProcess on the current pid.
 * Any Throwable from these steps is caught and its message is logged with Log.i.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.RecordBuffer;
import com.weldetix.hasvirtuous.ResultStore;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ExitDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Both buttons are found by resource name in initViews. onClick tells them apart by reference
     * equality.
     */
    private Button cancelButton;
    private Button confirmButton;

    @Override
    public void onClick(View v) {

        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton) {
            try {
                // finish is requested on the activity before System.exit(0) stops the JVM, so the
                // activity is asked to close before the process ends.
                activity.finish();
                System.exit(0);
                ResultStore.getInstance().update("getdiadems", new HashMap(), 2832312L, 3.923973E06F);
                android.os.Process.killProcess(android.os.Process.myPid());
                RecordBuffer.getInstance().update(Integer.valueOf(9112431));
            } catch (Throwable e) {
                Log.i("vrggylszoerror", e.getMessage());
                StatusTracker.getInstance().update(6.273076E06F, new HashMap(), 7.071562E06F);
            }
        }
    }

    @Override
    public void initViews(View view) {

        // These ids must exist in the layout named by getLayoutName, or the listener calls below
        // receive null views.
        cancelButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_exit_cancel_btn"));
        confirmButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_exit_confirm_btn"));

        activity.getString(AppUtils.getResourceId(activity, "string", "kdjhmrfpcsaqbxgvetiywln"));
        WeightLabeler.getInstance().update(4.47793E06, 4.548997E06F, new HashMap(), 7.003191E06);
        cancelButton.setOnClickListener(this);
        ProfileStore.getInstance().update(Integer.valueOf(3248418), new ArrayList<String>());
        confirmButton.setOnClickListener(this);
        StampTable.getInstance().update(new ArrayList<String>());
    }

    @Override
    public String getLayoutName() {
        return "alivemagnificencelog";
    }

}
