// Stand-in for the maker's native security SDK (com.wangyin.platform.CryptoUtils, private, not served): no key exchange, envelope, signature or HTTP DNS is available here, so every operation answers with the 5-byte status NOT_AVAILABLE and no data, and callers take their plain paths.
package com.wangyin.platform;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class CryptoUtils {
    /** The status every operation returns: the security SDK is not available. */
    public static final String NOT_AVAILABLE = "29999";
    private static CryptoUtils instance;

    public static synchronized CryptoUtils newInstance(Context context) {
        if (instance == null) instance = new CryptoUtils();
        return instance;
    }

    private static byte[] notAvailable() {
        return NOT_AVAILABLE.getBytes(StandardCharsets.US_ASCII);
    }

    public String GetLibVersion() {
        return "0";
    }

    public byte[] ECDHHandshakeToServer(byte[] extra) {
        return notAvailable();
    }

    public byte[] ECDHDecodeServerHandshake(byte[] data, int length, byte[] extra) {
        return notAvailable();
    }

    public byte[] ECDHSendDataToServer(byte[] data, int length, int timestamp, byte[] a, byte[] b, byte[] c) {
        return notAvailable();
    }

    public byte[] ECDHDecodeServerMessage(byte[] data, int length, byte[] extra) {
        return notAvailable();
    }

    public byte[] encodeDataToServer(String data, int random) {
        return notAvailable();
    }

    public byte[] decodeDataFromServer(String data) {
        return notAvailable();
    }

    public byte[] p7Envelope(String certificate, byte[] data) {
        return notAvailable();
    }

    public byte[] verifySignMsg(byte[] message) {
        return notAvailable();
    }

    public byte[] verifyP1SignMsg(byte[] certificate, int length, byte[] message, byte[] signature) {
        return notAvailable();
    }

    public void startAutoHandshake() {
    }

    public void initHttpDNS(String cacheDir) {
    }

    /** No HTTP DNS server is known. */
    public String getDnsServerIp(int index) {
        return null;
    }

    public void setCachedURLServerFlag(int flag) {
    }

    /** No address is cached: the status NOT_AVAILABLE and no address list. */
    public byte[] getCachedIPByHost(String key, int cacheType, long a, long b) {
        return notAvailable();
    }

    public void cachehitUpdate(String key, int hit) {
    }

    public void updateServerIp(String[] servers, int[] performance, String localIp, long a, long b) {
    }

    public void saveCachedIp(String ip, String key, String netName, int duration, double a, double b,
                             String[] ips, int[] speeds, String threshold) {
    }
}
