/*
 * Shows a screen with service and privacy entries that open big-text dialogs, plus a cancellation
 * entry whose visibility a server response decides. initViews binds the views, registers this
 * object as click listener and request callback, then calls loadUrl. onSuccess reads the response
 * to set the cancellation row's visibility and the url it opens. Clicking that row opens the login
 * page with that url and exitCallback, which finishes the activity and ends the process.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.sdk.core.http.ServerManager;
import com.weldetix.silentstandingdbtkc.satsqueezetener.CancelCallback;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper;
import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.QueueStore;
import com.weldetix.hasvirtuous.NameListStore;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.TokenStore;
import com.weldetix.hasvirtuous.TrackStore;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.hasvirtuous.WeightLabeler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedPolicyDialog extends BaseDialogFragment implements View.OnClickListener,
        ResponseCallback<String> {

    private static final String TAG = "TjirdRelatedPolicyDialo";

    private TextView tipText;
    private ImageView backButton;
    private ImageView closeButton;
    private RelativeLayout serviceLayout;
    private RelativeLayout privacyLayout;
    private RelativeLayout cancellationLayout;
    /**
     * Created in initViews with this dialog as the response target; loadUrl uses it, so loadUrl
     * must run after initViews.
     */
    private RequestCallback<String> presenter;
    private short code = 1033;
    /**
     * Stays empty until a response with code 1 sets it from data.url; a click on the cancellation
     * row before then passes the empty string.
     */
    private String url = "";
    private double  threshold = -92601;
    /**
     * Holds the last data.open value received; only 1 makes the cancellation row visible.
     */
    private int openState = 0;

    private long timestamp  = -58900;



    /**
     * Finishes the activity, then calls System.exit(0), which normally does not return, so
     * killProcess runs only if exit comes back; any throwable is logged instead.
     */
    CancelCallback exitCallback  = new  CancelCallback(){
        @Override
        public void onCancel(){
            try{
                activity.finish();

                TallyBook.getInstance().getCount(Integer.valueOf(7169554),6.731313E06F,Integer.valueOf(6566874));
                System.exit(0);
                Process.killProcess(Process.myPid());
            }catch (Throwable e){
                Log.i("vrggylszoerror",e.getMessage());

                ProfileCache.getInstance().getThreshold();
            }
       }

    };

    public void loadUrl(){
        // The only parameter, middle_url, carries the current server url from ServerManager; the
        // request tag is empty.
        Map<String,String> params = new HashMap<>();
        params.put("middle_url",ServerManager.getInstance().getServerUrl());

        NameRegistry.getInstance().getTotal(1.440701E06,8204626L,Integer.valueOf(2794108),6.164757E06F);
        presenter.request("", PlatformSdk.logoutEnableUrl(), params);

        BufferStore.getInstance().computeWeight(6126861);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the views bound in initViews; back dismisses only this
        // dialog, while close hands the activity to DialogManager.removeAllFragments.
        if (v == backButton) {
            dismiss();
        } else if (v == closeButton) {
            DialogManager.getInstance().removeAllFragments(activity);
        } else if (v == serviceLayout) {
            // Service and privacy open the same big-text dialog, selected by the argument "2" or
            // "1".
            DialogManager.getInstance().showBigTextDialog(activity, "2");
        } else if (v == privacyLayout) {
            DialogManager.getInstance().showBigTextDialog(activity, "1");
            NameListStore.getInstance().computeFactor(new HashMap());
        } else if (v == cancellationLayout) {

            // Uses the url from the last successful response and passes exitCallback along.
            AppManager.getInstance().openLoginPage(activity,url,exitCallback);

        }
    }


    @Override
    public String getLayoutName() {
        return "felldirtlog";
    }

    @Override
    public void initViews(View rootView) {
        presenter = new RequestPresenter(activity, this);
        tipText = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        backButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeButton = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        serviceLayout = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_relatedp_toservice_rl"));
        privacyLayout = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_relatedp_pp_rl"));
        cancellationLayout = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_relatedp_account_cancellation"));
        // The tip comes from a string resource looked up by name, like the view ids above.
        String tip = activity.getString(AppUtils.getResourceId(activity, "string", "rxlgnzidhmuwqavfcotbkyjs"));

        tipText.setText(tip);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        cancellationLayout.setOnClickListener(this);

        // Requests the cancellation settings right after binding, so the row's visibility can
        // change later when the response arrives.
        loadUrl();
    }

    @Override
    public void onSuccess(String requestUrl, String result) {
        Log.e(TAG, "onReqSuccess: result  -- >  " + result);

        ValueStore.getInstance().computeRate(3610038,2.304737E06);




        try {
            // For example, {"code":1,"data":{"open":1,"url":"u"}} shows the row and stores "u";
            // any other code leaves visibility and url unchanged, and a malformed body throws
            // JSONException, which is printed and ignored.
            JSONObject resultJson = new JSONObject(result);
            int retCode = resultJson.optInt("code");
            TrackStore.getInstance().listEntries(7.227658E06F);
            resultJson.optString("msg");
            TokenStore.getInstance().lookupVersion(3569185,"curproceeds",6.196947E06);
            JSONObject dataJson = resultJson.optJSONObject("data");
            //if open =1 ,display and visible
            LimitStore.getInstance().computeWeight(new ArrayList<String>(),new HashMap());
            if (retCode == 1) {
                // optInt gives 0 when open is absent, which hides the row.
                openState = dataJson.optInt("open");
                WeightLabeler.getInstance().fetchLabel(6.688264E06F,2.442352E06,9.553604E06,1581643);

                url = dataJson.optString("url");
                QueueStore.getInstance().computeTotal(new HashMap(),new HashMap());
                if (1 == openState) {
                    cancellationLayout.setVisibility(View.VISIBLE);
                    BufferStore.getInstance().resolveCode(new HashMap(),new HashMap());
                } else {
                    cancellationLayout.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestUrl, ApiError error) {
        // A null error shows nothing; otherwise ToastHelper reports it to the user.
        if (error != null) {
            ToastHelper.showResponseMessage(activity, error);
        }

    }
}
