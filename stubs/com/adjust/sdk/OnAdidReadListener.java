// Stand-in for Adjust's OnAdidReadListener: gets the device's Adjust id once it is known.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
