/*
 * Same as MD5.md5 with no key, so null in gives null out.
 */
package com.jd.jrapp.library.tools.security;

/**
 * 字符串的 MD5（小写十六进制），用作缓存文件名与缓存密钥
 */
public class MD5Util {

    public static String stringToMD5(String text) {
        return MD5.md5(text, null);
    }
}
