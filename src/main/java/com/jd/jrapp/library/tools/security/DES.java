/*
 * Encrypts a UTF-8 string into Base64 text and decrypts such text back. Every call builds a new
 * Cipher from the key string's UTF-8 bytes, so nothing is shared between calls.
 */
package com.jd.jrapp.library.tools.security;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5 加解密：密钥取字符串的 UTF-8 字节（至少 8 字节），密文以 Base64 传递
 */
public class DES {

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 key bytes, so keys that agree in those bytes act the same. A
        // shorter key throws, and the public methods then return null.
        cipher.init(mode, factory.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    /**
     * A null text or key throws inside the try, so the result is null.
     */
    public static String encrypt(String text, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes Base64 before decrypting; malformed Base64, a mismatched key or padding, or null
     * input all end in null.
     */
    public static String decrypt(String text, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(java.util.Base64.getDecoder().decode(text));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
