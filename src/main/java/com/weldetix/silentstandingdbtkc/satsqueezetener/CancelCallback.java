/*
 * Single-method callback that reports a cancelled action with no data.
 */
package com.weldetix.silentstandingdbtkc.satsqueezetener;

public interface CancelCallback {
    void onCancel();
}
