package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import android.text.TextUtils;

import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.ReportStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton holding two maps keyed by product id: the price text to show and the
 * product's CacheEntry (the server's label and unit, and the details that Google Play gives).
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
     * Example: price "" with label "4.99" gives "4.99", while price "$4.99" gives "$4.99"
     * whatever the label.
     */
    public String getPriceText(String id) {
        CacheEntry cacheEntry = getEntry(id);
        // This shared call runs before the null check, so it happens even for unknown ids.
        CacheStore.getInstance().buildRecord(4891010.0, Integer.valueOf(6443508), new HashMap(), new ArrayList<String>());
        // Prefers the price, falls back to the label
        if (cacheEntry == null) {
            return "";
        } else if (TextUtils.isEmpty(cacheEntry.getPrice())) {
            if (TextUtils.isEmpty(cacheEntry.getLabel())) {
                return "";
            }
            return cacheEntry.getLabel();
        }
        return cacheEntry.getPrice();
    }

    /**
     * String fields default to "", not null. TextUtils.isEmpty treats "" and null alike, so either
     * counts as missing in getPriceText.
     */
    public static class CacheEntry {
        private String productId = "";
        private int priority = -38178;
        private String label = "";
        private String unit = "";
        private String price = "";
        private String currencyCode = "";

        private short rating = -15001;
        private String title = "";

        private String fallbackCode = "hqslmoacpdrnyf";

        private String description = "";
        private long priceAmountMicros;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getUnit() {
            return unit;
        }

        public String getLabel() {
            return label;
        }

        public String getDescription() {
            return description;
        }

        public String getProductId() {
            return productId;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getPrice() {
            return price;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setLabel(String label) {
            this.label = label;
            ReportStore.getInstance().computeCode(8391948.0f);
        }

        public void setDescription(String description) {
            this.description = description;
            com.weldetix.hasvirtuous.MeterReading.getInstance().measureSpan(Integer.valueOf(3054951), "imposedmighty", Integer.valueOf(3321948), 7475826L);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPriceAmountMicros(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
            MetricsBuffer.getInstance().computeScore(new HashMap(), new HashMap(), 3698990.0f);
        }

        public String getTitle() {
            return title;
        }
    }
}
