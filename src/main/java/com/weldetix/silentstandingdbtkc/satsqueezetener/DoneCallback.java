/*
 * Single-method callback that signals an action finished, carrying no result.
 */
package com.weldetix.silentstandingdbtkc.satsqueezetener;

public interface DoneCallback {
    void onDone();
}
