/*
 * Callback that receives a reason string and a map of result values.
 */
package com.sdk.core.mvp;

import java.util.Map;

public interface ResultCallback {
    public void onResult(String reason, Map<String, Object> resultMap);
}
