/*
 * Adds one step to the parent's close handling: after the result is set and finish is requested,
 * the stored CancelCallback is told. Leaving with back still ends with RESULT_CANCELED and does
 * not call it.
 */
package com.weldetix.silentstandingdbtkc.makingdiminutionivity;

import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.satsqueezetener.CancelCallback;

/**
 * Web page Activity that AppManager.openPostActivity starts for a result (the login and account
 * pages that AppManager.openLoginPage opens, such as account deletion). It shows the page of the
 * extra "url" like Decoratingcruellyity. When the page closes itself it also calls the
 * CancelCallback that openLoginPage stored in AppManager.
 */
public class Postmanusurpersity extends Decoratingcruellyity {

    @Override
    protected void onPageClosed() {
        super.onPageClosed();
        CancelCallback callback = AppManager.getInstance().getCallback();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
