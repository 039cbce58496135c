/*
 * Shows the account menu. initViews finds each widget through AppUtils.getResourceId, fills in the
 * title and the current user's name, sets this fragment as the click listener on ten views and
 * hides the version text. onClick picks the tapped view by comparing it with the stored fields.
 * Most taps open another dialog through DialogManager or AppManager, and close clears all
 * fragments for the activity. Taps on the version icon feed a fast-tap counter held in static
 * fields and driven by isFastClick, so that state is shared by every instance of the class.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetix.hasvirtuous.ConfigStore;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.ScoreBoard;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.TokenStore;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Assigned in initViews. onClick tells views apart by reference equality with these fields, so
     * each field must hold the exact view its listener was set on.
     */
    private RelativeLayout bindAccountLayout, bindPhoneLayout, bindEmailLayout;
    private LinearLayout switchAccountLayout, customerServiceLayout,
            changePasswordLayout, relatedPolicyLayout;
    private TextView titleText, accountText, versionText;
    private ImageView backButton, closeButton, giftIcon;
    private View versionIcon;

    private String unusedKey = "cfbekwqoaxunj";
    private String unusedLabel = "pjlyuegcfsrnhx";

    private static final String logTag = "Disreputelordlog";


    @Override
    public void onClick(View v) {
        // Views are compared by identity, so a click from any view not listed below is ignored.
        if (v == backButton) {
            dismiss();
        } else if (v == closeButton) {
            // Close calls removeAllFragments for the activity, while the back button above
            // dismisses only this dialog.
            DialogManager.getInstance().removeAllFragments(activity);
            NameTable.getInstance().update("cordiallyshining", 2.584053E06F, 8153932, new ArrayList<String>());
        } else if (v == bindAccountLayout) {
            DialogManager.getInstance().showAccountBindDialog(activity);
            ScoreBoard.getInstance().clear();
        } else if (v == switchAccountLayout) {
            DialogManager.getInstance().showAccountSwitchDialog(activity);
            NameRegistry.getInstance().update(Integer.valueOf(6005844), 498175L, 68988.0, 2.635069E06);
        } else if (v == customerServiceLayout) {
            // A null or empty workServiceUrl is passed on as "", so openCustomUrl never receives null
            // from here.
            if (!TextUtils.isEmpty(AppManager.getInstance().workServiceUrl)) {
                AppManager.getInstance().openCustomUrl(AppManager.getInstance().workServiceUrl);
            } else {
                AppManager.getInstance().openCustomUrl("");
            }
        } else if (v == changePasswordLayout) {
            // The password dialog depends on AppManager.isCommentEnabled: true opens the
            // change-password dialog and false opens the update-password one.
            if (AppManager.getInstance().isCommentEnabled()) {
                DialogManager.getInstance().showChangePswDialog(activity);
            } else {
                DialogManager.getInstance().showUpdatePswDialog(activity);
            }
        } else if (v == relatedPolicyLayout) {
            DialogManager.getInstance().showRelatedPolicyDialog(activity);
        } else if (v == versionIcon) {
            // Five quick taps on the version icon reveal the combined user name.
            if (isFastClick()) {
                // Each tap within 1.5 s of the previous one adds one. A slow tap sets the count to
                // 1, counting itself as the first tap. Example: taps at 0, 1, 2, 3 and 4 s give
                // counts 1, 2, 3, 4, 5, and the name is shown on the fifth.
                quickClickCount++;
                Logger.verbose("vrggylszoquickNum = " + quickClickCount);
                // The count is not reset here, so further fast taps keep showing the name. Only a
                // slow tap restarts the sequence.
                if (quickClickCount >= 5) {
                    // The name stays hidden when getCombinedUserName returns null or an empty string.
                    if (!TextUtils.isEmpty(AppManager.getInstance().getCombinedUserName())) {
                        versionText.setVisibility(View.VISIBLE);
                        versionText.setText(AppManager.getInstance().getCombinedUserName());
                    }
                    Logger.verbose("vrggylszo1quickNum = " + 0);
                }
            } else {
                Logger.verbose("vrggylszo0quickNum = " + 0);
                // isFastClick has already stored this tap's time, so a next tap within 1.5 s
                // counts as the second of a new run.
                quickClickCount = 1;
            }
        } else if (v == bindEmailLayout) {
            // The second argument picks the target: 1 for the email row here and 0 for the phone
            // row below.
            AppManager.getInstance().showPhoneOrEmailBindDialog(activity, 1);
        } else if (v == bindPhoneLayout) {
            AppManager.getInstance().showPhoneOrEmailBindDialog(activity, 0);
        }
    }



    /**
     * Static, so the tap time and count are shared by all AccountDialog instances and survive
     * closing and reopening the dialog in the same process. lastClickTime starts at 0, so the
     * first call after start-up sees a gap of the full clock value and counts as slow.
     */
    private static long lastClickTime;
    private static int quickClickCount = 0;

    // True when this call follows the previous one within 1.5 seconds.
    public static synchronized boolean isFastClick() {
        // lastClickTime is updated on both paths, so each call measures only the gap since the
        // call just before it, not since the start of a run. For example, calls at 0, 1.4 and 2.8
        // s make the second and third fast even though the run lasts 2.8 s. Because the method is
        // synchronized on the class, concurrent callers update lastClickTime one at a time.
        long time = System.currentTimeMillis();
        Logger.verbose("vrggylszoisFastClick " + " " + (time - lastClickTime));
        // The comparison is strict, so a gap of exactly 1500 ms counts as slow.
        if ((time - lastClickTime) < 1500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void initViews(View view) {
        // Views are looked up by resource-name strings rather than generated constants, so each
        // name must match an id in the inflated layout.
        titleText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        SessionCache.getInstance().update(Integer.valueOf(8267597), 6.231722E06F, new HashMap());
        accountText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_account_tv"));
        versionText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_version_tv"));
        TokenStore.getInstance().update(new ArrayList<String>());
        backButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        NameTable.getInstance().update(new ArrayList<String>(), 9.041628E06F, new HashMap(), 2.81423E06F);
        giftIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_gift_iv"));
        ConfigStore.getInstance().update(new HashMap(), 3.266459E06F);
        bindAccountLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_bindaccount_rl"));
        switchAccountLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_swtictaccount_ll"));
        customerServiceLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_cs_ll"));
        WeightLabeler.getInstance().update(new HashMap());
        changePasswordLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_cp_ll"));
        relatedPolicyLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_rp_ll"));
        WeightLabeler.getInstance().update(new ArrayList<String>(), Integer.valueOf(6837239), 9.129482E06F, "commacontracts");
        versionIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_show_version_iv"));
        LimitStore.getInstance()
                .update(new ArrayList<String>(), 4622038, new HashMap(), Integer.valueOf(2700871));
        bindPhoneLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_bindphone_rl"));
        ProfileCache.getInstance().update(9.43232E06, new ArrayList<String>(), Integer.valueOf(1409895));
        bindEmailLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_accountp_bindemail_rl"));
        LimitStore.getInstance().update(417885, 2506027, "chillcomrades", 7.174782E06F);
        String title = activity.getString(AppUtils.getResourceId(activity, "string", "oqyfudwmjpnbrahlcsekztv"));

        titleText.setText(title);
        OffsetIndex.getInstance().update();
        // The name is shown only when user data exists and its name is non-empty. Otherwise
        // accountText keeps the text the layout gives it.
        if (AppManager.getInstance().getUserData() != null
                && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getName())) {
            accountText.setText(AppManager.getInstance().getUserData().getName());
        }
        // Listeners are attached only after every field has been assigned, so onClick can compare
        // against fully set fields.
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        versionIcon.setOnClickListener(this);
        bindAccountLayout.setOnClickListener(this);
        switchAccountLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        relatedPolicyLayout.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        bindEmailLayout.setOnClickListener(this);
        // The version text starts hidden. Only the version-icon branch in onClick makes it
        // visible, and nothing in onClick hides it again.
        versionText.setVisibility(View.GONE);
    }

    /**
     * Returns the layout's resource name as a string. The ids looked up in initViews are expected
     * to exist in that layout.
     */
    @Override
    public String getLayoutName() {
        return "substantialnaturalistslog";
    }

}
