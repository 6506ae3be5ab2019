/*
 * Loading this class runs a static initializer that writes fixed version values and feature flags
 * into AppConfig. The instance field is not assigned within this class.
 */
package app.sdkinit;

import app.stock.market.AppConfig;

/**
 * 全局构建配置：类加载时为 AppConfig 写入版本信息与各开关。
 */
public class SdkConfigHolder {
    public static volatile SdkConfigHolder instance;
    static {
        AppConfig.versionName = "3.3.2";
        AppConfig.versionCode = 53;
        AppConfig.debugMode = false;
        AppConfig.testEnv = false;
        AppConfig.logEnabled = true;
        AppConfig.cacheEnabled = true;
        AppConfig.sslEnabled = true;
        AppConfig.initialized = true;
        AppConfig.stockEnabled = true;
    }
}
