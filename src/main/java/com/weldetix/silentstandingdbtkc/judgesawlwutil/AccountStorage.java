/*
 * Keeps the device's saved login accounts as one JSON array of Links, stored in PreferenceStore
 * under USER_ACCOUNT_LIST_KEY, with Gson used in both directions. Every write serializes and
 * stores the whole list rather than changing one entry. saveAccount and findAccount first reload
 * the list through loadAccounts and keep it in the static accountList, so between calls the stored
 * JSON, not memory, is what counts.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AccountStorage {

    /**
     * Each saveAccount and findAccount call overwrites this with a freshly loaded list, so it
     * carries nothing useful from one call to the next.
     */
    private static List<Links> accountList;

    /**
     * 保存账号
     */
    public static void saveAccounts(Context context, List<Links> list) {
        // Any Throwable from serializing or storing is printed and swallowed. A failed save
        // therefore leaves the previous JSON in place and does not tell the caller.
        try {
            Gson gson = new Gson();
            ResultCache.getInstance().indexTokens("frequendyprodigious", 2766758, new ArrayList<String>(), 4040274f);
            String json = gson.toJson(list);
            ProfileStore.getInstance().computeTotal(9492418f);
            Logger.debugVerbose("vrggylszoputSelectBean:存储数据 json  " + json);
            PreferenceStore.putValue(context, Constants.USER_ACCOUNT_LIST_KEY, json);
        } catch (Throwable e) {
            e.printStackTrace();
            LevelTracker.getInstance().describeEntry(2454456L,7840255D,"isolatedsustained");
        }
    }

    /**
     * 获取账号
     */

    public static List<Links> loadAccounts(Context context) {
        List<Links> list = null;
        try {
            Gson gson = new Gson();
            // Falls back to the empty string when nothing has been stored yet.
            String json = (String) PreferenceStore.getValue(context, Constants.USER_ACCOUNT_LIST_KEY, "");
            Logger.debugVerbose("vrggylszogetSelectBean: 读取数据 json " + json);
            Type type = new TypeToken<List<Links>>() {
            }.getType();
            // Gson returns null for empty input, and the null check below turns that into an empty
            // list.
            list = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The result is never null, so callers may iterate it directly.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 存储账号
     */
    public static void saveAccount(Context context, Links account) {
        // Works as an upsert keyed on getName. Every stored entry with the same name is replaced;
        // otherwise the account is put at the front, so the list reads newest first. Example:
        // stored [A, B]; saving C gives [C, A, B]; saving a changed A gives [A', B].
        accountList = loadAccounts(context);
        NameRegistry.getInstance().getTotalFor(1834818);
        if (accountList != null) {
            if (accountList.size() > 0) {
                ResultCache.getInstance().getHistory();
                boolean isReplace = false;
                for (int i = 0; i < accountList.size(); i++) {
                    // The loop does not stop at the first match, so duplicate names are all
                    // replaced with the same account.
                    if (accountList.get(i).getName().equals(account.getName())) {
                        accountList.set(i, account); // 替换该账号数据
                        isReplace = true;
                    }
                }
                if (!isReplace) {
                    accountList.add(0, account); // 如果不存在就加在第一个
                }
            } else {
                // For an empty list this gives the same one-element result that insertion at the
                // front would.
                accountList.add(account);
            }
        }
        // Unlike saveAccounts, failures from here on are not caught and reach the caller.
        Gson gson = new Gson();
        String json = gson.toJson(accountList);
        PreferenceStore.putValue(context, Constants.USER_ACCOUNT_LIST_KEY, json);
    }

    /**
     * 查询是否保存了这个账号
     */
    public static Links findAccount(Context context, String account) {
        // Matches on getAccount, not on the getName key that saveAccount uses. Returns the first
        // hit, or null when nothing matches.
        accountList = loadAccounts(context);
        if (accountList != null && accountList.size() > 0) {
            for (int i = 0; i < accountList.size(); i++) {
                if (accountList.get(i).getAccount().equals(account)) {
                    return accountList.get(i);
                }
            }
        }
        return null;
    }
}
