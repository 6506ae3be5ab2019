/*
 * Applies the baseInfo config to app-wide settings. The security-channel and HTTPS-verify switches
 * are on only when their value equals 1, the login cache time is saved, and the SDK local cache
 * version goes to shared preferences under stock_localcache_version.
 */
package app.sdkinit;

import android.content.Context;

import app.config.cache.ConfigCache;
import app.prefs.StockUtils2;
import app.prefs.SharedPrefs;
import app.util2.AppUtils;
import app.util2.AppUtils;

import com.jd.jr.stock.core.config.bean.CommonConfigBean;

/**
 * baseInfo 配置拉取后的处理：应用 data.text 中的安全通道、HTTPS 校验、用户登录缓存时间开关，
 * 并把 SDK 本地缓存版本号写入 SP（key 为 stock_localcache_version）。
 */
public class LocalCacheConfigCallback implements ConfigCache.ConfigListener {
    public final Context appContext;

    /**
     * The holder is ignored, and ctx is kept as the context for the two switch setters.
     */
    public LocalCacheConfigCallback(SdkConfigHolder configHolder, Context ctx) {
        this.appContext = ctx;
    }

    /**
     * data.text 存在时应用各开关并返回 true，否则返回 false。
     */
    @Override
    public boolean onConfigLoaded(CommonConfigBean config) {
        if (config == null
                || config.data == null
                || config.data.text == null) {
            return false;
        }
        //安全通道
        AppUtils.setUseSecurityChannel(appContext, config.data.text.useSecurityChannel == 1);
        //HTTPS 校验
        AppUtils.setUseCertificate(appContext, config.data.text.useHttpsVerify == 1);
        //登录缓存时间
        StockUtils2.saveAuthInterval(config.data.text.userLoginCacheTime);
        //SDK本地缓存版本
        String cacheVer = config.data.text.sdk_localCache_version;
        // Storage goes through the static AppUtils.appContext rather than appContext. When that is
        // null the version is skipped, yet true is still returned.
        Context appCtx = AppUtils.appContext;
        if (appCtx != null) {
            SharedPrefs.getInstance(appCtx).putString2("stock_localcache_version", cacheVer);
        }
        return true;
    }
}
