package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.ScoreStore;

import java.util.ArrayList;

/**
 * Four URL strings, all null until set. The strings are stored as given, with no format check.
 */
public class Links {

    private String shareUrl;
    private String helpUrl;
    private String privacyUrl;
    private String homeUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setShareUrl(String shareUrl) {
        // setShareUrl and setHomeUrl make a singleton call after storing the value. setHelpUrl and
        // setPrivacyUrl only assign.
        this.shareUrl = shareUrl;
        com.weldetix.hasvirtuous.AttributeStore.getInstance().computeIndex(1014263, 770274L, new ArrayList<String>(), "sympathyprostituted");
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
        ScoreStore.getInstance().computeTotal();
    }


}
