package app.device.net;

import app.storage.MmkvPreferences;

import java.util.UUID;

/**
 * The device's random UUID, kept in the same store as the saved device ids.
 */
public final class UuidStore {
    public static final String KEY = "uuid_qidian";

    /**
     * The stored UUID, or "" while none has been made.
     */
    public static String loadUuid() {
        return MmkvPreferences.open("qidian_deviceid_2020").getString(KEY, "");
    }

    /**
     * The stored UUID, made and stored on first use.
     */
    public static synchronized String getUuid() {
        String uuid = loadUuid();
        if (!DeviceIdUtil.isValidId(uuid)) {
            uuid = UUID.randomUUID().toString();
            MmkvPreferences.open("qidian_deviceid_2020").edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
