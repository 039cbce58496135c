/*
 * Shows either the privacy policy or the terms of service in a WebView, chosen by the "type"
 * argument ("1" or "2"). If the app settings hold a link for that page, the WebView loads it
 * directly. Otherwise the dialog asks the server for the page body through a RequestPresenter. The
 * presenter answers through onSuccess or onFailure, and onSuccess wraps the returned HTML fragment
 * in htmlHeader and htmlFooter before loading it. initViews must run before any response arrives,
 * because it creates the loader and finds the WebView that the callbacks use.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.hasvirtuous.CloseClickHook;
import com.weldetix.hasvirtuous.FloatIntegerSink;
import com.weldetix.hasvirtuous.IntDoubleSink;
import com.weldetix.hasvirtuous.IntTextDoubleSink;
import com.weldetix.hasvirtuous.IntTextSink;
import com.weldetix.hasvirtuous.IntegerDoubleSink;
import com.weldetix.hasvirtuous.IntegerFloatSink;
import com.weldetix.hasvirtuous.IntegerIntSink;
import com.weldetix.hasvirtuous.IntegerTextSink;
import com.weldetix.hasvirtuous.ListIntTextSink;
import com.weldetix.hasvirtuous.ListNumberSink;
import com.weldetix.hasvirtuous.ListSink;
import com.weldetix.hasvirtuous.LongIntegerSink;
import com.weldetix.hasvirtuous.LongSeriesSink;
import com.weldetix.hasvirtuous.LongTextMapSink;
import com.weldetix.hasvirtuous.MapIntLongSink;
import com.weldetix.hasvirtuous.MapPairSink;
import com.weldetix.hasvirtuous.TextPairSink;
import com.weldetix.hasvirtuous.WebSettingsHook;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseCallback so that the RequestPresenter built with this instance can deliver
 * results to onSuccess and onFailure.
 */
public class BigTextDialog extends BaseDialogFragment implements View.OnClickListener, ResponseCallback<String> {
    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleText;
    private WebView webView;
    /**
     * Holds "1" for the privacy page or "2" for the service page. initViews reads it to pick the
     * title and source, and onSuccess reads it again to pick the JSON field.
     */
    private String type = "";
    /**
     * Created in initViews. Each request it sends reports back to this dialog's callbacks.
     */
    private RequestCallback<String> loader;
    private String assetUrl = "file:///android_asset/bigtext.html";

    private String unusedKey = "teudmcazkvbosfq";
    private int unusedCode = 79991;

    /**
     * The page passed to loadDataWithBaseURL is htmlHeader, then the server body, then
     * htmlFooter. The header sets paragraph text to 60px.
     */
    String htmlFooter = "</body>\n" +
            "</html>\n";
    /**
     * The header leaves body open, so the server fragment goes inside body and htmlFooter closes
     * both tags.
     */
    private String htmlHeader = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "\t<head>\n" +
            "\t\t<meta charset=\"utf-8\">\n" +
            "\t\t<title></title>\n" +
            "\t\t<style type=\"text/css\">\n" +
            "\t\t\tp{\n" +
            "\t\t\t\tfont-size: 60px;\n" +
            "\t\t\t}\n" +
            "\t\t</style>" +
            "\t</head>\n" +
            "\t<body>\n";

    @Override
    public String getLayoutName() {
         return "buttockperforminglog";

    }

