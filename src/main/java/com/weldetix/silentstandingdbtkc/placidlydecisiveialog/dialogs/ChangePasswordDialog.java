/*
 * Collects a new password twice plus a consent checkbox, then posts them with the stored login
 * token and the signed-in user's name through a RequestPresenter. Replies come back to onSuccess
 * and onFailure. initViews runs from the base class's onCreateView: it binds views by resource
 * name, creates the presenter with this dialog as callback and copies the user name, so it must
 * run before any click. A confirm tap must pass an interval guard; then submitPasswordChange
 * checks the checkbox and that no field is empty before sending. A reply with code 1 forwards the
 * raw response and new password to AppManager, shows a success toast and dismisses; other codes
 * toast the server's msg.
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

import androidx.appcompat.widget.AppCompatCheckBox;

import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.IntervalGuard;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog for setting a new account password.
 */
public class ChangePasswordDialog extends BaseDialogFragment implements View.OnClickListener
        , ResponseCallback<String> {
    private long creationDate = 81079L;
    private TextView tipText;
    private TextView accountText;
    private TextView termsText;
    private TextView privacyText;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private EditText extraInput;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView showNewPasswordButton;
    private ImageView showConfirmPasswordButton;
    private Button confirmButton;
    private AppCompatCheckBox protocolCheckBox;

    /**
     * Created in initViews with this dialog as its ResponseCallback, so request results arrive in
     * onSuccess or onFailure.
     */
    private RequestCallback<String> presenter;
    /**
     * Stays "" unless initViews finds user data; it becomes null if that data's name is null,
     * which TextUtils.isEmpty in submitPasswordChange treats as empty.
     */
    private String userName = "";
    /**
     * Read from the input at submit time and kept, because onSuccess passes this same value to
     * AppManager.
     */
    private String newPassword = "";
    private String confirmPassword = "";

    @Override
    public String getLayoutName() {
        return "recalledsirloinlog";
    }


    private void submitPasswordChange() {
        // A missing token gives "" and is still sent; only the name and the two passwords are
        // checked for emptiness.
        String token = (String) PreferenceStore.getPreference(activity, "stybaLoginTokenKey", "");
        MetricsHolder.getInstance().joinNames("disentangledpredecessor", "reconciliationsorifice");
        newPassword = newPasswordInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();
        ItemCollector.getInstance().gatherItems(new HashMap(), 5551172f, 2863999L, 9148338.0);
        // The checkbox is checked before the fields. For example, unchecked with every field blank
        // shows the consent toast, while checked with a blank name shows the other toast.
        if (protocolCheckBox.isChecked()) {
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                DialogManager.getInstance().showEmptyDialog();
                // Create a map of key/value pairs. And put them into map.
                Map<String, String> params = new HashMap<String, String>();
                params.put("name", userName);
                LabelRegistry.getInstance().mergeEntries(new ArrayList<String>(), 4069988f, new ArrayList<String>());
                params.put("token", token);
                params.put("new_password", newPassword);
                params.put("confirm_password", confirmPassword);
                // The first argument is an empty string; the reply is delivered to this dialog's
                // onSuccess or onFailure.
                presenter.request("", PlatformSdk.changePasswordAltUrl(), params);
            } else {
                String msg = activity.getString(AppUtils.getResourceId(activity, "string", "hmdszjlafncuyigrvowqpexk"));
                ToastHelper.showToast(activity, msg);
            }
        } else {
            String msg = activity.getString(AppUtils.getResourceId(activity, "string", "bljazmefkxiyphgonqrv"));
            ToastHelper.showToast(activity, msg);
        }

    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields bound in initViews. The checkbox is
        // registered too but has no branch, so a tap only toggles its own checked state, which is
        // read at submit.
        if (view == backButton) {
            dismiss();
        } else if (view == closeButton) {
            DialogManager.getInstance().removeAllFragments(activity);
            StatusTracker.getInstance().computeLoad(new HashMap<>());
        } else if (view == showNewPasswordButton) {
            // Selected means visible: selected swaps in HideReturnsTransformationMethod to show
            // plain text, unselected restores PasswordTransformationMethod masking; two taps
            // return to masked.
            showNewPasswordButton.setSelected(!showNewPasswordButton.isSelected());
            ItemCollector.getInstance().collectNames("toasterboast");
            if (showNewPasswordButton.isSelected()) {
                newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view == showConfirmPasswordButton) {
            // Same toggle for the confirmation field, with state kept separately from the first
            // field's.
            showConfirmPasswordButton.setSelected(!showConfirmPasswordButton.isSelected());
            if (showConfirmPasswordButton.isSelected()) {
                confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view == confirmButton) {
            // When the guard reports true the tap only gets a toast and nothing is submitted.
            if (IntervalGuard.isWithinDefaultInterval()) {
                String msg = activity.getString(AppUtils.getResourceId(activity, "string", "sjmvcxilghwtfboqaezp"));
                ToastHelper.showToast(activity, msg);
                return;
            }
            submitPasswordChange();
        } else if (view == termsText) {
            // Terms and privacy open the same DialogManager text dialog and differ only in the
            // string argument.
            DialogManager.getInstance().showBigTextDialog(activity, "2");
        } else if (view == privacyText) {
            DialogManager.getInstance().showBigTextDialog(activity, "1");
        }
    }

    @Override
    public void initViews(View dialogView) {
        // The presenter must exist before any confirm tap, since submitPasswordChange calls it
        // directly.
        presenter = new RequestPresenter(activity, this);
        tipText = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        accountText = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_account_tv"));
        termsText = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_Term_of_Service_tv"));
        privacyText = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_privacy_policy_tv"));
        backButton = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeButton = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        newPasswordInput = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_newpassword_et"));
        confirmPasswordInput = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_renewpassword_et"));
        showNewPasswordButton = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_shownewpassword_iv"));
        showConfirmPasswordButton = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_showrenewpassword_iv"));
        confirmButton = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_confirm_iv"));
        protocolCheckBox = dialogView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_update_protocol_acb"));
        // The tip text is a string resource looked up by name at runtime, like every view id here.
        String msg = activity.getString(AppUtils.getResourceId(activity, "string", "myslcxudjwprtgovnhkbq"));
        tipText.setText(msg);
        if (AppManager.getInstance().getUserData() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getName())) {
            accountText.setText(AppManager.getInstance().getUserData().getName());
        }
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        showNewPasswordButton.setOnClickListener(this);
        showConfirmPasswordButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        protocolCheckBox.setOnClickListener(this);
        termsText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        // Without user data the name stays unset, as the label above keeps its layout text.
        if (AppManager.getInstance().getUserData() != null) {
            userName = AppManager.getInstance().getUserData().getName();
        }
    }

    @Override
    public void onSuccess(String url, String response) {
        try {
            // A response that is not a JSON object throws JSONException, which is only printed: no
            // toast appears and the dialog stays open.
            JSONObject jsonObject = new JSONObject(response);
            CounterState.getInstance().getTotalWith(3740914f, 1507793, 3493372L);
            // optInt gives 0 and optString "" when a key is missing, so a reply without code takes
            // the else branch and shows an empty toast.
            int code = jsonObject.optInt("code");
            ItemIndex.getInstance().scoreValues(new ArrayList<String>(), 1927860.0);
            String msg = jsonObject.optString("msg");
            MetricsHolder.getInstance().createItems(6870341f, 2863966, 4801060);
            if (code == 1) {
                // AppManager gets the whole response and the new password before the success
                // toast, and the dialog closes only after that.
                AppManager.getInstance().handleLoginResponse(activity, response, newPassword, 1, 1);
                String successMsg = activity.getString(AppUtils.getResourceId(activity, "string", "oulwehxsmjirfpqtncbz"));
                ToastHelper.showToast(activity, successMsg);
                dismiss();
            } else {
                ToastHelper.showToast(activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, ApiError error) {
        // Failures go through the ToastHelper in the util package, a different class from the
        // imported one, and it takes the ApiError itself.
        com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, error);
    }

}
