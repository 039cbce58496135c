package com.weldetix.silentstandingdbtkc.satsqueezetener;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;

import java.util.List;

/**
 * Delivers the position of the saved account to delete together with the list of saved accounts.
 */
public interface ListCallback {
    void onResult(int position, List<Links> accounts);
}
