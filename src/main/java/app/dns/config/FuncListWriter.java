/*
 * Handles the response to the function-list download that HttpDnsManager sends. When the response
 * passes its checks, it overwrites the saved "func_list" preference with the last four characters
 * of the response body. The config supplies both the expiry check and the Context.
 */
package app.dns.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.channel.HttpResult;
import app.crypto.channel.SecureChannel;
import app.security.SecurityUtils;

/**
 * 功能控制配置的下载回调
 */
public class FuncListWriter implements SecureChannel.ResultCallback {
    public final SdkConfig config;

    public FuncListWriter(SdkConfig config) {
        this.config = config;
    }

    @Override
    public void onResult(HttpResult result) {
        //  请求功能控制配置文件callBack
        if (result.code.equals("00000")
                && result.asString().length() != 0 && result.asString().length() > 17) {
            // The first 17 characters go to isExpired, and nothing is written when it reports them
            // expired. The outer check guarantees at least 18 characters, so this substring cannot
            // fail.
            if (!config.prefsHelper.isExpired(result.asString().substring(0, 17))) {
                //  截取后4位
                if (result.asString().length() >= 4) {
                    // For example, a 22-character body keeps substring(18), which is four
                    // characters. isNetworkAllowed in HttpDnsManager reads indexes 0 and 3 of the
                    // same key name.
                    String funcCode = result.asString().substring(result.asString().length() - 4);
                    Context context = config.context;
                    //  覆盖写入上次保存的功能列表,写入失败时忽略
                    try {
                        SharedPreferences.Editor editor = SecurityUtils.getPrefs(context).edit();
                        editor.putString("func_list", funcCode);
                        editor.commit();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
