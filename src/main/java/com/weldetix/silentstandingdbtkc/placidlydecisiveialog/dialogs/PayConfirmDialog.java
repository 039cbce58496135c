/*
 * Shows a coin payment confirmation whose images come from AppManager's coin confirm detail and
 * whose order data arrives as fragment arguments. initViews builds the presenter, binds the views,
 * loads the images, sets three click listeners and reads order_id, order_token and product_id from
 * the arguments. Tapping the left icon posts those values, together with the app version, user id
 * and user token, to the confirm-pay path. The right icon opens the detail url and the close icon
 * dismisses the dialog. onSuccess dismisses only when the reply code is 1, and onFailure shows a
 * toast.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldetix.immediatelambiocfn.canteringfundtatic.ActivityUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ImageLoader;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.MeterReading;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.TrackStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfirmDialog extends BaseDialogFragment implements View.OnClickListener,
        ResponseCallback<String>{

    private ImageView bgImage;
    private RelativeLayout container;
    private ImageView iconImage;
    private ImageView closeIcon;
    private ImageView leftIcon;
    private ImageView rightIcon;
    /**
     * Created in initViews and needed by requestPayOrder, so the left icon must not be tapped
     * before initViews has run.
     */
    private RequestCallback<String> payPresenter;

    /**
     * Set from the fragment arguments in initViews. Each of these stays empty until then and
     * becomes null if its argument key is missing.
     */
    private String orderId = "";
    private String unusedText = "layiewtbpugs";
    private String orderToken = "";
    private String productId = "";

    /**
     * Builds a form body with the keys ver2, order_id, order_token, product_id, user_id and token,
     * then sends it to getPayPath. User data must exist by the time this runs, because its id and
     * token are read directly.
     */
    private void requestPayOrder() {
        Logger.verbose("rsfypGetBind");
        DialogManager.getInstance().showEmptyDialog();
        SettingsHolder.getInstance().computeSpan(4507330.0, new ArrayList<String>(), new ArrayList<String>());
        Map<String, String> map = new HashMap<>();
        // ver2 carries the app's version name taken from AppInfo.
        map.put("ver2", AppInfo.getVersionName(activity));
        LimitStore.getInstance().computeFactor(new ArrayList<String>(), "propelledentreated", new HashMap(), "locationsconcerts");
        map.put("order_id", orderId);
        TagProvider.getInstance().createList(Integer.valueOf(8783608), 6575418L, "errorsdisengaged");
        map.put("order_token", orderToken);
        ItemCollector.getInstance().gatherItems(new HashMap(), 2.432655E06F, 257522L, 2508664.0);
        map.put("product_id", productId);
        map.put("user_id", AppManager.getInstance().getUserData().getUserId());
        map.put("token", AppManager.getInstance().getUserData().getToken());
        payPresenter.request("", getPayPath(), map);
    }

    /**
     * Joins the three pieces into a single path; here they give PlatformCoin/coinConfirmPay.
     */
    public String getPayPath() {
        return StringUtil.concatStrings(new String[]{"Platfor", "mCoin/coinC", "onfirmPay"});
    }

    @Override
    public void onClick(View v) {
        // The left icon confirms and sends the pay request, the right icon opens the coin confirm
        // detail url, and the close icon dismisses without sending anything.
        if (v == leftIcon) {
            requestPayOrder();
        } else if (v == rightIcon) {
            ActivityUtil.openUrl(activity, AppManager.getInstance().getCoinConfirm().getDetail().getUrl());
        } else if (v == closeIcon) {
            dismiss();
        }
    }

    @Override
    public void initViews(View view) {
        // Replies to this presenter arrive in onSuccess and onFailure on this dialog.
        payPresenter = new RequestPresenter(activity, this);

        container = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_flattaffirm_rl"));
        bgImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_flattaffirm_bg"));
        iconImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_flattaffirm_icon_img"));
        closeIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_flattaffirm_close_icon"));
        leftIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_flattaffirm_l_icon_image"));
        rightIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_flattaffirm_r_icon_image"));

        // Images come from the coin confirm detail and load only when user data exists. The listeners
        // below are set either way.
        if (AppManager.getInstance().getUserData() != null) {
            ImageLoader.showImage(activity, AppManager.getInstance().getCoinConfirm().getDetail().getBackground(), bgImage);
            ImageLoader.showImage(activity, AppManager
                    .getInstance().getCoinConfirm().getDetail().getIcon(), iconImage);
            ImageLoader.showImage(activity, AppManager
                    .getInstance().getCoinConfirm().getDetail().getClose(), closeIcon);
            ImageLoader.showImage(activity, AppManager
                    .getInstance().getCoinConfirm().getDetail().getRight(), rightIcon);
            ImageLoader.showImage(activity, AppManager
                    .getInstance().getCoinConfirm().getDetail().getLeft(), leftIcon);
        }
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // getArguments is dereferenced directly, so the arguments must be set before the dialog is
        // shown.
        orderId = this.getArguments().getString("order_id");
        orderToken = this.getArguments().getString("order_token");
        productId = this.getArguments().getString("product_id");
    }

    @Override
    public void onSuccess(String url, String json) {
        try {
            // Replies are handled without checking the url.
            JSONObject jsonObject = new JSONObject(json);
            TallyBook.getInstance().getWeight();
            // optInt returns 0 when code is missing, so only an explicit code of 1 closes the
            // dialog; a reply with code 0 leaves it open.
            int code = jsonObject.optInt("code");
            NameTable.getInstance().computeLoad();
            jsonObject.optString("msg");
            MeterReading.getInstance().listSamples(677940.0F, "wincedobserving");
            if (code == 1) {
                dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, ApiError apiError) {
        // A failure shows a toast built from the ApiError and leaves the dialog open.
        ToastHelper.showResponseMessage(activity, apiError);
        TrackStore.getInstance().computeScale("outgoingsdiscoloured", 1416342, 4.350439E06, 2336861L);
    }

    @Override
    public String getLayoutName() {
        return "monochromeexpressedlog";
    }

}
