package com.weldetix.silentstandingdbtkc.satsqueezetener;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;

import java.util.List;

/**
 * Delivers a return code together with the list of Links items.
 */
public interface ListCallback {
    void onResult(int retCode, List<Links> arg_goods);
}
