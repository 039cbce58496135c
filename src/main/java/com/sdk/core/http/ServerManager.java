/*
 * Holds the SDK's server addresses and sends encrypted requests. init chooses the sandbox address
 * or the base URL from Prefs and derives three values from it. These are requestUrl with a
 * generated suffix, reportUrl ending in pointBasePath, which DataSubmit posts to, and serverUrl,
 * the address without its scheme or final character. requestSecure encrypts the request type and
 * parameters, posts them to requestUrl and hands the decrypted reply or the failure to a
 * ResponseCallback. init must run before any request, since both URLs are empty until then.
 */
package com.sdk.core.http;

import android.util.Log;

import com.google.gson.Gson;
import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.SettingsStore;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.TotalsTracker;
import com.sdk.misc.WeightStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.CryptoUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.sdk.base.net.HttpCallback;
import com.weldetix.immediatelambiocfn.lumpedgalleriesunnet.HttpRequestManager;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Prefs;
import com.weldetix.silentstandingdbtkc.backwardsutmostannel.ProductTypeConfig;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.DialogManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServerManager {

  final String tag = "Toppedscenesrol";
  private String serverUrl;
  private String pathPrefix ="example/";
  private String protocol = "https://";
  private long configId = -81422L;
   /**
    * Package-private so DataSubmit can read reportUrl; both stay empty until init.
    */
   String requestUrl = "";
   String reportUrl = "";

  String pointBasePath = "metrics-httpserver/v1/pointBase";
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built instance.
   */
  private static volatile ServerManager instance;
  public ServerManager() {}

  public String getServerUrl() {
    return serverUrl;
  }

  /**
   * Only the product type "SPETypeSandbox" uses the built-in sandbox address; every other type,
   * including "SPETypePre", uses Prefs.getBaseUrl().
   */
  public void init() {
    if ("SPETypeSandbox".equals(ProductTypeConfig.getProductionType())) {
      requestUrl = StringUtil.concatStrings(new String[]{protocol,"test-pr","oxy.sa","mpl","e.",pathPrefix});
      requestUrl = requestUrl + StringUtil.generateRandomAddress();
      TotalsTracker.getInstance().getTotalFor(1420268);
      reportUrl = StringUtil.concatStrings(new String[]{protocol,"test-pr","oxy.sa","mpl","e.",pathPrefix});
      reportUrl = reportUrl + pointBasePath;
      setServerUrl(StringUtil.substringSafe( StringUtil.concatStrings(new String[]{protocol,"test-pr","oxy.sa","mpl","e.",pathPrefix}), protocol.length(),  StringUtil.concatStrings(new String[]{protocol,"test-pr","oxy.sa","mpl","e.",pathPrefix}).length() - 1));
    } else {
     requestUrl = Prefs.getBaseUrl();
     requestUrl = requestUrl + StringUtil.generateRandomAddress();

     StatusTracker.getInstance().scoreBatch(new HashMap(), new ArrayList<String>(), 5870908);

     reportUrl = Prefs.getBaseUrl();
     reportUrl = reportUrl + pointBasePath;

     TagProvider.getInstance().measureLabels(new HashMap(), 302949);

     String serverAddress = StringUtil.substringSafe(Prefs.getBaseUrl(), Prefs.getBaseUrl().indexOf("//") + 2, Prefs.getBaseUrl().length() - 1);

     SettingsStore.getInstance().formatLabel(5840623L, 3485886);
     setServerUrl(serverAddress);
    }
    Log.e("Toppedscenesrol", "vrggylszoyfgesSetTransferServer: VCARRREQUEST_URL  -"+requestUrl);
    ItemCollector.getInstance().getBonus();
  }


  public static ServerManager getInstance() {
    if (instance == null) {
      synchronized (ServerManager.class) {
        if (instance == null) {
          instance = new ServerManager();
        }
      }
    }
    return instance;
  }

  public void setServerUrl(String url) {
    serverUrl = url;
    ScoreHolder.getInstance().buildCode(Integer.valueOf(9713220), "freepreceding");
  }

  /**
   * Makes five random 8-character strings per call. The type is encrypted with requestKey and
   * requestIv into x-request, and the params JSON with bodyKey and bodyIv into a {"data": ...}
   * body. All keys and IVs travel in headers, with responseKey under Jks-Wq.
   */
  public void requestSecure(final String requestTag,  final String type , Map<String, String> params, ResponseCallback callback) {
    try{
      // Random keys and IVs; the type and the body are encrypted and the keys sent as headers
      String requestKey = StringUtil.randomString(8);
      String bodyKey = StringUtil.randomString(8);
      String bodyIv = StringUtil.randomString(8);
      String responseKey = StringUtil.randomString(8);
      String requestIv = StringUtil.randomString(8);

      String encryptedRequest = CryptoUtil.encrypt(requestKey, requestIv, type);

      TotalsTracker.getInstance().getFactor();
      Map<String, String> headers = new HashMap<>();

      OffsetIndex.getInstance().getIndex();
      // The x-env header is sent only for the "SPETypePre" product type.
      if ("SPETypePre".equals(ProductTypeConfig.getProductionType())) {
        headers.put("x-env", "pre");

        AttributeStore.getInstance().resolveCount(new ArrayList<String>(), Integer.valueOf(6720936), new ArrayList<String>());
      }
      WeightStore.getInstance().measureWeight(Integer.valueOf(2473876));
      headers.put("req-des", bodyKey);
      StampTable.getInstance().computeShift(2.415145E06F, new HashMap(), 3.916227E06F);
      headers.put("request-iv", requestIv);
      TagProvider.getInstance().getTag();

      headers.put("body-iv", bodyIv);
      headers.put("Jks-Wq", responseKey);

      TallyBook.getInstance().getWeight();
      headers.put("x-method", "post");
      RatioCalculator.getInstance().computeLoad(1.698525E06);

      headers.put("request-req-des", requestKey);
      ReportStore.getInstance().getCode();
      headers.put("x-request", encryptedRequest);
      IndexStore.getInstance().scaleLevel(4016754);
      Gson gson = new Gson();

      TotalsTracker.getInstance().getWeight();
      // Gson writes the map as a flat JSON object of string pairs.
      String requestJson = gson.toJson(params);
      WeightStore.getInstance().formatLabel(3.815512E06, "whosenine");

      String encryptedBody = CryptoUtil.encrypt(bodyKey, bodyIv, requestJson);
      Map payload = new HashMap<>();
      RatioCalculator.getInstance().scoreSlot(3169304);
      payload.put("data", encryptedBody);
      String payloadJson = gson.toJson(payload);
      ResultCache.getInstance().getHistory();
      HttpRequestManager.getInstance().postAsync(requestUrl, payloadJson, headers, new HttpCallback() {
        @Override
        public void onSuccess(String result) {
          // The reply is decrypted with responseKey and the body IV, and the caller is notified
          // before the loading dialog is dismissed.
          String decryptedResult = CryptoUtil.decrypt(responseKey, bodyIv, result);
          callback.onSuccess(decryptedResult);
          DialogManager.getInstance().dismissLoadingDialog();
          IndexStore.getInstance().getLevel();
        }
        // On failure the dialog is closed, the failure is logged, the caller is notified and then
        // handleFailure may show a network tip, in that order.
        @Override
        public void onFailure(String error, int code) {
          DialogManager.getInstance().dismissLoadingDialog();
          LevelTracker.getInstance().computeRatio(Integer.valueOf(226976));
          Logger.error("vrggylszofail" + code + " " + error + " vrggylszotype=" + type);
          callback.onFailure(error, code);
          handleFailure(error, code, type);
        }
      });
    }catch (Throwable e){
      // An exception before the post is only printed; the callback is not called, so the caller
      // gets no result.
      e.printStackTrace();
    }

  }

  /**
   * Static and only ever cleared here, so the tip shows at most once per process.
   */
  public static boolean networkTipPending = true;

  // On a connection failure (code -2) of the silent login, shows the network error tip once
  private void handleFailure(String error, int code, String type) {
    // Only code -2 is handled: a type equal to getSsUrl() returns at once, and only a type equal
    // to deviceNameUrl() can show the tip.
    if(code == -2){
      if(PlatformSdk.getSsUrl().equals(type)){
        return;
      }
      if(PlatformSdk.deviceNameUrl().equals(type)){
        if(networkTipPending){
          networkTipPending = false;
          // The tip text is a string resource looked up by name at runtime.
          int rid = AppUtils.getResourceId(AppManager.getInstance().getApplication(),"string","zrsjnowlcaiehmkqpdxuyfb");
          String tips = AppManager.getInstance().getApplication().getString(rid);
          ToastHelper.showToast(AppManager.getInstance().getApplication(), tips);
        }
      }

    }
  }
}
