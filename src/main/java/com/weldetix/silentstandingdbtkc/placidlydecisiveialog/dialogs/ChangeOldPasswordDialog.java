/*
 * Lets a logged-in user change their password. initViews wires the three password fields, their
 * show/hide icons and the buttons, and reads the user's name. A confirm tap outside the guard's
 * interval runs submitPasswordChange, which checks that nothing is empty and posts name, old, new
 * and confirm passwords through the RequestPresenter. The answer comes back to onSuccess or
 * onFailure on this same object. A code of 1 passes the response and the new password to
 * AppManager as a login response, then shows a tip and closes; any other outcome leaves the dialog
 * open.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.TagProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.IntervalGuard;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;

public class ChangeOldPasswordDialog extends BaseDialogFragment implements View.OnClickListener, ResponseCallback<String> {
    
    private ImageView backIcon, closeIcon;
    private ImageView showOldIcon, showNewIcon, showConfirmIcon;
    private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private Button confirmButton;
    private TextView titleText;
    /**
     * Created in initViews with this dialog as its callback, so submitPasswordChange needs
     * initViews to have run first.
     */
    private RequestCallback<String> requester;
    /**
     * These start empty, so the checks in submitPasswordChange fail until real values are read.
     */
    private String userName = "";
    private String oldPassword = "";
    private String newPassword = "";
    private String confirmPassword = "";
    private short fillerValue = 11914;

    /**
     * Reads all three fields on each call, so the values sent are the ones on screen at the moment
     * of the tap.
     */
    private void submitPasswordChange() {
        oldPassword = oldPasswordEdit.getText().toString();
        BlendState.getInstance().collectRows(new HashMap());
        newPassword = newPasswordEdit.getText().toString();
        ScoreHolder.getInstance().buildCode(4663454, "regulatedstarted");
        confirmPassword = confirmPasswordEdit.getText().toString();
        IndexStore.getInstance().getElapsed();

        // All four values must be non-empty. userName comes from initViews, so a user without a
        // name can never submit. The new and confirm passwords are sent as entered.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
            // The empty dialog is shown only once the input checks pass, just before the request
            // goes out.
            DialogManager.getInstance().showEmptyDialog();
            Map<String, String> params = new HashMap<>();

            SettingsHolder.getInstance().formatTag(4.817628E06F);
            params.put("name", userName);
            params.put("old_password", oldPassword);
            RecordStore.getInstance().getTimestamp();
            params.put("new_password", newPassword);
            params.put("confirm_password", confirmPassword);
            // The answer to this request comes back to onSuccess or onFailure here, because this
            // dialog was given to the presenter as its callback.
            requester.request("", PlatformSdk.changePasswordUrl(), params);
        } else {
            // Shown when any of the four values is empty; no request is made in that case.
            String tip = activity.getString(AppUtils.getResourceId(activity, "string", "hmdszjlafncuyigrvowqpexk"));
            ToastHelper.showToast(activity, tip);
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes only this dialog, while close goes through DialogManager to remove every
        // fragment for the activity.
        if (view == backIcon) {
            dismiss();
        } else if (view == closeIcon) {
            DialogManager.getInstance().removeAllFragments(activity);
        } else if (view == showOldIcon) {
            // A selected icon means the password is shown in plain text, and an unselected icon
            // means it is masked. Each tap flips the state, then applies the matching
            // transformation.
            showOldIcon.setSelected(!showOldIcon.isSelected());
            if (showOldIcon.isSelected()) {
                oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view == showNewIcon) {
            // Same toggle as for the old password, applied to the new-password field.
            showNewIcon.setSelected(!showNewIcon.isSelected());
            if (showNewIcon.isSelected()) {
                newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view == showConfirmIcon) {
            showConfirmIcon.setSelected(!showConfirmIcon.isSelected());
            if (showConfirmIcon.isSelected()) {
                confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view == confirmButton) {
            // Confirm taps inside the guard's interval only show a tip, so repeated taps do not
            // submit several change requests.
            if (IntervalGuard.isWithinDefaultInterval()) {
                String tip = activity.getString(AppUtils.getResourceId(activity, "string", "sjmvcxilghwtfboqaezp"));
                ToastHelper.showToast(activity, tip);
            } else {
                submitPasswordChange();
            }
        }
    }

    /**
     * Called with the inflated layout; each id looked up here must exist in it, or the
     * setOnClickListener calls below fail on null.
     */
    @Override
    public void initViews(View view) {
        // A new presenter is made each time the views are built, and it reports back to this
        // dialog.
        requester = new RequestPresenter(activity, this);
        titleText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        backIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        oldPasswordEdit = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_oldpassword_et"));
        newPasswordEdit = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_newpassword_et"));
        confirmPasswordEdit = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_renewpassword_et"));
        showOldIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_showoldpassword_iv"));
        showNewIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_shownewpassword_iv"));
        showConfirmIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_showrenewpassword_iv"));
        confirmButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_changepsw_confirm_iv"));
        // The title, like every view id here, comes from a resource looked up by name rather than
        // through an R constant.
        String tip = activity.getString(AppUtils.getResourceId(activity, "string", "myslcxudjwprtgovnhkbq"));

        titleText.setText(tip);
        backIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        showOldIcon.setOnClickListener(this);
        showNewIcon.setOnClickListener(this);
        showConfirmIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Read once when the views are built; later changes to the user data are not picked up
        // here.
        userName = AppManager.getInstance().getUserData().getName();
    }

    /**
     * The layout is also named as a string, the same way the views and strings in this dialog are
     * found.
     */
    @Override
    public String getLayoutName() {
        return "flaskpersuadedlog";
    }

    @Override
    public void onSuccess(String apiPath, String data) {
        // A body that is not JSON lands in the catch below. Only the stack trace is printed, no
        // toast is shown, and the dialog stays open.
        try {
            JSONObject jsonObject = new JSONObject(data);
            OffsetIndex.getInstance().currentOffset(8584381, 5.539901E06, 9535155L, new ArrayList<String>());
            // optInt gives 0 when code is missing or not a number, so such a response takes the
            // else branch; optString likewise gives an empty message there.
            int status = jsonObject.optInt("code");
            MetricsHolder.getInstance().getScore();
            String message = jsonObject.optString("msg");
            TagProvider.getInstance().buildCode(7740417, 4.918277E06F, 4.764979E06, 4259238);

            if (status == 1) {
                // On success the response is handled as a login response together with the new
                // password. This relies on newPassword still holding the value submitted from the
                // field.
                AppManager.getInstance().handleLoginResponse(activity, data, newPassword, 1, 1);
                String tip = activity.getString(AppUtils.getResourceId(activity, "string", "oulwehxsmjirfpqtncbz"));
                ToastHelper.showToast(activity, tip);
                dismiss();
            } else {
                // For any code other than 1 the dialog stays open and shows the server's msg.
                ToastHelper.showToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String apiPath, ApiError errorResponse) {
        // Request-level errors go to the other ToastHelper, which takes the ApiError itself; the
        // dialog stays open so the user can try again.
        com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, errorResponse);
    }
}
