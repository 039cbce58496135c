/*
 * Holds the server's coin confirm answer: an avatar, a rank, an account and the popup detail.
 * Setters fill the outer fields and the Account strings, and some of them also call a shared
 * singleton after storing. Detail and detail have getters only.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.NameListStore;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.ResultStore;
import com.weldetix.hasvirtuous.TagProvider;

import java.util.HashMap;

/**
 * The server's answer to the coin confirm request; its detail is the coin confirm popup.
 * avatar and account read null, and rank reads 0, until set. setRank and setAvatar make a
 * singleton call after assigning.
 */
public class CoinConfirm {

    /**
     * The outer fields of the answer. Only detail lacks a setter.
     */
    private String avatar;
    private Account account;
    private int rank;
    private Detail detail;

    /**
     * The class offers no setter for detail, so this returns null until the field is filled some
     * other way.
     */
    public Detail getDetail() {
        return detail;
    }

    public int getRank() {
        return rank;
    }

    public Account getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setRank(int rank) {
        this.rank = rank;
        // Called after the assignment, so the rank is already stored even if this call throws.
        ResultStore.getInstance().computeFactor(3999440);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        // Builds a new empty map on every call.
        NameListStore.getInstance().computeFactor(new HashMap<String, String>());
    }

    public void setAccount(Account account) {
        // The Account reference is kept as given. Changes to that object later show through
        // getAccount.
        this.account = account;
    }

    /**
     * Seven strings, all null until set. No setter checks the format of phone, email, country or
     * language.
     */
    public static class Account {
        /**
         * The account strings. Each is set only by its own setter and read back unchanged.
         */
        private String language;
        private String userName;
        private String sessionKey;
        private String phone;
        private String country;
        private String nickname;
        private String email;

        public String getPhone() {
            return phone;
        }

        public String getCountry() {
            return country;
        }

        public String getLanguage() {
            return language;
        }

        public String getUserName() {
            return userName;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public void setPhone(String phone) {
            // setPhone, setCountry, setSessionKey, setEmail and setNickname store the value before
            // a singleton call. setLanguage and setUserName only assign.
            this.phone = phone;
            com.weldetix.hasvirtuous.SettingsStore.getInstance().getStamp(7919540, 3.906075E06F, 5298359);
        }

        public void setCountry(String country) {
            this.country = country;
            ScoreStore.getInstance().computeRatio(7.054001E06F, "levelswithes", "mammalsinged");
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            // Takes fixed arguments only, so the session key is not passed on.
            RecordStore.getInstance().computeWeight(3.589011E06F, 3.539751E06);
        }

        public void setEmail(String email) {
            this.email = email;
            TagProvider.getInstance().createList(9895697, 5226013L, "crookedtravelled");
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
            OffsetIndex.getInstance().getOffset(2146547L, 5288812);
        }
    }

    /**
     * The coin confirm popup: its image addresses and the page that the right image opens.
     */
    public static class Detail {
        /**
         * The popup strings. Nothing in the class writes them, so each getter returns null unless
         * the fields are filled from outside the setters.
         */
        private String url;
        private String background;
        private String icon;
        private String close;
        private String right;
        private String left;

        public String getUrl() {
            return url;
        }

        public String getBackground() {
            return background;
        }

        public String getIcon() {
            return icon;
        }

        public String getClose() {
            return close;
        }

        public String getRight() {
            return right;
        }

        public String getLeft() {
            return left;
        }
    }
}
