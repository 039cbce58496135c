/*
 * Shows an update prompt whose background and download link come from the guide info in
 * AppManager's settings, and reports each step through DataSubmit.logEvent. Showing the dialog
 * logs "update_page", close logs "update_skip" and the update button logs "update_update". Close
 * dismisses the dialog only when the update is optional and otherwise shows a toast. The update
 * button opens the app URL and leaves the dialog open.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ActivityUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ImageLoader;

import java.util.ArrayList;

public class UpdateGuideDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeView;
    private ImageView backgroundView;
    private Button updateButton;


    @Override
    public void initViews(View rootView) {
        backgroundView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_guide_background"));
        WeightLabeler.getInstance().getScale();
        closeView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_guide_closeimage"));
        ItemRegistry.getInstance().computeChecksum(7928605L, 6908022.0d, new ArrayList<String>());
        updateButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_guide_btn"));
        // The guide info may be null. Without a non-empty image URL the background keeps its layout
        // default.
        if (AppManager.getInstance().getSettings().getGuideInfo() != null && !TextUtils.isEmpty(AppManager.getInstance().getSettings().getGuideInfo().getBgUrl())) {
            ImageLoader.showImage(activity, AppManager.getInstance().getSettings().getGuideInfo().getBgUrl(), backgroundView);
        }
        closeView.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        // Logged on every run of initViews, before the user has made any choice.
        DataSubmit.logEvent("update_page", "0", "", "", "");
    }

    @Override
    public String getLayoutName() {
        return "fieldpastlog";
    }


    @Override
    public void onClick(View v) {
        if (v == closeView) {
            // The skip event is recorded before the force check, so it is logged even when the
            // dialog refuses to close.
            DataSubmit.logEvent("update_skip", "0", "", "", "");
            // 0 means the update may be skipped
            if (AppManager.getInstance().getSettings().getGuideInfo() != null && 0 == AppManager.getInstance().getSettings().getGuideInfo().getForce()) {
                dismiss();
            } else {
                // Any value other than 0, or missing guide info, is treated as a forced update.
                // The dialog stays open and only a toast explains why.
                String msg = activity.getString(AppUtils.getResourceId(activity, "string", "sextrjpuhlikcbwvdmaq"));
                ToastHelper.showToast(activity, msg);
            }
        } else if (v == updateButton) {
            DataSubmit.logEvent("update_update", "0", "", "", "");
            // Tapping update never dismisses the dialog, and without a non-empty app URL the tap
            // only logs the event.
            if (AppManager.getInstance().getSettings().getGuideInfo() != null && !TextUtils.isEmpty(AppManager.getInstance().getSettings().getGuideInfo().getAppUrl())) {
                ActivityUtil.openUrl(activity, AppManager.getInstance().getSettings().getGuideInfo().getAppUrl());
            }
        }
    }
}
