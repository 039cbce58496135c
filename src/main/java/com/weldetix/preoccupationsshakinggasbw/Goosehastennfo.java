/*
 * User data delivered to the login and account-switch callbacks: token and userId stay null until
 * set, and newUser defaults to false.
 */
package com.weldetix.preoccupationsshakinggasbw;

import com.weldetix.hasvirtuous.TotalsTracker;

import java.util.ArrayList;

public class Goosehastennfo {
   private String token;
   private String userId;

   private boolean newUser;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setiNewUser(boolean newUser) {
        this.newUser = newUser;
        // Storing the flag also calls TotalsTracker with a new empty list.
        TotalsTracker.getInstance().getLevelFor(new ArrayList<String>());
    }

}
