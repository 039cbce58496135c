/*
 * Runs HttpClientHelper requests on new background threads and passes each result to a
 * ResponseCallback, which delivers it on the main thread. getInstance returns a lazily created
 * singleton. Each request uses its own thread and its own helper, so calls share no state.
 */
package com.weldetix.immediatelambiocfn.lumpedgalleriesunnet;

import android.text.TextUtils;

import java.util.Map;

public class HttpRequestManager {

    /**
     * volatile so that the double-checked locking in getInstance never exposes a partly built
     * instance to another thread.
     */
    private static volatile HttpRequestManager instance;

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * POST请求
     *
     * @param url      请求地址
     * @param headers  header
     */
    public void postAsync(final String url, final String body, final Map<String, String> headers, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No Content-Type is set here, so the server sees one only if headers supplies it;
                // callback must be non-null because dispatch is called on it.
                HttpResponse response = new HttpClientHelper().request(
                        url,
                        "POST",
                        null,
                        body,
                        headers);
                if (null != response) {
                    callback.dispatch(response);
                }
            }
        }).start();
    }

    /**
     * GET请求
     *
     * @param url      请求地址
     * @param headers  header
     */
    public void getAsync(final String url, final String body, final Map<String, String> headers, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // GET always sends a JSON Content-Type; a body is not sent with it.
                HttpResponse response = new HttpClientHelper().request(
                        url,
                        "GET",
                        "application/json;charset=utf-8",
                        body,
                        headers);
                if (null != response) {
                    callback.dispatch(response);
                }
            }
        }).start();
    }

    /**
     * Returns null whenever headers is non-null, even when it is empty. Otherwise it returns JSON
     * for a non-empty body, e.g. body "{}" with null headers gives
     * "application/json;charset=utf-8", and null for an empty body.
     */
    private String contentTypeFor(Map<String, String> headers, String body) {
        if (null != headers) {
            // 使用自定义header
            return null;
        } else {
            if (!TextUtils.isEmpty(body)) {
                return "application/json;charset=utf-8";
            } else {
                return null;
            }
        }
    }
}
