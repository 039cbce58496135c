/*
 * Encrypts and decrypts strings in the form that the server exchanges. Both directions build the
 * same cipher from the key and the IV, then convert between UTF-8 text and Base64.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encoding with the platform server: DES in CBC mode with PKCS5 padding, whose key
 * and IV are the 8 bytes of the 8-character strings that ServerManager.requestSecure makes; the
 * cipher text travels as Base64.
 */
public class CryptoUtil {

    public static String encrypt(String key, String iv, String text) {
        try {
            // The plain text is encoded as UTF-8 before encryption. The padded cipher bytes then
            // become one Base64 string.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            // Any failure, such as a key that is not 8 bytes, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decrypt(String key, String iv, String text) {
        try {
            // trim strips whitespace such as a trailing newline from the response before Base64
            // decoding, which would otherwise reject it.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(text.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DES needs an 8-byte key, and CBC needs an 8-byte IV. A non-ASCII character takes more
        // than one UTF-8 byte, so the init call fails.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
