package app.stock.market;

/**
 * Build and switch settings of the stock SDK part; SdkConfigHolder fills the version and the
 * switches it knows when it loads. This is the jt2 app, not the JR app.
 */
public class AppConfig {
    public static String versionName = "";
    public static int versionCode;
    public static boolean overrideVersion;
    public static String overrideVersionName = "";
    public static int overrideVersionCode;

    public static boolean debug, isDebug, DEBUG, debugMode, testEnv, isLocalMode;
    public static boolean logEnabled, logVerbose, cacheEnabled, sslEnabled, useHttps, initialized;
    public static boolean isJt2 = true, isJt2App = true, isJrApp;
    public static boolean stockEnabled, financeEnabled, securityEnabled, statsEnabled, reportEnabled;
    public static boolean skipFirstPage, skipCertCheck, pageDisabled, jumpAppEnabled;

    /** App state for the DAU report: started once the first stock page is up, launched from outside. */
    public static boolean started, launched, pendingDauReport;
}
