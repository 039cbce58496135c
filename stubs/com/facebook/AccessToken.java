// Stand-in for the Facebook SDK's AccessToken: a user's token and id, and the token of the current session.
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final long expirationTimeMillis;

    public AccessToken(String token, String userId, long expirationTimeMillis) {
        this.token = token;
        this.userId = userId;
        this.expirationTimeMillis = expirationTimeMillis;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Held only in memory here, while the library also caches the current token across launches.
     */
    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expirationTimeMillis;
    }
}
