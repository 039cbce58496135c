/*
 * Lets the logged-in user bind a phone number to the account, or replace an already bound one,
 * after confirming a verification code sent by SMS. initViews looks up the views, wires their
 * clicks to onClick, reads an optional "old_code" argument and builds a 60-second countdown for
 * the send button. onClick checks the inputs and sends one of four requests through a
 * RequestPresenter that reports back to this dialog. onSuccess picks the matching handler by
 * comparing the returned path with the URL fields. A successful area-code reply opens a popup;
 * picking an item writes that code into areaCodeText, which is then put in front of the phone
 * number.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CountryData;
import com.sdk.core.http.JsonParser;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;

/**
 * Implements ResponseCallback<String> so the RequestPresenter created in initViews can hand every
 * reply back to onSuccess or onFailure.
 */
public class BindMobileDialog extends BaseDialogFragment implements View.OnClickListener, ResponseCallback<String> {

    /**
     * Each URL string is both the request path and the key that onSuccess compares against the
     * returned apiPath, so the two uses must stay identical.
     */
    public static final String RESET_MOBILE_URL = "UserCenter/resetMobile";
    private static final String TAG = "Particulardictatelog";
    private final String bindMobileUrl = "sdk/bindMobile";
    
    // API endpoints
    private final String sendMsgUrl = "sdk/sendMsg";
    private final String getCodeNumberUrl = "sdk/getCodeNumber";

    // UI components
    private ImageView backIcon, closeIcon;
    private TextView tipText, accountText, areaCodeText;
    private ImageView areaCodeArrow;
    private EditText phoneEdit, codeEdit;
    private Button confirmButton;

    // Services
    private RequestCallback<String> requester;

    // Data
    private String phoneNumber;
    private String accountName = "";
    private RelativeLayout anchorLayout;
    private CountDownTimer countDownTimer;
    private Button sendCodeButton;
    /**
     * Replaced by the freshly parsed list on each successful area-code reply; itemClickListener
     * looks items up here by popup position, so the popup must be built from this same list.
     */
    private List<CountryData.CountryList.Country> areaCodes = new ArrayList<>();
    private String verifyCode;
    /**
     * A new popup is created for every successful area-code reply rather than reused.
     */
    private SelectCodePopWindow<CountryData.CountryList.Country> dropDownPopup;
    // Non-empty when an already bound number is being replaced
    private String oldCode = "";

    /**
     * Sends no parameters. The reply is handled in onSuccess, which opens the area-code
     * popup.
     */
    public void requestAreaCodes() {
        // The params map is left empty; requester is only assigned in initViews, so this must not
        // run before the views are set up.
        Map<String, String> params = new HashMap<>();
        requester.request("", getCodeNumberUrl, params);
    }

