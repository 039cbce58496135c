/*
 * Keeps one Departmentmercifulack in a lazily created singleton and forwards each query string to
 * it. A query that arrives before a callback is set is logged and then dropped, not kept for
 * later.
 */
package com.weldetix.silentstandingdbtkc.optionchastitytform;

import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.preoccupationsshakinggasbw.Departmentmercifulack;

/**
 * Hands the query of a deep link to the Departmentmercifulack that ksvovtSetDeepLinkCallback
 * registered.
 */
public class DeepLinkHandler {
    private static DeepLinkHandler instance;
    /**
     * Replaced by each setCallback call; passing null clears it.
     */
    private Departmentmercifulack callback;

    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            synchronized (DeepLinkHandler.class) {
                if (instance == null) {
                    instance = new DeepLinkHandler();
                }
            }
        }
        return instance;
    }

    public void setCallback(Departmentmercifulack callback) {
        this.callback = callback;
    }

    public void handleQuery(String query) {
        Logger.verbose("vrggylszoDeepLink query=" + query);
        if (callback != null) {
            callback.onetgdiqGetResult(query);
        }
    }
}
