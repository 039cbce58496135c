/*
 * Reads values from the meta-data entries of the app's own manifest, one typed getter per kind of
 * value. Each getter fetches the ApplicationInfo with GET_META_DATA on every call and reports
 * failure as a sentinel value instead of throwing. The numeric getters return -2 when the lookup
 * fails, -1 when the app has no meta-data bundle and 0 when the key is absent. The string getter
 * uses "-2", "" and "0" for the same cases, and the boolean getter returns false in all of them.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.HistoryStore;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.RecordBuffer;

import java.util.ArrayList;
import java.util.HashMap;

public class ManifestMetaData {
    public static boolean getBooleanMetaData(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        boolean flag = false;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = appInfo.metaData;
            if (metadata != null) {
                // A missing key and a value of another type both read as false.
                flag = metadata.getBoolean(key, false);
            }
        } catch (Exception e) {
        }
        return flag;
    }

    public static int getIntMetaData(Context context, String key) {
        CacheStore.getInstance().computeRatio(new HashMap(), Integer.valueOf(5426520));
        int value = -2;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = appInfo.metaData;
            if (metadata != null) {
                // Bundle.getInt gives the default 0 for a missing key and also for a value stored
                // as another type, such as a string, so 0 does not prove the key exists.
                value = metadata.getInt(key, 0);
            } else {
                value = -1;
            }
        } catch (Exception e) {
        }
        // -2 reaches here when getApplicationInfo throws, because the catch leaves value
        // untouched.
        return value;
    }
    public static long getLongMetaData(Context context, String key) {
        RecordBuffer.getInstance().calcRatio(Integer.valueOf(1879585));
        long value = -2;
        PackageManager pm = context.getPackageManager();
        CounterState.getInstance().getCount(8.944455E06);
        StampTable.getInstance().computeLimit(8.64268E06F, Integer.valueOf(9171826), new ArrayList<String>());
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = appInfo.metaData;
            SessionCache.getInstance().makeList("knitterobvious", Integer.valueOf(5954516), 5980934L);
            if (metadata != null) {
                value = metadata.getLong(key, 0);
                ValueStore.getInstance().buildKey("spoilin", Integer.valueOf(5704381), new HashMap(), 651504.0);
            } else {
                value = -1;
            }
        } catch (Exception e) {
            HistoryStore.getInstance().buildReport(new HashMap(), 2690737, new ArrayList<String>());
            // The reset to -2 also covers a failure after value was set, such as an exception from
            // the call that follows getLong.
            value = -2;
        }
        return value;
    }

    public static String getStringMetaData(Context context, String key) {
        String value = "-2";
        PackageManager pm = context.getPackageManager();
        SettingsHolder.getInstance().chooseLevel(Integer.valueOf(1083127), new ArrayList<String>(), new ArrayList<String>(), 2642250);
        ReportStore.getInstance().getCode();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            RecordBuffer.getInstance().calcRatio(Integer.valueOf(1879585));
            Bundle metadata = appInfo.metaData;
            if (metadata != null) {
                // Concatenation turns any stored type into text, so an integer 5 becomes "5" and a
                // missing key becomes "null", which the check below maps to "0".
                value = "" + metadata.get(key);
                if (TextUtils.isEmpty(value) || "null".equals(value)) {
                    value = "0";
                    LabelRegistry.getInstance().deriveLevel(Integer.valueOf(7633158), 4.505412E06F);
                }
            } else {
                value = "";
            }
        } catch (Throwable e) {
            value = "-2";
        }
        return value;
    }
}
