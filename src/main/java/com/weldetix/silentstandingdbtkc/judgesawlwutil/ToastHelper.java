/*
 * Shows a toast either for a result code plus message or for an ApiError. For code -2 it replaces
 * the text with a string resource looked up by name through AppManager's application. Both methods
 * swallow any Throwable, so a display failure never reaches the caller. Both hand the text to the
 * same-named ToastHelper in another package, which is why that call is fully qualified.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.content.Context;
import android.text.TextUtils;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;

public class ToastHelper {

    public static void showMessage(Context context, int code, String message) {
        // The empty check runs before the -2 substitution, so code -2 with an empty message shows
        // nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            String tips = message;
            if (code == -2) {
                tips = AppManager.getInstance().getApplication().
                        getString(AppUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "zrsjnowlcaiehmkqpdxuyfb"));
            }
            com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper.showToast(context, tips);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void showResponseMessage(Context context, ApiError error) {
        if (error == null) {
            return;
        }
        try {
            String message;
            // Here the empty check runs after the substitution, so code -2 shows the resource text
            // even when getMsg is empty.
            if (error.getCode() == -2) {
                message = AppManager.getInstance().getApplication().
                        getString(AppUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "zrsjnowlcaiehmkqpdxuyfb"));
            } else {
                message = error.getMsg();
            }
            if (TextUtils.isEmpty(message)) {
                return;
            }
            com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper.showToast(context, message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
