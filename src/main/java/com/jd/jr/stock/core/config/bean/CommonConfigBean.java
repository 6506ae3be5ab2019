/*
 * Common config response: data splits into text settings and URL settings plus a pv string. Text
 * settings mix string, int and long values and a host list; URL settings are all strings.
 */
package com.jd.jr.stock.core.config.bean;

import java.util.List;

public class CommonConfigBean {
    public CommonConfigBean.DataBean data;

    public static class DataBean {
        public CommonConfigBean.TextInfo text;
        public CommonConfigBean.UrlInfo url;
        public String pv;
    }

    public static class TextInfo {
        public String textMaxSize;
        public String openNewCYB;
        public int useSecurityChannel;
        public int useHttpsVerify;
        public long userLoginCacheTime;
        public String sdk_localCache_version;
        public String forgetPwdReturnUrl;
        public List<String> host;
    }

    public static class UrlInfo {
        public String unLoingUrl;
        public String tradeListUrl;
        public String transferFAQUrl;
        public String tradeUnLoginUrl;
        public String purchaseQuotaUrl;
        public String myOrderN;
        public String android_downloadUrl;
    }
}
