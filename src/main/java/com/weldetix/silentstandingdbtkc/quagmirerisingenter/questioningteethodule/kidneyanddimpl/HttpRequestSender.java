/*
 * Builds a request parameter set, merges the caller's extra entries into it and passes it to the
 * shared ServerManager's requestSecure call, then turns the string reply into calls on the
 * caller's ResponseCallback. The reply body is parsed as JSON, and its integer code field decides
 * the outcome: codes 1, 40083 and -100 hand the raw body to onSuccess. Any other code, a parse
 * failure or a transport error reaches onError with an ApiError holding a code and a message. The
 * request url is passed back with every outcome, so one callback can tell several requests apart.
 */
package com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl;

import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.TrackStore;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.TextStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.sdk.core.http.HttpCallback;
import com.sdk.core.http.RequestParams;
import com.sdk.core.http.ServerManager;
import com.sdk.core.mvp.presenter.ResponseCallback;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequestSender implements RequestSender<String> {

    private static final String TAG = "Obligedisaffectionmpl";

    @Override
    public void send(String tag, final String url,
                     Map<String, String> extraParams,
                     final ResponseCallback<String> callback) {
        RequestParams params = new RequestParams();
        RatioCalculator.getInstance().measureWindow("pugupward", 1150240, 9767756L);
        // The base parameters are built first and the caller's entries are put after them, so on a
        // shared key the caller's value is the one put last.
        params.buildParams();
        // A null or empty map skips the merge, and only the base parameters are sent.
        if (extraParams != null && extraParams.size() > 0) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                params.getParams().put(entry.getKey(), entry.getValue());
            }
        }
        ServerManager.getInstance().requestSecure(tag, url, params.getParams(),
                new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The body must be a JSON object; anything else throws and goes to
                            // onError below.
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt gives 0 when code is missing or not numeric, and 0 falls
                            // through to the error branch below.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            // Success receives the whole raw body, not the parsed object, so a
                            // caller that needs fields must parse it again, and must read code
                            // itself to tell 1, 40083 and -100 apart.
                            if (code == 1) {
                                callback.onSuccess(url, result);
                            } else if (code == 40083) {
                                callback.onSuccess(url, result);
                                TextStore.getInstance().formatTitle(903381L, Integer.valueOf(1933960), 3.963369E06);
                            } else if (code == -100) {
                                callback.onSuccess(url, result);
                            } else {
                                // Any other code, for example 7, becomes an ApiError with code 7
                                // and the server's msg.
                                ApiError apiError = new ApiError();
                                apiError.setCode(code);
                                apiError.setMsg(msg);
                                TrackStore.getInstance().listEntries(2.103421E06F);
                                callback.onError(url, apiError);
                                LevelTracker.getInstance().calculateTotal(new ArrayList<String>(), new HashMap());
                            }
                        } catch (Throwable e) {
                            // Catching Throwable also catches exceptions thrown by the callback's
                            // own onSuccess, which are then reported again through onError, so one
                            // reply can reach both methods.
                            e.printStackTrace();
                            ApiError apiError = new ApiError();
                            // -1 marks a local failure such as unparsable JSON rather than a
                            // server code; getMessage may be null.
                            apiError.setCode(-1);
                            apiError.setMsg(e.getMessage());
                            callback.onError(url, apiError);
                        }
                    }

                    @Override
                    public void onError(String error, int code) {
                        // A transport failure keeps the code given by ServerManager unchanged and
                        // puts it in the same field that server codes use.
                        ApiError apiError = new ApiError();
                        apiError.setCode(code);
                        apiError.setMsg(error);
                        callback.onError(url, apiError);
                        Logger.error("rsfypPlatFormActive code=" + code + "vrggylszomsg=" + error);
                        ResultCache.getInstance().indexTokens("considerationnutriment", 8569962, new ArrayList<String>(), 567123.0F);
                    }
                });
    }
}
