package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.ScoreStore;

import java.util.ArrayList;

/**
 * A saved login account: AccountStorage keeps a list of these as JSON in the preferences. The
 * fields keep the names under which they are stored: shareUrl holds the account name, homeUrl the
 * account id and helpUrl the password. All are null until set.
 */
public class Links {

    private String shareUrl;
    private String helpUrl;
    private String privacyUrl;
    private String homeUrl;

    public String getName() {
        return shareUrl;
    }

    public String getPassword() {
        return helpUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAccount() {
        return homeUrl;
    }

    public void setName(String name) {
        // setName and setAccount make a singleton call after storing the value. setPassword and
        // setPrivacyUrl only assign.
        this.shareUrl = name;
        com.weldetix.hasvirtuous.AttributeStore.getInstance().computeIndex(1014263, 770274L, new ArrayList<String>(), "sympathyprostituted");
    }

    public void setPassword(String password) {
        this.helpUrl = password;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setAccount(String account) {
        this.homeUrl = account;
        ScoreStore.getInstance().computeTotal();
    }


}
