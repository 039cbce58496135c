/*
 * Listener registered through Propergirllib.ksvovtSetDeepLinkCallback; it receives a single
 * string.
 */
package com.weldetix.preoccupationsshakinggasbw;

public interface Departmentmercifulack {

    void onetgdiqGetResult(String query);
}
