/*
 * Sends a request, labelled by a tag, to a url with string parameters.
 */
package com.sdk.core.mvp.presenter;

import java.util.Map;

public interface RequestCallback<T> {

    public void request(String tag, String url, Map<String,String> paramsMap);

}
