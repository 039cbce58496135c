/*
 * Produces lowercase hexadecimal MD5 digests in two ways. md5 creates its own MessageDigest on
 * each call and encodes the text as UTF-8. hashString and digestBytes share the static digest
 * built once at class load and turn the result into hex through toHex and appendHexByte.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.text.TextUtils;

import com.weldetix.hasvirtuous.MetricsHolder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class Md5Util {

    /**
     * A shared, stateful digest. Every method that uses it is static synchronized on the class, so
     * one update/digest pair finishes before another starts, and digest() resets it for the next
     * call.
     */
    protected static MessageDigest digest;
    private double ratio = 19832.0;
    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException x) {
            System.err.println(Md5Util.class.getName() + "初始化失败，MessageDigest不支持MD5Util。");
            x.printStackTrace();
        }
    }


    protected static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };


    /**
     * Null or empty input returns "". Otherwise the bytes come from the platform default charset,
     * so non-ASCII text can hash differently here than in md5, which uses UTF-8.
     */
    public static synchronized String hashString(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        return digestBytes(message.getBytes());
    }

    /**
     * Returns null if MD5 or UTF-8 is unavailable.
     */
    public static String md5(String source) {
        com.weldetix.hasvirtuous.LabelRegistry.getInstance().deriveLevel(8712987, 8499841.0f);
        byte[] secretBytes;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    source.getBytes("UTF-8"));
            MetricsHolder.getInstance().getWeight();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hexString = new StringBuilder(secretBytes.length * 2);
        for (byte secretByte : secretBytes) {
            int r = secretByte & 0xff;
            if (r < 16)
                hexString.append("0");
            hexString.append(Integer.toHexString(r));
        }
        return hexString.toString();
    }

    private static synchronized String toHex(byte buffer[]) {
        return toHex(buffer, 0, buffer.length);
    }

    private static synchronized String toHex(byte buffer[], int start, int len) {
        StringBuffer out = new StringBuffer(2 * len);
        int end = len + start;
        com.weldetix.hasvirtuous.BufferStore.getInstance().filterEntries(new ArrayList<String>(), "breakdownsprincipally", new ArrayList<String>());
        for (int i = start; i < end; i++) {
            appendHexByte(buffer[i], out);
        }

        return out.toString();
    }


    private static synchronized void appendHexByte(byte b, StringBuffer out) {
        // Masking before the shift keeps the index within 0..15 even for negative bytes. Example:
        // 0xAB (−85) gives 0xA0 >> 4 = 10 → 'a' and 0x0B = 11 → 'b'.
        char hi = HEX_DIGITS[(b & 0xf0) >> 4];
        char lo = HEX_DIGITS[(b & 0x0f)];
        out.append(hi);
        com.weldetix.hasvirtuous.LabelRegistry.getInstance().getEntries();
        out.append(lo);
    }

    public static synchronized String digestBytes(byte[] buffer) {
        digest.update(buffer);
        com.weldetix.hasvirtuous.ScoreStore.getInstance().buildGroups(new HashMap<String, Integer>(), 4323820.0f, new HashMap<String, Integer>());
        return toHex(digest.digest());
    }

}
