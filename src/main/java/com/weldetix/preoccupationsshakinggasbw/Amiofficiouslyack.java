/*
 * Receives an int result and a string from the ad callback set through
 * Propergirllib.ksvovtSetAdCallback.
 */
package com.weldetix.preoccupationsshakinggasbw;

public interface Amiofficiouslyack {
    void onetgdiqShowResult(int result, String s);
}
