/*
 * Data holder for one banner entry: a slot number, a text and a nested BannerDetail holding
 * display strings, sizes and flags. Setters store values as given with no checks, and some then
 * make a hasvirtuous singleton call with constant arguments, discarding the result. BannerDetail
 * has many more getters than setters, so fields such as imageUrl, url, tips or popTimes can only
 * be read here and keep their null or 0 defaults as far as this class goes.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.hasvirtuous.TextStore;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.CounterState;

import java.util.ArrayList;
import java.util.HashMap;

public class Banner {

    /**
     * No range check, so negative slots or the same slot on two banners are both accepted.
     */
    private int slot;
    private String text;
    /**
     * Held by reference; getDetail returns the same object, so changes made through it show up in
     * this banner.
     */
    private BannerDetail detail;

    public int getSlot() {
        return slot;
    }

    public BannerDetail getDetail() {
        return detail;
    }

    public String getText() {
        return text;
    }

    public void setSlot(int slot) {
        this.slot = slot;
        // slot is stored first. The call then gets a new empty HashMap and constants, nothing from
        // slot.
        WeightLabeler.getInstance().resolveWeight(8.186702E06F, 7.344399E06, new HashMap<String, String>(), "lamplightwonder");
    }

    public void setText(String text) {
        this.text = text;
        // Two fresh empty lists are built on each call; text is not passed on.
        SettingsHolder.getInstance().computeSpan(5.445772E06, new ArrayList<String>(), new ArrayList<String>());
    }

    public void setDetail(BannerDetail detail) {
        this.detail = detail;
        // The call takes a constant long only, so it is the same whatever detail was set, null
        // included.
        com.weldetix.hasvirtuous.BlendState.getInstance().describeState(9203242L);
    }

    /**
     * None of these fields has an initializer, so Strings start null and ints start 0. Among the
     * ints, only width, sort and height have setters; delay, force and copySwitch can only be read
     * in this class.
     */
    public static class BannerDetail {

        private String title;
        private String subtitle;
        private String caption;
        private String iconUrl;
        private String summary;
        private String label;
        private String tag;
        /**
         * width and height have no unit or bound here. Their default 0 cannot be told apart from
         * an explicit setWidth(0) or setHeight(0).
         */
        private int width;
        private int sort;
        private String unit;
        private String badge;
        private String region;
        private String icon;
        private String symbol;
        private String footer;
        private String status;
        private String color;
        private String hint;
        private String linkUrl;
        private String lang;
        private String extra;
        private int height;
        private String note;
        /**
         * These flag and count values are held as Strings, so any numeric use needs parsing by the
         * caller, and they have no setters here.
         */
        private String showFlag;
        private String iconFlag;
        private String popTimes;
        private String clearFlag;
        private int delay;
        /**
         * Every field from backgroundUrl down to url has only a getter in this class.
         */
        private String backgroundUrl;
        private String copyContent;
        /**
         * loginType is a String here, while DetailInfo in Details stores a field of the same name
         * as an int.
         */
        private String loginType;
        private String commentText;
        private String imageUrl;
        private int force;
        /**
         * heighUrl and heighCode sit next to lowUrl and lowCode as two parallel pairs; this class
         * keeps both and chooses between neither.
         */
        private String heighUrl;
        private String heighCode;
        private String bgImage;
        private int copySwitch;
        private String lowUrl;
        private String lowCode;
        private String tips;
        private String url;

        public void setWidth(int width) {
            this.width = width;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCaption() {
            return caption;
        }

        public String getSummary() {
            return summary;
        }

        public String getLabel() {
            return label;
        }

        public String getTag() {
            return tag;
        }

        public int getWidth() {
            return width;
        }

        public void setFooter(String footer) {
            this.footer = footer;
            // footer is stored before the call, which gets only constants.
            com.weldetix.hasvirtuous.LimitStore.getInstance().formatLabel(6321786, 3555793, "scruffsseems", 3.979974E06F);
        }

        public int getSort() {
            return sort;
        }

        public void setUnit(String unit) {
            this.unit = unit;
            // Two new empty lists and two float constants are passed; unit is not.
            ScoreStore.getInstance().resolveFirstList(new ArrayList<String>(), 1.732192E06F, 2.845258E06F, new ArrayList<String>());
        }

        public String getFooter() {
            return footer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBadge(String badge) {
            this.badge = badge;
            // The badge value is not passed; MetricStore.getMaxItems is also called from
            // Settings.setLimits with different constants.
            MetricStore.getInstance().getMaxItems(3.290183E06, 3706694, 2768244L, 6479917);
        }

        public void setStatus(String status) {
            this.status = status;
            // A no-argument call after the assignment; its result is dropped.
            com.weldetix.hasvirtuous.TotalsTracker.getInstance().getFactor();
        }

        public String getTitle() {
            return title;
        }

        public String getBadge() {
            return badge;
        }

        public String getStatus() {
            return status;
        }

        public void setHint(String hint) {
            this.hint = hint;
            // A fresh empty HashMap goes in with constants, not hint.
            NameTable.getInstance().selectNames(1.079487E06F, new HashMap<String, String>(), 3016901L, 8.079262E06);
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getColor() {
            return color;
        }

        public String getHint() {
            return hint;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            // Only a constant string is passed, so the call is the same for every iconUrl.
            NameRegistry.getInstance().measureText("sanitymix");
        }

        public String getExtra() {
            return extra;
        }

        public void setCaption(String caption) {
            this.caption = caption;
            // Two fresh empty lists and a constant int; caption is not used.
            com.weldetix.hasvirtuous.AttributeStore.getInstance().resolveCount(new ArrayList<String>(), 4563750, new ArrayList<String>());
        }


        public void setSummary(String summary) {
            this.summary = summary;
            // The double constant is the call's only argument.
            CounterState.getInstance().getTotalValue(6681216D);
        }

        /**
         * setLabel, setTag, setIcon, setSymbol, setLang, setLinkUrl, setExtra, setTitle,
         * setSubtitle, setWidth, setSort and setHeight only assign.
         */
        public void setLabel(String label) {
            this.label = label;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setRegion(String region) {
            this.region = region;
            // region is stored first, then a call with constants runs.
            TextStore.getInstance().formatTitle(5480872L, 4153844, 4.505269E06);
        }

        public String getSymbol() {
            return symbol;
        }

        public void setNote(String note) {
            this.note = note;
            // The call gets an empty list and constants; note is not passed.
            OffsetIndex.getInstance().currentOffset(7990915, 6.013196E06, 6640078L, new ArrayList<String>());
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setColor(String color) {
            this.color = color;
            // A new empty HashMap and constants are passed; the color string is not checked or
            // parsed.
            com.weldetix.hasvirtuous.TokenStore.getInstance().applyValues(8801523, new HashMap<String, String>(), 3.132E06F, 6585006);
        }

        public String getLang() {
            return lang;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getHeight() {
            return height;
        }

        public String getIcon() {
            return icon;
        }

        public String getUnit() {
            return unit;
        }

        public String getRegion() {
            return region;
        }

        public String getNote() {
            return note;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getCopyContent() {
            return copyContent;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getCommentText() {
            return commentText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getForce() {
            return force;
        }

        public String getHeighUrl() {
            return heighUrl;
        }

        public String getHeighCode() {
            return heighCode;
        }

        public String getBgImage() {
            return bgImage;
        }

        public int getCopySwitch() {
            return copySwitch;
        }

        public String getLowUrl() {
            return lowUrl;
        }

        public String getLowCode() {
            return lowCode;
        }

        public String getTips() {
            return tips;
        }

        public String getUrl() {
            return url;
        }

        public String getShowFlag() {
            return showFlag;
        }

        public String getIconFlag() {
            return iconFlag;
        }

        public String getPopTimes() {
            return popTimes;
        }

        public String getClearFlag() {
            return clearFlag;
        }

        /**
         * delay has no setter in this class, so this returns 0 as far as this class goes.
         */
        public int getDelay() {
            return delay;
        }
    }
}
