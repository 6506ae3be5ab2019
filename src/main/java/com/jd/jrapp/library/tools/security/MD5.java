/*
 * Hashes text, with key appended when key is non-null, as UTF-8 bytes. The 16-byte MD5 digest
 * comes back as 32 lowercase hex characters.
 */
package com.jd.jrapp.library.tools.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要（小写十六进制）；给出 key 时摘要 text + key
 */
public class MD5 {

    public static String md5(String text, String key) {
        // Null text returns null; a null key just hashes the text alone.
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((key == null ? text : text + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff stops sign extension, so byte -1 prints as ff and not
                // ffffffff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
