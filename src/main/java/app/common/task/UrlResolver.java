/*
 * Turns a page address into one the web view can load. Network URLs pass through and any other
 * value is treated as a path under the bundled asset folder.
 */
package app.common.task;

import app.config.ApiUrls;
import app.net.StringHelper;

import java.util.function.Function;

/**
 * url转换器,区分网络和本地地址
 */
public final class UrlResolver implements Function {

    public static final UrlResolver INSTANCE = new UrlResolver();

    @Override
    public Object apply(Object url) {
        String argUrl = (String) url;
        if (!argUrl.startsWith("http://") && !argUrl.startsWith("https://")) {//本地地址,拼接asset前缀
            String assetsUrlPrefix = "file:///android_asset/apphtml";
            String tempUrl = ApiUrls.baseUrl;
            // A path such as "/index.html" is combined with the asset prefix through appendTwo.
            argUrl =  StringHelper.appendTwo(new StringBuilder(), assetsUrlPrefix, argUrl);
        }
        return argUrl;
    }
}
