/*
 * Null input gives null; otherwise it delegates to java.util.Base64's basic encoder.
 */
package com.jd.jrapp.library.tools.security;

/**
 * Base64 编码（标准字母表，不换行）
 */
public class Base64 {

    public static String encodeBytes(byte[] data) {
        return data == null ? null : java.util.Base64.getEncoder().encodeToString(data);
    }
}
