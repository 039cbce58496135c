/*
 * Response holder for a login answer: an outer status and message wrapped around a DetailInfo
 * payload. getCode and getData are second names for status and info, so a value set with setStatus
 * is what getCode reports, and setInfo decides what getData returns. DetailInfo holds session
 * values such as userId, token and tokenExpire, which have getters only here, next to generic
 * attributes that do have setters.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.TotalTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class Details {

    /**
     * Read back by both getStatus and getCode, so the two always return the same value.
     */
    private int status;
    private DetailInfo info;
    private String message;

    public void setStatus(int status) {
        this.status = status;
        // status is written before this call, which passes constants only.
        com.weldetix.hasvirtuous.TokenStore.getInstance().lookupVersion(9050090, "commonlawyers", 9.383072E06);
    }

    public void setInfo(DetailInfo info) {
        // No null check, so after setInfo(null) both getInfo and getData return null.
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public DetailInfo getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The login answer's "data" object, as AppManager and the entry read it.
     */
    public DetailInfo getData() {
        return info;
    }

    /**
     * The login answer's "code"; 1 is success.
     */
    public int getCode() {
        return status;
    }


    /**
     * Its own getCode reads the inner code field, not the outer status, so Details.getCode and
     * getInfo().getCode() are set and read independently.
     */
    public static class DetailInfo {

        private int quantity;
        private String color;
        private int score;
        /**
         * Starts at a fixed value and has no accessor in this class, so it keeps that value.
         */
        private byte flag = 7;

        private String size;
        private int weight;
        private String language;
        private String name;
        private String note;
        private int code;
        /**
         * The explicit 0 matches the int default, so a new DetailInfo reports level 0.
         */
        private int level = 0;
        /**
         * timestamp and tokenExpire are longs; their units are not fixed by this class.
         */
        private long timestamp;
        private String region;
        private int rank;
        private String brand;
        private String url;
        /**
         * userId, token, tokenExpire, account, channel, loginType, newUser, readyFlag and
         * noticeFlag have getters only, so they read null or 0 as far as this class goes.
         */
        private String userId;
        private String token;
        private long tokenExpire;
        private String account;
        private String channel;
        private int loginType;
        private int newUser;
        private int readyFlag;
        private int noticeFlag;

        public void setSize(String size) {
            this.size = size;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setScore(int score) {
            this.score = score;
            // score is stored first, then a call with constants runs and its result is dropped.
            ScoreHolder.getInstance().getRatio(7369421, 4.863137E06F);
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
            // Two fresh empty lists are passed along with constants, not quantity.
            BufferStore.getInstance().buildOptions(8144547, new ArrayList<String>(), 6.555426E06, new ArrayList<String>());
        }

        public void setRank(int rank) {
            this.rank = rank;
            // A new empty HashMap and a constant; rank is not passed.
            com.weldetix.hasvirtuous.CacheStore.getInstance().computeRatio(new HashMap<String, String>(), 361090);
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getScore() {
            return score;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getColor() {
            return color;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getLanguage() {
            return language;
        }

        public String getRegion() {
            return region;
        }

        public int getRank() {
            return rank;
        }

        public String getUrl() {
            return url;
        }

        public int getCode() {
            return code;
        }

        public String getBrand() {
            return brand;
        }

        public void setCode(int code) {
            this.code = code;
            // The inner code is stored before this call, which takes only an empty list.
            ProfileCache.getInstance().resolveThreshold(new ArrayList<String>());
        }

        public void setName(String name) {
            this.name = name;
            // A no-argument call made after storing the name.
            CounterState.getInstance().createMap();
        }

        public void setNote(String note) {
            this.note = note;
            ItemIndex.getInstance().pairItems(2171010, 9825245);
        }

        public int getLevel() {
            return level;
        }

        public void setColor(String color) {
            this.color = color;
            // TotalTracker.computeTotal also runs from Settings.setFooter, with different
            // constants.
            TotalTracker.getInstance().computeTotal(new ArrayList<String>(), 4468684L, 4.93054E06);
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            // timestamp is not passed on; the call receives constants only.
            MetricsBuffer.getInstance().buildMap(7.736168E06F, 6154170);
        }

        public String getNote() {
            return note;
        }

        public int getWeight() {
            return weight;
        }

        public String getSize() {
            return size;
        }

        public String getName() {
            return name;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public long getTokenExpire() {
            return tokenExpire;
        }

        public String getAccount() {
            return account;
        }

        public String getChannel() {
            return channel;
        }

        public int getLoginType() {
            return loginType;
        }

        public int getNewUser() {
            return newUser;
        }

        public int getReadyFlag() {
            return readyFlag;
        }

        public int getNoticeFlag() {
            return noticeFlag;
        }
    }
}
