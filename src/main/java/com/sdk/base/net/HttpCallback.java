package com.sdk.base.net;

import com.weldetix.immediatelambiocfn.lumpedgalleriesunnet.ResponseCallback;

/**
 * The callback that HttpRequestManager's requests take: onSuccess and onFailure run on the main
 * thread.
 */
public abstract class HttpCallback extends ResponseCallback {
}
