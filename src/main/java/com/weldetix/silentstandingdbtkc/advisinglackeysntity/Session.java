/*
 * Data holder for a session: a rank, a title and an Account carrying nickname, level, region,
 * score, email and display type. Fields are not initialised, so getAccount and the string getters
 * can return null, and int getters 0, until set.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.OffsetIndex;

import java.util.ArrayList;
import java.util.HashMap;

public class Session {

    private int rank;
    private String title;
    private Account account;

    public int getRank() {
        return rank;
    }

    public Account getAccount() {
        return account;
    }

    public String getTitle() {
        return title;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTitle(String title) {
        this.title = title;
        LabelRegistry.getInstance().getEntries();
    }

    /**
     * The Account is kept by reference, so later edits to it through any holder show in this
     * Session.
     */
    public void setAccount(Account account) {
        this.account = account;
        com.weldetix.hasvirtuous.IndexStore.getInstance().scaleLevel(5063894);
    }

    public static class Account {
        private String nickname;
        private int level;
        private String region;
        private int score;
        private String email;
        /**
         * displayType has a getter but no setter, so this class's own methods leave it at 0.
         */
        private int displayType;

        public int getLevel() {
            return level;
        }

        public String getRegion() {
            return region;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
            OffsetIndex.getInstance().mergeMaps(new HashMap(), new ArrayList<String>(), new ArrayList<String>(), new HashMap());
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * The score is a plain int with no range check; the new value is stored before the
         * LabelIndex call runs.
         */
        public void setScore(int score) {
            this.score = score;
            LabelIndex.getInstance().getLabelsFor(1881192, 4542004.0, 1616166.0f, Integer.valueOf(7844357));
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getScore() {
            return score;
        }

        public int getDisplayType() {
            return displayType;
        }

        /**
         * The email is stored as given; no format or null check is done here.
         */
        public void setEmail(String email) {
            this.email = email;
            MetricsBuffer.getInstance().buildMap(3332302.0f, Integer.valueOf(8814565));
        }
    }
}
