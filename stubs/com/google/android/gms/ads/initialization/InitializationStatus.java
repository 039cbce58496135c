// Stand-in for Google Mobile Ads' InitializationStatus: the adapters' states when initialisation completes.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * A concrete class here; in the SDK InitializationStatus is an interface.
 */
public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }

    @Override
    public String toString() {
        return "InitializationStatus{adapters=" + adapterStatusMap.keySet() + "}";
    }
}
