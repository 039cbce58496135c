// Stand-in for the Facebook SDK's LoginBehavior: how the login screen is shown.
package com.facebook.login;

public enum LoginBehavior {
    /**
     * Only WEB_ONLY exists here; the SDK's enum also has NATIVE_WITH_FALLBACK and others.
     */
    WEB_ONLY
}
