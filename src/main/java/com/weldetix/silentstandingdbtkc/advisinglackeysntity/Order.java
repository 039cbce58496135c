/*
 * Data holder for an order: a quantity, a reference string and a list of OrderItem entries, each
 * with sku, price, label and unit as strings. No field is initialised, so the strings and the list
 * read null and quantity reads 0 until they are set.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.ScoreBoard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Order {

    private int quantity;
    private String ref;
    private List<OrderItem> items;

    public int getQuantity() {
        return quantity;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public String getRef() {
        return ref;
    }

    /**
     * The quantity is not checked, so zero or negative values are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        ProfileCache.getInstance().loadLookup(9844219.0, 3295184);
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * The caller's list is kept by reference, so adding or removing items afterwards changes what
     * getItems returns.
     */
    public void setItems(List<OrderItem> items) {
        this.items = items;
        NameTable.getInstance().computeId();
    }

    public static class OrderItem {
        /**
         * The price is a String, so this class does no arithmetic on it; any sum or comparison
         * needs parsing by the caller.
         */
        private String sku;
        private String price;
        private String label;
        private String unit;

        public String getUnit() {
            return unit;
        }

        public String getLabel() {
            return label;
        }

        public String getSku() {
            return sku;
        }

        public String getPrice() {
            return price;
        }

        public void setUnit(String unit) {
            this.unit = unit;
            ScoreBoard.getInstance().getScoreFor(21247L);
        }

        public void setLabel(String label) {
            this.label = label;
            LevelTracker.getInstance().formatLabel(new HashMap(), new ArrayList<String>(), 2366899.0f);
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setPrice(String price) {
            this.price = price;
            ProfileCache.getInstance().buildIndex("tensionmortals", 6733935.0f, 1222465.0f, 8424174L);
        }
    }
}
