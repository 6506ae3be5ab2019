package app.config;

/**
 * The app version and device id sent with log records, and the flags the risk checks collect.
 */
public class AppConfig {
    public static String VERSION = ApiUrls.version;
    public static String DEVICE_ID = ApiUrls.driveId;
    /** Bit flags set by the device checks (bit 0: an IMEI lookup failed). */
    public static int value;
}
