/*
 * Computes an MD5 digest and renders it as lowercase hexadecimal, either from raw bytes or from a
 * string encoded with a named charset.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Helper {
    public static String md5Hex(byte[] data) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch(NoSuchAlgorithmException e) {
            return "";
        }
        md.update(data);
        byte[] bytes = md.digest();
        StringBuffer sb = new StringBuffer();
        for (int i=0; i < bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255. Padding values below 16 keeps
            // two digits per byte, so 0x0a becomes "0a" and the result has 32 characters.
            int bt = bytes[i]&0xff;
            if (bt < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(bt, 16));
        }
        return sb.toString();
    }


    public static String md5HexEncoded(String data, String encoding) {
        try {
            return md5Hex(data.getBytes(encoding));
        } catch(UnsupportedEncodingException e) {
            // An unknown charset name is rethrown as an unchecked exception, whereas a missing MD5
            // algorithm returns "".
            throw new RuntimeException(e);
        }
    }
}
