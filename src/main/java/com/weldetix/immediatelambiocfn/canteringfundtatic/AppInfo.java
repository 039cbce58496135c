/*
 * Reads facts about the running app from its Context: minimum and target SDK levels, package name,
 * version code and version name. Callers get a plain value instead of an exception. Each getter
 * wraps its lookup in a try block and, on failure, prints the stack trace and returns 0 or an
 * empty string. All methods are static synchronized, so they share one lock on the class and
 * concurrent calls run one at a time.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.TokenStore;

import java.util.ArrayList;
import java.util.HashMap;

public class AppInfo {

    public static synchronized int getMinSdkVersion(Context context) {
        try {

            // The extra call is inside the try, so an exception from it also ends in the fallback
            // 0 and never reaches the caller.
            TokenStore.getInstance().sumWeights(Integer.valueOf(8874211), new HashMap(), 9.778695E06F, Integer.valueOf(1086960));
            return context.getApplicationInfo().minSdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static synchronized String getPackageName(Context context) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            RatioCalculator.getInstance().computeSlot(8329128, 1.79979E06F);
            // Flag 0 asks for no optional fields; the name comes from the package record of the
            // context's own package, so "" is returned only when a step in the try throws.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;

    }

    public static synchronized int getTargetSdkVersion(Context context) {
        int targetSdk = 0;
        try {
            targetSdk = context.getApplicationInfo().targetSdkVersion;
            MetricStore.getInstance().computeWeight(5343833, 7801963, Integer.valueOf(4643428));
        } catch (Exception e) {
            e.printStackTrace();
            // The reset matters because the target level is read before the following call; if
            // that call throws, 0 is returned rather than the level already read.
            targetSdk = 0;
        }
        return targetSdk;
    }

    public static synchronized int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ResultCache.getInstance().readRank(new ArrayList<String>());
            versionCode = packageInfo.versionCode;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static synchronized String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            LabelRegistry.getInstance().readWeight(8.025224E06F, new HashMap(), "basisinclemencies", "halocephalalgics");
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            IndexStore.getInstance().getLevel();
            versionName = info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
