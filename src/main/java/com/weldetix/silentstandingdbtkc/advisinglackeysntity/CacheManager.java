package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import android.text.TextUtils;

import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.ReportStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton holding two maps keyed by id: plain string values and CacheEntry
 * objects.
 */
public class CacheManager {

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private static CacheManager instance;

    private Map<String, String> values = new HashMap<String, String>();
    private Map<String, CacheEntry> entries = new HashMap<String, CacheEntry>();

    /**
     * Returns the live map, so entries put by callers change the cache directly.
     */
    public Map<String, String> getValues() {
        return values;
    }

    public Map<String, CacheEntry> getEntries() {
        return entries;
    }

    /**
     * Returns null when the id is absent, when it maps to null, or when setEntries stored a null
     * map.
     */
    public CacheEntry getEntry(String id) {
        if (entries != null && entries.get(id) != null) {
            return entries.get(id);
        }
        return null;
    }

    /**
     * Replaces the whole map reference. Null is accepted and makes every getEntry call return
     * null.
     */
    public void setEntries(Map<String, CacheEntry> entries) {
        this.entries = entries;
    }

    /**
     * Never returns null: the result is "" when there is no entry or both fields are empty.
     * Example: imageUrl "" with title "News" gives "News", while imageUrl "a.png" gives "a.png"
     * whatever the title.
     */
    public String getDisplayName(String id) {
        CacheEntry cacheEntry = getEntry(id);
        // This shared call runs before the null check, so it happens even for unknown ids.
        CacheStore.getInstance().buildRecord(4891010.0, Integer.valueOf(6443508), new HashMap(), new ArrayList<String>());
        // Prefers the image URL, falls back to the title
        if (cacheEntry == null) {
            return "";
        } else if (TextUtils.isEmpty(cacheEntry.getImageUrl())) {
            if (TextUtils.isEmpty(cacheEntry.getTitle())) {
                return "";
            }
            return cacheEntry.getTitle();
        }
        return cacheEntry.getImageUrl();
    }

    /**
     * String fields default to "", not null. TextUtils.isEmpty treats "" and null alike, so either
     * counts as missing in getDisplayName.
     */
    public static class CacheEntry {
        private String path = "";
        private int priority = -38178;
        private String title = "";
        private String summary = "";
        private String imageUrl = "";
        private String author = "";

        private short rating = -15001;
        private String thumb = "";

        private String fallbackCode = "hqslmoacpdrnyf";

        private String category = "";
        private long updatedAt;

        public void setPath(String path) {
            this.path = path;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory() {
            return category;
        }

        public String getPath() {
            return path;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
            ReportStore.getInstance().computeCode(8391948.0f);
        }

        public void setCategory(String category) {
            this.category = category;
            com.weldetix.hasvirtuous.MeterReading.getInstance().measureSpan(Integer.valueOf(3054951), "imposedmighty", Integer.valueOf(3321948), 7475826L);
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public String getAuthor() {
            return author;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            MetricsBuffer.getInstance().computeScore(new HashMap(), new HashMap(), 3698990.0f);
        }

        public String getThumb() {
            return thumb;
        }
    }
}