    /**
     * Builds but does not start a 60 s timer that ticks once per second; it is created in
     * initViews and started only after sendMsg replies with code 1.
     */
    public void createCountDownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick first checks activity for null, because the timer keeps running after
                // the dialog may have lost its host; in that case no view is touched.
                if (activity != null) {
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity,"color","xxcolorc_999999")));
                    sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "ribsbagpipesimg"));
                    // Whole seconds left, by integer division, e.g. 45300 ms / 1000 = 45, shown as
                    // "45S"; the button stays unclickable until onFinish.
                    sendCodeButton.setText((millisUntilFinished / 1000) + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null) {
                    // Puts back the original label, colours and clickability; any Throwable raised
                    // while doing so is swallowed, which leaves the button in its countdown state.
                    try {
                        String tip = getActivity().getString(AppUtils.getResourceId(activity, "string", "xsrvmbfdelypgahcuntj"));
                        sendCodeButton.setText(tip);
                        sendCodeButton.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity,"color","white")));
                        sendCodeButton.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "togajunctureimg"));
                        sendCodeButton.setClickable(true);
                    } catch (Throwable e) {
                    }
                }
            }
        };
    }

    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View view) {
        // Finds the clicked control by comparing view references against the fields filled in
        // initViews.
        if (view == backIcon) {
            dismiss();
        } else if (view == areaCodeArrow) {
            requestAreaCodes();
        } else if (view == sendCodeButton) {
            // The phone is read again on every click and used untrimmed, unlike the verification
            // code, which is trimmed.
            phoneNumber = phoneEdit.getText().toString();

            // An empty phone and an empty area code both show the same tip string.
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (!TextUtils.isEmpty(areaCodeText.getText().toString())) {
                    // The area code and the number are joined with no separator, e.g. area code
                    // "44" and phone "7700" give mobile "447700".
                    sendCode(areaCodeText.getText().toString() + phoneNumber);
                } else {
                    String tip = activity.getString(AppUtils.getResourceId(activity, "string", "komizjfdrgepbuxvltcha"));
                    ToastHelper.showToast(activity, tip);
                }
            } else {
                String tip = activity.getString(AppUtils.getResourceId(activity, "string", "komizjfdrgepbuxvltcha"));
                ToastHelper.showToast(activity, tip);
            }
        } else if (view == confirmButton) {
            phoneNumber = phoneEdit.getText().toString();
            verifyCode = codeEdit.getText().toString().trim();

            // Both the phone and the code are required; if either is missing, a different tip is
            // shown than for a missing area code.
            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode)) {
                if (!TextUtils.isEmpty(areaCodeText.getText().toString())) {
                    // A non-empty oldCode selects the replace flow, which sends the area code and
                    // the number as separate fields; otherwise bind sends them joined into one
                    // string.
                    if (!TextUtils.isEmpty(oldCode)) {
                        resetMobile(phoneNumber, areaCodeText.getText().toString(), verifyCode);
                    } else {
                        bindMobile(areaCodeText.getText().toString() + phoneNumber, verifyCode);
                    }
                } else {
                    String tip = activity.getString(AppUtils.getResourceId(activity, "string", "komizjfdrgepbuxvltcha"));
                    ToastHelper.showToast(activity, tip);
                }
            } else {
                String tip = activity.getString(AppUtils.getResourceId(activity, "string", "tughsmibcdjroylqaepwxznfk"));
                ToastHelper.showToast(activity, tip);
            }
        } else if (view == closeIcon) {
            // Close removes every fragment through DialogManager, while back dismisses only this
            // dialog.
            DialogManager.getInstance().removeAllFragments(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindMobile(String phone, String vCode) {
        Map<String, String> params = new HashMap<>();

        params.put("mobile", phone);
        // The token is added only when settings exist and the stored token is non-empty; otherwise
        // the request is sent without one.
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        params.put("vcode", vCode);
        requester.request("", bindMobileUrl, params);
    }

    /**
     * Stops the countdown before dismissing, so later ticks do not update the button; this is
     * called after bind or reset succeeds.
     */
    public void cancelAndDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
    }

    @Override
    public void initViews(View view) {
        // The requester is created here, so every request method depends on initViews having run
        // first.
        requester = new RequestPresenter(activity, this);
        anchorLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_emailcode_rl"));
        tipText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        accountText = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_account_tv"));
        areaCodeArrow = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_emailbind_emailcode_select"));
        phoneEdit = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phone_et"));
        codeEdit = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phonecode_et"));
        confirmButton = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_btn"));
        sendCodeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_phonebind_phonecode_send_btn"));
        areaCodeText = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_area_code_text"));
        backIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));

        backIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        areaCodeArrow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        areaCodeArrow.setOnClickListener(this);

        String tip = activity.getString(AppUtils.getResourceId(activity, "string", "mwiojufqgrclavshzxkpdny"));
        tipText.setText(tip);

        accountName = AppManager.getInstance().getUserData().getName();
        accountText.setText(accountName);

        // "old_code" is optional; when it is absent, oldCode stays "" and confirm takes the bind
        // path.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("old_code")) {
                oldCode = bundle.getString("old_code");
            }
        }

        // Only builds the timer; startCountDown runs it after a successful send-code reply.
        createCountDownTimer();
    }

    private void resetMobile(String mobile, String zone, String code) {
        Map<String, String> params = new HashMap<>();

        params.put("mobile", mobile);
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        // The replace request carries the oldCode passed in through the arguments, together with
        // the new verification code and a separate zone.
        params.put("old_code", oldCode);
        params.put("code", code);
        params.put("zone", zone);
        requester.request("", RESET_MOBILE_URL, params);
    }

    private void sendCode(String mobile) {
        Map<String, String> params = new HashMap<>();

        params.put("mobile", mobile);
        if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
            params.put("token", AppManager.getInstance().getUserData().getToken());
        }
        requester.request("", sendMsgUrl, params);
    }

    @Override
    public String getLayoutName() {
        return "consternationburninglog";
    }

    @Override
    public void onSuccess(String apiPath, String data) {
        // The reply is treated as success only when "code" is 1; optInt gives 0 when the key is
        // missing, so such replies count as failures and show "msg".
        if (sendMsgUrl.equals(apiPath)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int status = jsonObject.optInt("code");
                String message = jsonObject.optString("msg");
                if (status == 1) {
                    startCountDown();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    ToastHelper.showToast(activity, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (getCodeNumberUrl.equals(apiPath)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int status = jsonObject.optInt("code");
                if (status == 1) {
                    // The "list" array is checked to be non-empty before the whole reply string is
                    // parsed a second time by JsonParser into typed countries.
                    JSONObject res = jsonObject.optJSONObject("data");
                    JSONArray array = res.optJSONArray("list");
                    if (array != null && array.length() > 0) {
                        CountryData.CountryList areaCodeList = JsonParser.parseCountryData(data).getList();
                        areaCodes = areaCodeList.getCountries();
                        dropDownPopup = new SelectCodePopWindow<CountryData.CountryList.Country>(getActivity(), areaCodes, itemClickListener);

                        // The popup is anchored under anchorLayout, the row that holds the
                        // area-code selector.
                        dropDownPopup.showAsDropDown(anchorLayout);
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "onReqSuccess: " + e.getMessage());
                e.printStackTrace();
            }
        } else if (bindMobileUrl.equals(apiPath)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int status = jsonObject.optInt("code");
                String message = jsonObject.optString("msg");
                // Bind and reset share the same success handling: a fixed tip, then
                // cancelAndDismiss.
                if (status == 1) {
                    String tip = activity.getString(AppUtils.getResourceId(activity, "string", "fdjbqctuysimrnwaovphegzx"));
                    ToastHelper.showToast(activity, tip);
                    cancelAndDismiss();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RESET_MOBILE_URL.equals(apiPath)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int status = jsonObject.optInt("code");
                String message = jsonObject.optString("msg");
                if (status == 1) {
                    String tip = activity.getString(AppUtils.getResourceId(activity, "string", "fdjbqctuysimrnwaovphegzx"));
                    ToastHelper.showToast(activity, tip);
                    cancelAndDismiss();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String apiPath, ApiError errorResponse) {
        // Failures on every path go to one shared message display, whatever request caused them.
        com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper.showResponseMessage(activity, errorResponse);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position from the popup indexes into areaCodes, and the code number chosen there
            // is what later prefixes the phone in send and bind.
            CountryData.CountryList.Country country = areaCodes.get(position);
            areaCodeText.setText(country.getCodeNumber());
            dropDownPopup.dismiss();
        }
    };
}
