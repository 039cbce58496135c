// Stand-in for Adjust's OnDeferredDeeplinkResponseListener: gets a deep link that attribution found after install.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeferredDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
