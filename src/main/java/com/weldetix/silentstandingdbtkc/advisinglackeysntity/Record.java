/*
 * Data holder for a named record with a count and a RecordDetail that carries many layout numbers,
 * text fields and integer flags. Fields in Record and RecordDetail are not initialised, so
 * getDetail and every string getter can return null, and int getters return 0, until set. Setters
 * store the value unchecked, and some also make a call on another class afterwards; the stored
 * value is in place before that call runs.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.ResultCache;

import java.util.ArrayList;
import java.util.HashMap;

public class Record {

    private int count;
    private String name;
    /**
     * May be null until setDetail is called, so callers reading nested values must check it first.
     */
    private RecordDetail detail;

    public int getCount() {
        return count;
    }

    public RecordDetail getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    /**
     * The count is not checked; zero or negative values are stored as given before the
     * LevelTracker call.
     */
    public void setCount(int count) {
        this.count = count;
        LevelTracker.getInstance().describeEntry(3996107L, 5665825.0, "suspendblazing");
    }

    public void setName(String name) {
        this.name = name;
        ReportStore.getInstance().computeCode(429991.0f);
    }

    /**
     * Kept by reference, so later changes to the passed RecordDetail appear through getDetail.
     */
    public void setDetail(RecordDetail detail) {
        this.detail = detail;
    }

    /**
     * Fields from summary to weight have setters; title, content, serviceUrl and every field after
     * them have getters only, so this class's own methods leave them at null or 0.
     */
    public static class RecordDetail {

        private String summary;

        private String extra;
        /**
         * Layout numbers are plain ints with no unit or range check; negative values are kept as
         * given.
         */
        private int padding;
        private int spacing;
        private int offset;
        private int height;
        private int width;
        private String label;
        private int margin;
        private int minCount;
        private int gap;
        private int limit;
        private int weight;
        private String title;
        private String content;
        private String serviceUrl;
        /**
         * These flags and counters are int, not boolean, so any int is held as given; the class
         * sets no range and gives no meaning to particular values.
         */
        private int closeHideFlag;
        private int serviceFlag;
        private int closeAltFlag;
        /**
         * Despite the name, nothing here counts this down or checks its unit; it is a plain stored
         * int.
         */
        private int remainingSeconds;
        private int unusedTag;
        private int orderQuery;
        private int switchStatus;
        /**
         * isRefunded and isRefundSuccess are separate ints, and nothing here keeps them consistent
         * with each other.
         */
        private int isRefunded;
        private int retainMaxTimes;
        private int isOpen;
        private int openIntervalTime;
        private int isRefundSuccess;

        public int getGap() {
            return gap;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }

        public void setLabel(String label) {
            this.label = label;
            com.weldetix.hasvirtuous.RatioCalculator.getInstance().listNames(3957230.0, new HashMap(), Integer.valueOf(4381678), 4440551.0f);
        }

        /**
         * The offset is assigned before the LabelIndex call, so a throw from that call still
         * leaves the new value stored.
         */
        public void setOffset(int offset) {
            this.offset = offset;
            LabelIndex.getInstance().getTotalFor(new ArrayList<String>(), new HashMap(), 7587344L);
        }

        public int getOffset() {
            return offset;
        }

        public void setPadding(int padding) {
            this.padding = padding;
            com.weldetix.hasvirtuous.SettingsStore.getInstance().estimateRatio(9254500.0f);
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
            ResultCache.getInstance().rankEntries(new HashMap(), 9592616, new ArrayList<String>());
        }

        public void setGap(int gap) {
            this.gap = gap;
        }

        /**
         * The limit is stored without any bound check, including against minCount.
         */
        public void setLimit(int limit) {
            this.limit = limit;
            com.weldetix.hasvirtuous.RatioCalculator.getInstance().computeLoad(279314.0);
        }

        public void setExtra(String extra) {
            this.extra = extra;
            LevelTracker.getInstance().buildLookup(2426011L, "nightclothesconveniences", new HashMap());
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getMinCount() {
            return minCount;
        }

        public int getSpacing() {
            return spacing;
        }

        public String getLabel() {
            return label;
        }

        public int getHeight() {
            return height;
        }

        public int getMargin() {
            return margin;
        }

        public int getPadding() {
            return padding;
        }

        public String getExtra() {
            return extra;
        }

        public void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        public int getWeight() {
            return weight;
        }

        public int getLimit() {
            return limit;
        }

        public int getWidth() {
            return width;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public int getCloseHideFlag() {
            return closeHideFlag;
        }

        public int getServiceFlag() {
            return serviceFlag;
        }

        public int getCloseAltFlag() {
            return closeAltFlag;
        }

        public int getRemainingSeconds() {
            return remainingSeconds;
        }

        public int getUnusedTag() {
            return unusedTag;
        }

        public int getOrderQuery() {
            return orderQuery;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public int getIsRefunded() {
            return isRefunded;
        }

        public int getRetainMaxTimes() {
            return retainMaxTimes;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public int getOpenIntervalTime() {
            return openIntervalTime;
        }

        public int getIsRefundSuccess() {
            return isRefundSuccess;
        }
    }
}
