/*
 * Bundles the context, identifiers and function list with the helpers that HttpDnsManager uses to
 * build, sign and send its function-list request.
 */
package app.dns.config;

import android.content.Context;

import app.crypto.channel.SecureChannel;
import app.security.AppInfo;
import app.security.SecurityUtils;

/**
 * 配置类
 */
public class SdkConfig {
    //  应用设备标识
    public String appDeviceId;
    //  appContext
    public Context context;
    //  设备信息
    public AppInfo deviceInfo;
    //  http封装
    public SecureChannel httpClient;
    //  功能列表
    public String funcList;
    //  加解密
    public SecurityUtils prefsHelper;

    /**
     * Creates its own SecureChannel and SecurityUtils. It stores the Context exactly as passed and
     * also hands it to AppInfo.getInstance.
     */
    public SdkConfig(Context
                             appContext, String appDeviceId, String funcList) {
        this.appDeviceId = appDeviceId;
        deviceInfo = AppInfo.getInstance(appContext);
        httpClient = new SecureChannel(appContext);
        prefsHelper = new SecurityUtils();
        this.funcList = funcList;
        this.context = appContext;
    }
}
