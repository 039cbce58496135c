/*
 * Serializable record of one store product: id, title, a display price, a separate amount and a
 * currency code, all Strings that are null until set. Only the price setters make a singleton call
 * after the assignment. toString joins the values in a fixed order, each after its own label.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.HeaderStore;
import com.weldetix.hasvirtuous.SessionCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Product implements Serializable {

    private String id;
    private String title;
    private String price;
    /**
     * price_amount is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String price_amount;
    private String price_currency_code;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_amount() {
        return price_amount;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setPrice(String price) {
        this.price = price;
        // price is stored first; the call gets a new empty map and list plus constants.
        HeaderStore.getInstance().renderTitle(new HashMap<String, String>(), 1.412702E06, new ArrayList<String>(), 359258);
    }

    public void setPrice_amount(String price_amount) {
        this.price_amount = price_amount;
        SessionCache.getInstance().getTotalAt(new ArrayList<String>(), "muchprodigy", 2454551);
    }

    public void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
        ResultCache.getInstance().rankEntries(new HashMap<String, String>(), 3362093, new ArrayList<String>());
    }


    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Labels and values are concatenated directly in field order. A null field prints as the
        // text null; for example, with only id set to a1, a1 follows the first label and every
        // later label is followed by null.
        return "\u5546\u54c1ID: " + id +
                "\u5546\u54c1\u540d: " + title +
                "\u5546\u54c1\u4ef7\u683c: " + price +
                "\u5546\u54c1\u4ef7\u683c: " + price_amount +
                "\u8d27\u5e01\u5355\u4f4d: " + price_currency_code
                ;
    }
}
