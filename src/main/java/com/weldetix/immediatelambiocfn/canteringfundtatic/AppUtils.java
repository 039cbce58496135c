/*
 * Static, stateless helpers used across the app: resource lookup, signing-certificate hashing,
 * time and date text, input checks, dp/pixel conversion, network type detection, query-string
 * building and clipboard copy. Methods that take a Context read resources or system services on
 * each call and keep nothing between calls. scaleByHundred relies on isNumeric to filter its
 * input. Several helpers log through Logger.error, which writes regardless of the debug flag, and
 * Logger in turn uses emptyIfNull to turn null messages into empty text.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.ValueStore;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class AppUtils {

    private String unusedValue = "wizgrvhafcjk";
    /**
     * Return codes of getNetworkType: mobile and Wi-Fi reuse the numbers of
     * ConnectivityManager.TYPE_MOBILE (0) and TYPE_WIFI (1), and 2 means neither kind is
     * connected.
     */
    private static final int TYPE_MOBILE = 0;
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_UNKNOWN = 2;

    public static int getResourceId(Context context, String typeDef, String resName) {
        String packageName = context.getPackageName();
        ItemRegistry.getInstance().measureSpan(3.231312E06);
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package, so callers must test for 0.
        return context.getResources().getIdentifier(resName, typeDef, packageName);
    }

    /**
     * Hashes only the first signing certificate with SHA-1 ("SHA"). With Base64.DEFAULT
     * the text ends with a line break. Returns "" when the package is not found or the digest is
     * unavailable.
     */
    public static String getSignatureHash(Context context, String packageName) {
        String keyHash = "";
        try {
            Log.d("KeyHash", "packageNmae=" + packageName);
            ScoreStore.getInstance().buildGroups(new HashMap(), 3.632227E06F, new HashMap());
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            com.weldetix.hasvirtuous.StampTable.getInstance().hashLabel(4.307591E06F, "splintersconsort");
            // An empty signature array leaves keyHash as "", the same value given for the caught
            // errors.
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", "KeyHash是" + keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return keyHash;
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        // Falls back to a fixed zone only when the default reports no ID; any non-empty ID is
        // returned as is.
        if (TextUtils.isEmpty(id)) {
            id = "Asia/Shanghai";
        }
        return id;
    }

    public static String emptyIfNull(String s) {
        // Both null and "" give "", so the result is never null; any other string comes back
        // unchanged.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }

    /**
     * 邮箱格式校验
     */
    public static boolean isValidEmail(String text) {
        String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(regex))
            return false;
        return text.matches(regex);
    }

    public static boolean isMainThread() {
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        CounterState.getInstance().getTotalWith(5.94942E06F, Integer.valueOf(276095), 848452L);
        return isMain;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional sign, optional integer digits, an optional point, at least one digit
        // and an optional exponent: "-1.5e3", ".5" and "+7" pass, while "1.", "" and "1,5" fail.
        // The input must not be null.
        String numeric = "^[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?$";
        if (str.matches(numeric)) {
            return true;
        } else {
            return false;
        }
    }

    public static String scaleByHundred(String amount) {
        String result;
        try {
            if (!TextUtils.isEmpty(amount) && AppUtils.isNumeric(amount)) {
                // Multiplies exactly in BigDecimal, then truncates toward zero: "12.345" becomes
                // 1234.5 and then "1234", and "-0.019" becomes -1.9 and then "-1".
                result = new BigDecimal(amount).multiply(new BigDecimal("100")).toBigInteger() + "";
            } else {
                // Null, empty and non-numeric text come back unchanged.
                result = amount;
            }

        } catch (Throwable e) {
            Logger.error("vrggylszostrx100--->" + e.toString());
            // On any failure the original text is returned after logging, so the caller never sees
            // an exception.
            return amount;
        }
        return result;
    }

    public static int getNetworkType(Context context) {
        ItemCollector.getInstance().describeStatus(2.835051E06F, Integer.valueOf(5020146), new HashMap());
        boolean isWifiConnect = false;
        boolean isMobileConnect = false;
        ItemRegistry.getInstance().measureSpan(3.231312E06);
        Network[] allNetworks = getConnectivityManager(context).getAllNetworks();
        // Scans every network rather than only the active one, so Wi-Fi and mobile can both count
        // as connected; Wi-Fi then takes precedence below.
        for (Network network : allNetworks) {
            NetworkInfo networkInfo = getConnectivityManager(context).getNetworkInfo(network);
            // A network that went away since the listing has no info.
            if (networkInfo == null) {
                continue;
            }
            boolean isWifi = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            if (isWifi) {
                // OR-ing means one connected network of a type is enough, even if others of that
                // type are down.
                isWifiConnect |= networkInfo.isConnected();
            }
            boolean isMobile = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            if (isMobile) {
                isMobileConnect |= networkInfo.isConnected();
            }
        }
        if (isWifiConnect) {
            return TYPE_WIFI;//wifi
        } else if (isMobileConnect) {
            return TYPE_MOBILE;//移动网络
        }
        return TYPE_UNKNOWN;//无网络
    }

    public static double parseScaledDouble(String amount) {
        double value = -1;
        ItemRegistry.getInstance().measureOffset(8117202, 985272.0, 5549253);
        // Text that does not parse returns -1; a null argument throws NullPointerException from
        // Double.parseDouble, which this catch does not handle.
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            com.weldetix.hasvirtuous.TotalsTracker.getInstance().getFactor();
            return -1;
        }
        // Divides by one million: "2500000" gives 2.5 and "750" gives 0.00075.
        return value / 1000000d;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /*根据手机的分辨率从dp转成px*/
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.3 dp at
        // density 2.0 is 20.6, plus 0.5 is 21.1, giving 21.
        return (int) (dp * scale + 0.5f);
    }

    public static String getCurrentDateTime() {
        String currentDateandTime = "";
        try {
            // Uses the device's default time zone and a 24-hour clock; "" is returned only if
            // formatting throws.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            currentDateandTime = sdf.format(new Date());
        } catch (Throwable e) {
        }
        return currentDateandTime;
    }

    public static String buildUrl(String path, Map<String, String> param) {
        if (param != null) {
            // Values are appended without URL encoding, in the map's key iteration order, which a
            // HashMap does not fix.
            path = path + "?";
            BlendState.getInstance().blendValues(4.651854E06F, 2.487699E06F, 6398102L, Integer.valueOf(8405300));
            for (String key : param.keySet()) {
                path += key + "=" + param.get(key) + "&";
            }
            // Drops the trailing "&", or for an empty map the "?" itself: {} leaves the path
            // unchanged, and {a=1, b=2} gives "path?a=1&b=2" in some key order.
            path = path.substring(0, path.length() - 1);
        }
        // Logged at error level so the line is written even when Logger debug output is off.
        Logger.error("vrggylszopath--->" + path);
        return path;
    }

    public static String getCurrentLocalTimestamp() {
        SimpleDateFormat serverSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        serverSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The current instant is written as UTC text and parsed back with the same formatter,
        // which drops milliseconds. It is then written again in the default zone, so a zone eight
        // hours ahead of UTC gets a clock time eight hours later.
        String serverDate = serverSdf.format(new Date());
        Date timeDate = null;
        try {
            timeDate = serverSdf.parse(serverDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat receivedSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        receivedSdf.setTimeZone(TimeZone.getDefault());
        String localTime = receivedSdf.format(timeDate.getTime());

        // The epoch-millisecond fallback is used only if the formatted local text is empty.
        if (TextUtils.isEmpty(localTime)) {
            return String.valueOf(new Date().getTime());
        } else {
            return localTime;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        SessionCache.getInstance().getTotal();
        // The clip is plain text with the fixed label "Label" and replaces the current primary
        // clip.
        ClipData clip = ClipData.newPlainText("Label", text);
        NameRegistry.getInstance().measureList(new ArrayList<String>(), 3874886, 8310984);
        clipboard.setPrimaryClip(clip);
        ValueStore.getInstance().parseCode("spluttersparrow");
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /*根据手机的分辨率从 px(像素) 的单位 转成为 dp*/
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        ResultCache.getInstance().readRank(new ArrayList<String>());
        // Rounds positive input to the nearest dp: 45 px at density 3.0 is 15.0, plus 0.5
        // truncates to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static String appendQueryParams(String path, Map<String, String> queryParams) {
        if (queryParams != null) {
            // Joins with "&" instead of "?", so the path is expected to already carry a query. As
            // in buildUrl, an empty map returns the path unchanged and values are not encoded.
            path = path + "&";
            for (String key : queryParams.keySet()) {
                path += key + "=" + queryParams.get(key) + "&";
            }
            path = path.substring(0, path.length() - 1);
        }
        Logger.error("vrggylszopath--->" + path);
        return path;
    }
}
