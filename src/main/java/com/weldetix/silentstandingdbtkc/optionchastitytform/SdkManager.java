/*
 * Keeps one process-wide SdkManager that holds a single Connectingleviedack. Callers store it with
 * setSdkCallback and read it back later with getSdkCallback, which returns null until a set has
 * happened.
 */
package com.weldetix.silentstandingdbtkc.optionchastitytform;

import com.weldetix.preoccupationsshakinggasbw.Connectingleviedack;

/**
 * Holds the Connectingleviedack that the game hands to ksvovtInit; the init, login, switch and
 * bind results go to it.
 */
public class SdkManager {
    private static SdkManager instance;
    private Connectingleviedack sdkCallback;

    /**
     * Builds the instance on the first call. Every later call returns that same object.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public Connectingleviedack getSdkCallback() {
        return sdkCallback;
    }

    public void setSdkCallback(Connectingleviedack sdkCallback) {
        this.sdkCallback = sdkCallback;
    }
}
