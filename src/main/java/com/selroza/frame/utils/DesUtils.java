/*
 * Reads each key or app id from a JVM system property, returning an empty string when the property
 * is absent. decrypt uses the DES key from the same source.
 */
package com.selroza.frame.utils;

import com.jd.jrapp.library.tools.security.DES;

/**
 * 行情 SDK 的密钥与应用标识。值不在代码里：由运行设置（系统属性）给出，未设置时为空串。
 */
public class DesUtils {

    private static String setting(String name) {
        return System.getProperty(name, "");
    }

    public static String get_DES_KEY() {
        return setting("stock.desKey");
    }

    public static String get_HASH_KEY() {
        return setting("stock.hashKey");
    }

    public static String get_BUGLY_APP_ID() {
        return setting("stock.buglyAppId");
    }

    public static String get_PUSH_APP_ID() {
        return setting("stock.pushAppId");
    }

    public static String get_PUSH_APP_SECRET() {
        return setting("stock.pushAppSecret");
    }

    /**
     * 解密服务端标记为 gpss:1 的 data 字段；没有密钥或解不开时返回 null，调用方保留原文
     */
    public static String decrypt(String data) {
        String key = get_DES_KEY();
        // A key shorter than 8 characters, including an unset one, returns null without calling
        // DES, because DES keys are 8 bytes.
        return key.length() < 8 ? null : DES.decrypt(data, key);
    }
}
