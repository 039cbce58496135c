/*
 * Parses the platform server's answers by copying the answer's "data" object or array, under one
 * field name, into a fresh holder object. The shared Gson then maps that holder onto the entity
 * class. parseDetails also copies code and msg into status and message, and parseCountryData nests
 * data.list as list.countries. Text that is not a JSON object yields null, and so does any
 * exception, whose stack trace is printed. Callers must handle null in both cases.
 */
package com.sdk.core.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.AppSettings;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Banner;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CountryData;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Details;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Order;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CoinGuide;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CoinConfirm;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Record;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Score;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Section;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Session;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the platform server's answers ({"code": .., "msg": .., "data": ..}) into the entity
 * classes: "data" fills the entity's holder field, whose own fields are read by Gson under their
 * names. Text that is empty or not such an object gives null.
 */
public class JsonParser {

    /**
     * A JSON array becomes an org.json JSONArray, any other element gives null for that field, and
     * array text org.json rejects becomes a JsonParseException.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JSONArray.class, new JsonDeserializer<JSONArray>() {
                @Override
                public JSONArray deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    try {
                        return json.isJsonArray() ? new JSONArray(json.toString()) : null;
                    } catch (JSONException e) {
                        throw new JsonParseException(e);
                    }
                }
            })
            .create();

    public static AppSettings parseAppSettings(String json) {
        return parse(json, AppSettings.class, "settings");
    }

    /**
     * The login answer: code and msg also go to the status and message of Details.
     */
    public static Details parseDetails(String json) {
        try {
            JSONObject answer = answer(json);
            if (answer == null) {
                return null;
            }
            // For example {"code":0,"msg":"ok","data":{...}} becomes
            // {"info":{...},"status":0,"message":"ok"}. A missing code gives 0 and a missing msg
            // gives "".
            JSONObject holder = holder(answer, "info");
            holder.put("status", answer.optInt("code"));
            holder.put("message", answer.optString("msg"));
            return GSON.fromJson(holder.toString(), Details.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Details parseLoginResponse(String json) {
        // Login answers take exactly the same path as parseDetails.
        return parseDetails(json);
    }

    public static CoinConfirm parseCoinConfirm(String json) {
        return parse(json, CoinConfirm.class, "detail");
    }

    public static Session parseSession(String json) {
        return parse(json, Session.class, "account");
    }

    public static CoinGuide parseCoinGuide(String json) {
        return parse(json, CoinGuide.class, "guideConfig");
    }

    public static Section parseSection(String json) {
        return parse(json, Section.class, "group");
    }

    public static Order parseOrder(String json) {
        return parse(json, Order.class, "items");
    }

    public static Record parseRecord(String json) {
        return parse(json, Record.class, "detail");
    }

    public static Score parseScore(String json) {
        return parse(json, Score.class, "stats");
    }

    public static Banner parseBanner(String json) {
        return parse(json, Banner.class, "detail");
    }

    /**
     * The area codes: data.list is the array of countries.
     */
    public static CountryData parseCountryData(String json) {
        try {
            JSONObject answer = answer(json);
            if (answer == null) {
                return null;
            }
            JSONObject holder = new JSONObject();
            JSONObject data = answer.optJSONObject("data");
            if (data != null && data.optJSONArray("list") != null) {
                // For example {"data":{"list":[...]}} becomes {"list":{"countries":[...]}}.
                // Without a list the holder is {}, so CountryData keeps its defaults.
                holder.put("list", new JSONObject().put("countries", data.optJSONArray("list")));
            }
            return GSON.fromJson(holder.toString(), CountryData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static <T> T parse(String json, Class<T> type, String dataField) {
        try {
            JSONObject answer = answer(json);
            if (answer == null) {
                return null;
            }
            // The holder holds only the one field, so code and msg never reach these entities.
            return GSON.fromJson(holder(answer, dataField).toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JSONObject answer(String json) throws JSONException {
        // Rejects null, empty text and text that starts with something else, such as "[" or "<".
        // Leading whitespace is allowed.
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("{")) {
            return null;
        }
        return new JSONObject(json);
    }

    private static JSONObject holder(JSONObject answer, String dataField) throws JSONException {
        JSONObject holder = new JSONObject();
        Object data = answer.opt("data");
        // Scalar or null data, such as "data":"", leaves the holder empty, so the entity's holder
        // field stays null instead of the parse failing.
        if (data instanceof JSONObject || data instanceof JSONArray) {
            holder.put(dataField, data);
        }
        return holder;
    }
}
