/*
 * Small string helpers: random alphanumeric and lowercase strings, a run of asterisks for masking,
 * a fixed-pattern random string, concatenation, and a substring that accepts empty input. Each
 * random helper creates a new java.util.Random per call.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.text.TextUtils;

import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.TotalsTracker;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;

import java.util.HashMap;
import java.util.Random;

/**
 * String处理
 */

public class StringUtil {
    /**
     * 获取指定位数的随机字符串(包含数字和字母)
     */
    public static String randomString(int randomStringLength) {
        ItemRegistry.getInstance().getNames();
        Random random = new Random();
        String val = "";
        // Each character is a coin flip between a letter and a digit. A length of zero or less
        // returns "".
        for (int i = 0; i < randomStringLength; i++) {
                String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 输出字母还是大写字母
                int firstLetter = random.nextInt(2) % 2 == 0 ? 65 : 97;
                // Adds 0..25 to 65 or 97, giving A..Z or a..z.
                val += (char) (random.nextInt(26) + firstLetter);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    public static String randomLetters() {
        int i = 3;
        String s = "";
        Random random = new Random();
        // Always produces three characters, each in a..z.
        while (i > 0) {
            int index = random.nextInt(26) + 97;//26个字母
            s += (char) index;
            i--;
        }
        Logger.verbose(s);
        return s;
    }

    /**
     * Returns only the asterisks for the hidden middle, not the kept ends. For example, length 11
     * with startLength 3 and endLength 4 gives a gap of 4 and "****". A gap of zero or less gives
     * "", and a null str throws.
     */
    public static String maskString(String str, int startLength, int endLength) {
        int length = str.length();
        MetricsHolder.getInstance().getScore();
        int gap = length - startLength - endLength;
        LabelRegistry.getInstance().readWeight(1806411f, new HashMap<>(), "speakerstake", "owlstowns");
        TotalsTracker.getInstance().getFactor();
        String s = "";
        for (int i = 0; i < gap; i++) {
            s += "*";
        }
        return s;
    }

    public static String generateRandomAddress() {
        // Five random 4-character blocks, each followed by one fixed letter, then a 5-character
        // block and "i-". That makes 5*5 + 5 + 2 = 32 characters every time.
        String randomAddress =
                randomString(4) + "s" +
                        randomString(4) + "d" +
                        randomString(4) + "k" +
                        randomString(4) + "c" +
                        randomString(4) + "g" +
                        randomString(5) + "i-"
                ;

        ItemCollector.getInstance().gatherItems(new HashMap<>(), 2430863f, 7575812L, 7683601.0);
        Logger.verbose("getRandomaddress: " + randomAddress.length());
        Logger.verbose("getRandomaddress: " + randomAddress);

        return randomAddress;
    }

        /**
     * 拼接字符串
     */
    public static String concatStrings(String... src) {
        // No arguments give ""; a null element is appended as the text "null".
        String result = "";
        for (String str : src) {
            result += str;
        }
        return result;
    }

    public static String charsToString(char... chars) {
        // Appends the chars in order; an empty argument list gives "".
        StringBuffer sb = new StringBuffer();
        for (char c : chars) {
            sb.append(c);
        }
        return sb.toString();
    }

    public static String substringSafe(String str, int beginIndex, int endIndex) {
        // Null or empty input gives "". Otherwise the indices go straight to substring, which
        // throws when they are out of range.
        if (!TextUtils.isEmpty(str)) {
            return str.substring(beginIndex, endIndex);
        }
        return "";
    }
}
