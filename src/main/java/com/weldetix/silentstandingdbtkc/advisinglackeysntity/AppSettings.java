/*
 * Plain holder for app configuration. An AppSettings carries a mode, a channel and one nested
 * Settings, and Settings in turn holds Notice, GuideInfo and Thresholds objects, org.json arrays
 * and string maps. Values go in through setters and come out through getters, and no setter reads
 * another field, so fields can be set in any order. Several setters make a call on a hasvirtuous
 * singleton after the assignment and discard its result. Nothing is copied or checked on the way
 * in, so nulls and shared mutable objects pass through unchanged.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.hasvirtuous.TotalTracker;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

/**
 * Holds a mode, a channel and one Settings block. Nothing here sets defaults, so mode reads 0 and
 * getSettings and getChannel return null until their setters run.
 */
public class AppSettings {

    /**
     * Stored as a raw int with no range check, so getMode returns exactly what setMode was given,
     * negatives included.
     */
    private int mode;
    private Settings settings;
    /**
     * Any String is accepted, including null or empty; no format is checked.
     */
    private String channel;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        // The field is written before the singleton call, so the new channel is already stored
        // even if that call throws. The call gets no argument and its result is dropped.
        BufferStore.getInstance().getVersion();
    }

    public int getMode() {
        return mode;
    }

    public void setSettings(Settings settings) {
        // The reference is stored as given, not copied, so later changes to that Settings object
        // show through getSettings. The IndexStore call runs only after the assignment.
        this.settings = settings;
        com.weldetix.hasvirtuous.IndexStore.getInstance().getElapsed();
    }

    public Settings getSettings() {
        return settings;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * subtitle, footer, description and title start as "", code with a set value; adjustPayToken,
     * privacyLink and serviceLink start as null.
     * The JSONArray, Map, GuideInfo and Thresholds fields start as null. The ints start at 0.
     */
    public static class Settings {

        /**
         * Units are not fixed by this class; setTimeout stores the int as given, zero and
         * negatives included.
         */
        private int timeout;
        private GuideInfo guideInfo;
        private int level;
        /**
         * rewards, ranking and items are org.json arrays kept by reference, so a caller that edits
         * an array it got from a getter edits the one held here. Callers must check for null
         * before indexing.
         */
        private JSONArray rewards;
        private JSONArray ranking;
        private int pageSize;
        private int count;
        private String subtitle = "";
        private String footer = "";
        private JSONArray items;
        /**
         * headers and extras are String-to-String maps stored as passed. Mutability and null-key
         * handling depend on the Map the caller supplies.
         */
        private Map<String, String> headers;
        private Map<String, String> extras;
        private String description = "";
        private Thresholds limits;
        private String title = "";
        /**
         * This is the only String field with a non-empty default. It has no getter or setter in
         * this class, so nothing here reads or changes it.
         */
        private String code = "tqydmlxkbsjeuow";
        /**
         * The fields from adjustPayToken down to notice have getters but no setters in this class,
         * so as far as this class goes they keep their defaults.
         */
        private String adjustPayToken;
        private Map<String, String> adjustEventMap;
        private Map<String, String> firebaseEventMap;
        /**
         * totalPurchaseDays and ltvAmounts are untyped JSON arrays; the types of their elements
         * are not constrained here.
         */
        private JSONArray totalPurchaseDays;
        private JSONArray ltvAmounts;
        private JSONArray pluginConfig;
        private String privacyLink;
        private String serviceLink;
        private int bindState;
        private Notice notice;

        public int getTimeout() {
            return timeout;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
            // pageSize is written first. The call that follows uses only constants, not pageSize,
            // and its result is discarded.
            com.weldetix.hasvirtuous.StatusTracker.getInstance().findPrimary(1.366761E06, 7065635, "polegoverning");
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Passing null replaces the empty-string default, so after setTitle(null) getTitle returns
         * null. setDescription behaves the same way.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public GuideInfo getGuideInfo() {
            return guideInfo;
        }

        public JSONArray getItems() {
            return items;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Thresholds getLimits() {
            return limits;
        }

        public int getLevel() {
            return level;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getFooter() {
            return footer;
        }

        public String getDescription() {
            return description;
        }

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
            // None of these arguments come from timeout. The call only runs after the field has
            // been stored.
            com.weldetix.hasvirtuous.TrackStore.getInstance().getWeight(9.420626E06, 2654455);
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCount(int count) {
            this.count = count;
            com.weldetix.hasvirtuous.MeterReading.getInstance().listSamples(1.147493E06F, "pokinghills");
        }

        public void setItems(JSONArray items) {
            this.items = items;
            com.weldetix.hasvirtuous.LimitStore.getInstance().formatLabel(852262, 9526908, "digesteddiligence", 7.6678E06F);
        }

        public void setFooter(String footer) {
            this.footer = footer;
            // A fresh empty ArrayList is built on each call and passed with two constants; footer
            // itself is not handed to the call.
            TotalTracker.getInstance().computeTotal(new ArrayList<String>(), 7175792L, 6.960431E06);
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            com.weldetix.hasvirtuous.StampTable.getInstance().hashLabel(1.857506E06F, "regretdistant");
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public JSONArray getRanking() {
            return ranking;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
            // The headers map is stored before this call, which receives only constants.
            ValueStore.getInstance().computeCount(4.447659E06F, 9847558L, 297164.0);
        }

        public void setLimits(Thresholds limits) {
            this.limits = limits;
            MetricStore.getInstance().getMaxItems(1.687704E06, 2860966, 7755947L, 3114938);
        }

        public JSONArray getRewards() {
            return rewards;
        }

        public void setGuideInfo(GuideInfo guideInfo) {
            this.guideInfo = guideInfo;
            // Only a constant is passed, so the new GuideInfo has no effect on this call.
            LevelTracker.getInstance().computeRatio(1820178);
        }

        /**
         * Unlike setRewards and setItems, this setter only assigns.
         */
        public void setRanking(JSONArray ranking) {
            this.ranking = ranking;
        }

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
            TallyBook.getInstance().formatKey("trussedcultivate", 9091040L, 4.666292E06F);
        }

        public void setRewards(JSONArray rewards) {
            this.rewards = rewards;
            // The call gets a new empty list on every invocation, not the rewards array.
            com.weldetix.hasvirtuous.TotalsTracker.getInstance().getLevelFor(new ArrayList<String>());
        }

        public String getAdjustPayToken() {
            return adjustPayToken;
        }

        public Map<String, String> getAdjustEventMap() {
            return adjustEventMap;
        }

        public Map<String, String> getFirebaseEventMap() {
            return firebaseEventMap;
        }

        public JSONArray getTotalPurchaseDays() {
            return totalPurchaseDays;
        }

        public JSONArray getLtvAmounts() {
            return ltvAmounts;
        }

        public JSONArray getPluginConfig() {
            return pluginConfig;
        }

        public String getPrivacyLink() {
            return privacyLink;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        public int getBindState() {
            return bindState;
        }

        public Notice getNotice() {
            return notice;
        }

        /**
         * The notice shown after login: its image and link, whether it can be closed, and the end
         * and current times (seconds) that its countdown runs between.
         */
        public static class Notice {
            private String imageUrl;
            private String linkUrl;
            private int closeMode;
            private long endTime;
            private long currentTime;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public int getCloseMode() {
                return closeMode;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getCurrentTime() {
                return currentTime;
            }
        }

        /**
         * The accessor names drop the app prefix of the fields they use: setShow writes appShow,
         * getForce reads appForce and setDelay writes appDelay. remark and versionName start as
         * empty strings, and a null passed to their setters replaces that default.
         */
        public static class GuideInfo {

            private String remark = "";
            private int appShow;
            private int appForce;
            private long appDelay;
            private long nowTime;
            /**
             * Starts at a fixed value and has no accessor in this class, so it keeps that value.
             */
            private float ratio = -22837;
            private String versionName = "";
            /**
             * bgUrl and appUrl have getters only, so here they stay null.
             */
            private String bgUrl;
            private String appUrl;

            public void setForce(int appForce) {
                this.appForce = appForce;
            }

            public void setShow(int appShow) {
                this.appShow = appShow;
                com.weldetix.hasvirtuous.SettingsStore.getInstance().estimateRatio(7.318211E06F);
            }

            public int getForce() {
                return appForce;
            }

            public long getNowTime() {
                return nowTime;
            }

            public int getShow() {
                return appShow;
            }

            public String getRemark() {
                return remark;
            }

            @Override
            public String toString() {
                // Only appShow, appForce, appDelay and nowTime are printed, in that order, each
                // wrapped in single quotes. remark, ratio, versionName and the URLs are left out.
                // For example, show 1, force 0, delay 5 and now 100 produce the quoted values '1',
                // '0', '5' and '100' in sequence.
                return "ksvovtGuideInfo{" +
                        " ksvovtupdate_app_show='" + appShow + '\'' +
                        ", ksvovtupdate_app_force='" + appForce + '\'' +
                        ", ksvovtupdate_app_delay='" + appDelay + '\'' +
                        ", ksvovtupdate_app_now_tmptime='" + nowTime + '\'' +
                        '}';
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public void setDelay(long appDelay) {
                this.appDelay = appDelay;
                // appDelay is a long; the call after it passes only a constant int and strings,
                // none taken from appDelay.
                ResultCache.getInstance().measureRatio(4574636, "projectinggravitation", "putpossibly", "wilderdelightful");
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getDelay() {
                return appDelay;
            }

            public void setNowTime(long nowTime) {
                this.nowTime = nowTime;
                // nowTime is stored first, then a no-argument call runs and its result is dropped.
                MetricStore.getInstance().computeFactor();
            }

            public String getBgUrl() {
                return bgUrl;
            }

            public String getAppUrl() {
                return appUrl;
            }
        }

        /**
         * Four int levels with no method comparing them, so no ordering between low, mid, high and
         * cap is enforced here, and all four start at 0.
         */
        public static class Thresholds {

            private int cap;
            private int high;
            private int low;
            private int mid;

            public int getHigh() {
                return high;
            }

            public int getCap() {
                return cap;
            }

            public int getMid() {
                return mid;
            }

            public int getLow() {
                return low;
            }

            public void setHigh(int high) {
                this.high = high;
            }

            public void setCap(int cap) {
                this.cap = cap;
                // Of the four setters, only setCap makes a singleton call after the assignment; it
                // passes constants only.
                ProfileStore.getInstance().buildTable(2.073863E06F, 9997029L);
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setLow(int low) {
                this.low = low;
            }
        }
    }
}
