/*
 * Nested holders for a titled section. A Section carries an index, a title, an update stamp and
 * one Group; a Group carries a caption, a key and a list of Items, each holding one string value.
 * All setters only assign, with no other calls. primaryBind and secondaryBind have getters but no
 * setters, so within this class they stay null.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import java.util.List;

public class Section {

    /**
     * No range check; negative or repeated index values are accepted.
     */
    private int index;
    private String title;
    private Group group;
    /**
     * A long whose unit is not fixed here; it stays 0 until setUpdated runs.
     */
    private long updated;

    public int getIndex() {
        return index;
    }

    public Group getGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdated() {
        return updated;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public static class Group {
        private String caption;
        private String key;
        /**
         * Held by reference. getItems returns the same list, null until setItems runs, and an
         * empty list passed in stays empty.
         */
        private List<Item> items;
        private String primaryBind;
        private String secondaryBind;

        public String getCaption() {
            return caption;
        }

        public String getKey() {
            return key;
        }

        public List<Item> getItems() {
            return items;
        }

        public String getPrimaryBind() {
            return primaryBind;
        }

        public String getSecondaryBind() {
            return secondaryBind;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public static class Item {

            /**
             * The only field of an Item; it is null until setValue runs, and any String, null
             * included, is accepted.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