    @Override
    public void initViews(View view) {
        // Passing this makes the presenter call onSuccess or onFailure on this dialog.
        loader = new RequestPresenter(activity, this);

        // Views are found by resource name at run time, so these names must match the ids in the
        // layout.
        titleText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        webView = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_bigtext_content_wv"));
        backButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));

        // The caller must pass "type". Any value other than "1" or "2" leaves the title unset and
        // loads nothing, but the buttons still work.
        type = getArguments().getString("type");
        // Settings are applied before the first load so that they take effect for the first page.
        configureWebView();
        if (type.equals("1")) {
            String title = activity.getString(AppUtils.getResourceId(activity, "string", "drspfybmwzcntxagiheuoqvjk"));
            titleText.setText(title);
            // A non-empty privacy link from settings is used as is. Null settings or an empty link
            // fall back to fetching the body from the server.
            if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getSettings().getPrivacyLink())) {
                webView.loadUrl(AppManager.getInstance().getSettings().getPrivacyLink());
            } else {
                loadPrivacy();
            }
        } else if (type.equals("2")) {
            String title = activity.getString(AppUtils.getResourceId(activity, "string", "bgcfrxsypjzuahinwoteq"));
            titleText.setText(title);

            // This is the same choice as for privacy, but it uses the service link and the service
            // request.
            if (AppManager.getInstance().getSettings() != null && !TextUtils.isEmpty(AppManager.getInstance().getSettings().getServiceLink())) {
                webView.loadUrl(AppManager.getInstance().getSettings().getServiceLink());
            } else {
                loadService();
            }
        }

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Several settings are set more than once, and the last call wins. The result is JavaScript
     * and DOM storage on, network images allowed, zoom support off but built-in zoom controls on,
     * wide viewport and overview mode on, file access off, no cache, UTF-8 default encoding and
     * mixed-content compatibility mode.
     */
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        FloatIntegerSink.getInstance().record(4.784013E06F, Integer.valueOf(3842392), 2791579);
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);
        IntegerTextSink.getInstance().record(Integer.valueOf(5642066), "salmonpitched");
        settings.setBlockNetworkImage(true);
        ListIntTextSink.getInstance().record(new ArrayList<String>(), 6039034, "likelihoodstranger", "windpipesick");
        // This false overrides the true set two lines above, so network images load.
        settings.setBlockNetworkImage(false);
        TextPairSink.getInstance().record("enjoyablydifference", "disguisesmat");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        MapPairSink.getInstance().record(new HashMap<>(), new HashMap<>());
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        WebSettingsHook.getInstance().trigger();
        // This true overrides the false set earlier, so built-in zoom controls end up enabled.
        settings.setBuiltInZoomControls(true);
        MapIntLongSink.getInstance().record(new HashMap<>(), 2623868, 4675770L, 5480058L);
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        IntDoubleSink.getInstance().trigger();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        LongIntegerSink.getInstance().record(7990852L, Integer.valueOf(568249), new HashMap<>());
        // LOAD_NO_CACHE makes each load fetch fresh content instead of reading the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.requestFocus();

        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // rather than blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Builds the request path for the privacy body with StringUtil.concatStrings. loadPrivacy
     * sends it, and onSuccess reads the "privacy" field of the answer.
     */
    private String getPrivacyUrl() {
        LongSeriesSink.getInstance().record("scrolledsurprise");
        ListNumberSink.getInstance().record(Integer.valueOf(9618993), 4777026L, 1.68613E06, 1.620558E06);
        return StringUtil.concatStrings(new String[]{"sdk/ge", "tPrivacy"});
    }

    /**
     * Builds the path for the service body. onSuccess reads its "service" field.
     */
    private String getServiceUrl() {
        LongTextMapSink.getInstance().record(9325341L, "containersgod", new HashMap<>());
        return StringUtil.concatStrings(new String[]{"sdk/ge", "tService"});
    }

    @Override
    public void onClick(View v) {
        // Back dismisses only this dialog. Close instead removes every fragment that DialogManager
        // tracks for the activity.
        if (v == backButton) {
            dismiss();
            IntTextSink.getInstance().record(816275, "neverthelessbespeak");
        } else if (v == closeButton) {
            DialogManager.getInstance().removeAllFragments(activity);
            CloseClickHook.getInstance().trigger();
        }
    }

    private void loadPrivacy() {
        // The response arrives in onSuccess, where type decides which field is shown.
        loader.request("", getPrivacyUrl(), null);
        IntTextDoubleSink.getInstance().record(8927601, "palominoadapted", 5.458417E06);
    }

    private void loadService() {
        loader.request("", getServiceUrl(), null);
        ListSink.getInstance().record(new ArrayList<String>(), "softwaresurveyed", 5.377745E06, Integer.valueOf(7468082));

    }

    @Override
    public void onSuccess(String url, String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            IntegerDoubleSink.getInstance().record(Integer.valueOf(9309418), 5.43603E06);

            // optInt gives 0 when "code" is missing or not numeric, so such a response is treated
            // as not successful.
            int code = jsonObject.optInt("code");
            IntegerIntSink.getInstance().record(Integer.valueOf(6136092), 8199791);
            jsonObject.optString("msg");

            if (code == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                String htmlBody = "";
                if (type.equals("1")) {
                    // optString gives "" when the field is missing, which loads a page with an
                    // empty body.
                    htmlBody = data.optString("privacy");
                    IntegerFloatSink.getInstance().record(Integer.valueOf(3559056), 5.814443E06F, Integer.valueOf(8354994));
                } else if (type.equals("2")) {
                    htmlBody = data.optString("service");
                }

                // For example, with type "2" and data.service equal to "<p>Terms</p>", the page is
                // the header, then that paragraph, then the footer, and the paragraph text is
                // 60px.
                String htmlText = htmlHeader + htmlBody + htmlFooter;
                // loadData would read the page as URL-encoded, so '%' and '#' in it would break it.
                webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

            }

        } catch (JSONException e) {
            // Malformed JSON is only printed, and the WebView keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, ApiError error) {
        // A failure is only logged. The user sees no message, and the dialog stays open with an
        // empty WebView.
        Logger.debugVerbose( "vrggylszobigtext=" + url + " " + error.getMsg());
    }
}
