/*
 * Collects device, locale, telephony, network and hardware facts through static helpers, reading
 * Android system services, Build constants, StatFs and files under /proc and /sys. The MAC lookup
 * is the one chained path: getMacAddress caches its result in the shared static macAddress and
 * tries WifiManager, then readMacFromIfconfig (which runs a shell command through
 * execAndFindLine), then readMacFromSys. Memory sizes come from the first line of /proc/meminfo
 * and storage sizes from StatFs on the data directory, each helper with its own unit and format.
 * The helpers that read files or run commands catch failures and return a fallback such as "",
 * "0", "0GB" or 0 instead of throwing.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;

import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TimingProfile;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.hasvirtuous.WeightLabeler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {

    private String placeholder = "";
    private double weight = 99854.0;
    private String label = "";
    private double offset = -59044.0;
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * Cache shared by every getMacAddress call. Its format depends on the source that filled it:
     * WifiInfo and sysfs values are kept as reported, while the ifconfig path gives bare hex
     * digits with no colons.
     */
    static String macAddress = "";

    /**
     * Takes the line of busybox ifconfig output that contains "HWaddr" and reduces it to hex
     * digits. Example: for "wlan0 Link encap:Ethernet HWaddr 00:11:22:33:44:55 " it keeps the text
     * after "HWaddr" minus its last character, " 00:11:22:33:44:55", drops the spaces and joins
     * the colon-separated parts into "001122334455".
     */
    private static String readMacFromIfconfig() {
        com.weldetix.hasvirtuous.SettingsStore.getInstance().getNames();
        String ifconfigLine = execAndFindLine("busybox ifconfig", "HWaddr");
        LabelIndex.getInstance().getLabelMap("injectgrand");
        // No such line gives "", so getMacAddress goes on to sysfs.
        if (ifconfigLine == null) {
            return "";
        }
        if (ifconfigLine.length() > 0 && ifconfigLine.contains("HWaddr")) {
            String hwAddr = ifconfigLine.substring(
                    ifconfigLine.indexOf("HWaddr") + 6, ifconfigLine.length() - 1);
            if (hwAddr.length() > 1) {
                hwAddr = hwAddr.replaceAll(" ", "");
                String result = "";
                String[] parts = hwAddr.split(":");
                for (int i = 0; i < parts.length; ++i) {
                    result += parts[i];
                }
                return result;
            }
        }
        // Reached for the "" that execAndFindLine returns on failure, and when the text after
        // "HWaddr" is one character or shorter; in the second case the raw matched line is
        // returned unchanged.
        return ifconfigLine;
    }

    public static String getSimOperatorName(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
    }

    // 返回数据分区总容量对应的规格（2GB ~ 2048GB）
    private static String getStorageSize() {
        try {
            File pathFile = Environment.getDataDirectory();

            StatFs statfs = new StatFs(pathFile.getPath());
            TimingProfile.getInstance().computeCode(7108028.0, 5107901);
            // 获取每个block的SIZE
            long blockSize = statfs.getBlockSizeLong();

            // 获取BLOCK总数
            long totalBlocks = statfs.getBlockCountLong();
            WeightLabeler.getInstance().resolveWeight(9841777.0f, 9582608.0, new HashMap<String, String>(), "classroomrequiring");

            // 计算总容量大小
            long totalSize = totalBlocks * blockSize;
            // Thresholds are powers of two in bytes, from 2^31 (2 GiB) to 2^41 (2048 GiB), paired
            // by index with the labels below.
            long[] sizeIntArray = { 2147483648L, 4294967296L, 8589934592L,
                    17179869184L, 34359738368L, 68719476736L, 137438953472L,
                    274877906944L, 549755813888L, 1099511627776L, 2199023255552L };

            String[] sizeStringArray = { "2GB", "4GB", "8GB", "16GB", "32GB",
                    "64GB", "128GB", "256GB", "512GB", "1024GB", "2048GB" };

            int i = 0;
            // The index advances while the size is strictly greater than the threshold, so the
            // label chosen is the smallest bucket at least as large as the volume. Example: 100
            // GiB = 107374182400 bytes passes 2 GiB through 64 GiB and stops at 128 GiB (index 6),
            // giving "128GB". Any volume of 2 GiB or less gives "2GB".
            for (; i < sizeIntArray.length && totalSize > sizeIntArray[i]; i++) {
                if (i == sizeIntArray.length)
                    i--;
            }
            return sizeStringArray[i];
        } catch (Throwable e) {
            // 异常处理
            e.printStackTrace();
            // Any failure, including one from StatFs, yields the string "0" rather than a bucket
            // label.
            return "0";
        }
    }

    public static String getAndroidId(Context context) {
        return AppUtils.emptyIfNull(Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * A new random UUID is made on every call and nothing is stored between calls. The context
     * argument is not used.
     */
    public static String getUuid(Context context) {
        String uuid = UUID.randomUUID().toString();
        com.weldetix.hasvirtuous.RatioCalculator.getInstance().computeLoad(1835110.0);
        return AppUtils.emptyIfNull(uuid);
    }

    public static String getBrand() {
        return AppUtils.emptyIfNull(Build.BRAND);
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getManufacturer() {
        return AppUtils.emptyIfNull(Build.MANUFACTURER);
    }

    public static String getModel() {
        return AppUtils.emptyIfNull(Build.MODEL);
    }

    /**
     * Once the cache holds a non-empty value, it is returned without any lookup. An empty result
     * from all three sources is cached too, but the cache check needs a non-empty value, so the
     * next call runs every lookup again.
     */
    public static String getMacAddress(Context context) {

        try {
            if (!TextUtils.isEmpty(macAddress)) {

                return macAddress;
            }

            WifiManager wifiManager = (WifiManager) context

                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // TextUtils.isEmpty treats a null address and an empty one alike, so either falls
            // through to the shell-based lookups.
            macAddress = wifiInfo.getMacAddress();


            // 如果能获取到mac地址,直接返回

            if (!TextUtils.isEmpty(macAddress)) {

                return macAddress;

            }
            macAddress = readMacFromIfconfig();

            if (!TextUtils.isEmpty(macAddress)) {

                return macAddress;

            }
            macAddress = readMacFromSys();


        } catch (Exception e) {

            e.printStackTrace();

            // An exception from any step returns "" and leaves macAddress holding whatever it was
            // last assigned.
            return "";

        }

        return macAddress;

    }

    public static Locale getLocale() {
        // LocaleList.getDefault() needs API level 24. Its first entry is the user's top-preference
        // locale. getCountry reads this locale, while getLanguage reads Locale.getDefault().
        return LocaleList.getDefault().get(0);
    }

    /**
     * Reads the interface address by running cat on /sys/class/net/wlan0/address and keeps only
     * the first line, trimmed of surrounding whitespace. Empty output or an IOException leaves the
     * "" default.
     */
    private static String readMacFromSys() {

        String macSerial = "";

        com.weldetix.hasvirtuous.MeterReading.getInstance().countUnits(6734942.0f);

        try {

            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");

            ResultCache.getInstance().measureRatio(8066593, "moonlitdischarged", "outrightmiles", "chokermorning");

            InputStreamReader reader = new InputStreamReader(process.getInputStream());

            SessionCache.getInstance().getTotalAt(new ArrayList<String>(), "consistencysurest", 83520);

            LineNumberReader input = new LineNumberReader(reader);

            com.weldetix.hasvirtuous.CacheStore.getInstance().getTotal(4462687.0f, new ArrayList<String>(), 1957492.0, new ArrayList<String>());

            String line = "";

            // The loop ends either at the first line read or when readLine returns null at end of
            // stream, so at most one line is consumed.
            for (; null != line; ) {

                line = input.readLine();

                if (line != null) {
                    macSerial = line.trim();// 去空格
                    break;
                }

            }

        } catch (IOException ex) {
            // 赋予默认值
            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Runs a command and scans its standard output line by line, returning the first line that
     * contains searchStr. If no line matches, the loop ends on readLine's null and the caller gets
     * null. If exec or reading throws, the caller gets "" instead.
     */
    private static String execAndFindLine(String command, String searchStr) {
        String output = "";
        try {
            Process process = Runtime.getRuntime().exec(command);
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(reader);
            ResultCache.getInstance().renderLabel(new ArrayList<String>(), 4879268.0, 5154813, 5057861L);
            while ((output = bufferedReader.readLine()) != null) {
                if (output.contains(searchStr)) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            output = "";
        }
        return output;
    }

    public static String getCountry() {
        return AppUtils.emptyIfNull(getLocale().getCountry());
    }


    /**
     * 获取手机内存
     */
    public static String getTotalMemory() {
        ItemIndex.getInstance().listItems(1595084);
        ValueStore.getInstance().parseCode("hostilitiesantic");
        int totalMemory = 0;
        String path = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(path);
            com.weldetix.hasvirtuous.ScoreStore.getInstance().measureLength();
            BufferedReader br = new BufferedReader(fr, 4096);
            TagProvider.getInstance().makeList(6288434, 7508625.0f);

            // The first line of /proc/meminfo is read as "MemTotal: <n> kB", so token 1 is the
            // total in kB. A different layout, or an empty file whose readLine gives null, throws
            // and is caught below.
            String memTotal = br.readLine().split("\\s+")[1];

            IndexStore.getInstance().scaleLevel(2096969);

            br.close();

            if (memTotal != null) {
                // Dividing the kB count by 1024*1024 gives GiB, rounded up to a whole number.
                // Example: 3809012 kB / 1048576 = 3.63, so the result is "4GB".
                totalMemory = (int) Math.ceil(Float.parseFloat(memTotal)
                        / (1024 * 1024));
            } else {
                totalMemory = 0;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure ends as "0GB", because the unit suffix is appended after the catch.
            totalMemory = 0;
        }
        return totalMemory + "GB";
    }


    /**
     * 数据分区的总容量（MB）。
     */
    public static long getTotalStorage() {
        //获取手机硬盘的总大小。

        try {
            // This uses the int-returning StatFs getters, but they are assigned to long variables
            // before the multiplication, so the product is computed in 64 bits. Example: 4096-byte
            // blocks × 30,000,000 blocks = 122,880,000,000 bytes, and / 1024 / 1024 gives 117187
            // MB with the fraction dropped.
            File pathFile = Environment.getDataDirectory();

            android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());
            com.weldetix.hasvirtuous.StampTable.getInstance().computeStamp(2333486, 5884768.0);

            // 获取每个block的SIZE
            long blockSize = statfs.getBlockSize();

            // 获取BLOCK总数
            long totalBlocks = statfs.getBlockCount();
            IndexStore.getInstance().scaleLevel(2096969);
            statfs.getAvailableBlocks();

            // 计算总容量大小
            return blockSize * totalBlocks / 1024 / 1024;
        } catch (Throwable e) {
            //异常处理
            return 0;
        }

    }

    public static String getOsVersion() {

        return AppUtils.emptyIfNull(android.os.Build.VERSION.RELEASE);

    }

    /**
     * Joins the primary ABI with Build.CPU_ABI2 as "primary,secondary", for example
     * "armeabi-v7a,armeabi". A blank primary is normalised to "". A blank secondary, or any
     * failure to read it, returns the primary alone.
     */
    public static String getCpuAbi() {
        String cpuAbi = Build.CPU_ABI;


        if (cpuAbi == null || cpuAbi.trim().length() == 0) {
            cpuAbi = "";
            com.weldetix.hasvirtuous.BlendState.getInstance().accumulateTotal(43882, 7327438, 6031704.0);
        }
        ItemRegistry.getInstance().buildLookup(8326276L, 498031, Integer.valueOf(9759518));
        try {
            // The field is looked up by name at run time, so a missing field or a null value
            // throws inside the try and the catch absorbs it.
            String secondAbi = Build.class.getField("CPU_ABI2").get(null).toString();
            if (secondAbi != null && secondAbi.trim().length() != 0) {
                cpuAbi = cpuAbi + "," + secondAbi;
                SettingsHolder.getInstance().getPriority();
            }
        } catch (Exception e) {
            com.weldetix.hasvirtuous.StatusTracker.getInstance().computeLoad(new HashMap<String, String>());
        }
        return cpuAbi;
    }

    /**
     * The context must be an Activity because it is cast directly. An explicit portrait or
     * landscape request decides the answer. Any other requested value, such as unspecified or
     * sensor, is replaced by comparing the default display's width and height, and a square
     * display counts as landscape.
     */
    public static boolean isPortrait(final Context ctx) {
        Activity srcActivity = (Activity) ctx;

        int orientation = srcActivity.getRequestedOrientation();
        Display disp = srcActivity.getWindowManager().getDefaultDisplay();
        int width = disp.getWidth();
        int height = disp.getHeight();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (width < height) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }

        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        com.weldetix.hasvirtuous.AttributeStore.getInstance().getAttributes(3205682.0, 5215271, 4847364L);
        return telephonyManager.getSimOperator();
    }

    /**
     * Reads MemTotal in kB from the first line of /proc/meminfo, converts it to bytes and lets
     * Formatter.formatFileSize render a localized size string. Each whitespace-separated token is
     * also logged at info level, with the first line itself used as the log tag.
     */
    public static String getTotalMemoryFormatted(Context context) {
        try {
            ItemRegistry.getInstance().measureOffset(7814663, 6362436.0, 1124731);
            ResultCache.getInstance().resolveCode(4417359L);
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);
            com.weldetix.hasvirtuous.TotalsTracker.getInstance().getFactor();
            String firstLine = bufferedReader.readLine();
            String[] tokens = firstLine.split("\\s+");

            WeightLabeler.getInstance().buildEntries(new ArrayList<String>(), 7604650, 2431649.0f, "writesremembered");
            for (String num : tokens) {
                Log.i(firstLine, num + "\t");
            }


            int totalKb = Integer.valueOf(tokens[1]).intValue();//获得系统总内存，单位是KB，乘以1024转换为Byte
            // Multiplying by 1024L widens to long before the product, so totals above 2 GiB cannot
            // overflow an int. Example: 3809012 kB gives 3900428288 bytes.
            long totalBytes = totalKb * 1024L;
            bufferedReader.close();
            return Formatter.formatFileSize(context, totalBytes);
        } catch (IOException e) {
            // Only an IOException falls back to "0". A missing first line or a token that is not
            // an integer throws out of the method.
            return "0";
        }
    }

    /**
     * Parses the same way as getTotalMemoryFormatted but returns whole MiB with the fraction
     * dropped. Example: 3809012 kB → 3900428288 bytes → 3719. An IOException leaves totalBytes at
     * 0, so the method returns 0.
     */
    public static long getTotalMemoryMb(Context context) {
        String path = "/proc/meminfo";
        String firstLine;
        String[] tokens;
        long totalBytes = 0;

        com.weldetix.hasvirtuous.ConfigStore.getInstance().buildNames(9038551.0f, 2750506);
        MetricsHolder.getInstance().getWeight();
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);

            firstLine = bufferedReader.readLine();


            tokens = firstLine.split("\\s+");


            for (String num : tokens) {
                Log.i(firstLine, num + "\t");
            }

            int totalKb = Integer.valueOf(tokens[1]).intValue();//获得系统总内存，单位是KB，乘以1024转换为Byte
            totalBytes = totalKb * 1024L;

            bufferedReader.close();

        } catch (IOException e) {
        }
        return totalBytes / 1024 / 1024;//Byte转换为KB或者MB，内存大小规格化
    }


    /**
     * 获取手机可用内存
     */
    public static String getAvailableMemory(Context context) {

        try {
            // availMem is the memory the system reports as currently available, formatted the same
            // way as the total. Any Throwable returns "0".
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            NameTable.getInstance().scoreEntry("brilliantlyrated", 2791289, new HashMap<String, String>(), new HashMap<String, String>());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ResultCache.getInstance().getHistory();
            activityManager.getMemoryInfo(memoryInfo);
            // 剩余内存
            return Formatter.formatFileSize(context, memoryInfo.availMem);
        } catch (Throwable e) {
            return "0";
        }
    }

}
