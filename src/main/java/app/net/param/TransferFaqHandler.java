/*
 * Config listener that opens the route for its key once the common config arrives, passing the
 * transfer FAQ URL as JSON under "key_skip_param" with the help center title. The URL is read from
 * config.data.url; a missing config, data, url object or empty URL ends the call early. JSON is
 * built by the shared ReportJsonBuilder singleton, and navigation runs through the shared
 * RouterNavigator singleton. All paths return true.
 */
package app.net.param;

import app.prefs.StockUtils2;
import app.config.cache.ConfigCache;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.router.RouteTable;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;

public final class TransferFaqHandler implements ConfigCache.ConfigListener {
    public final String key;

    public TransferFaqHandler(String key) {
        this.key = key;
    }

    @Override
    public boolean onConfigLoaded(CommonConfigBean config) {
        if (config == null) {
            return true;
        }

        CommonConfigBean.DataBean data = config.data;
        if (data == null) {
            return true;
        }

        CommonConfigBean.UrlInfo urlInfo = data.url;
        // 为空返回
        if (urlInfo == null) {
            return true;
        }

        if (StockUtils2.isEmptyString(urlInfo.transferFAQUrl)) {
            return true;
        }

        ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
        // Reset first because the builder comes from getInstance and is shared.
        builder.reset();
        builder.setType(key);
        builder.setPage(config.data.url.transferFAQUrl);
        builder.setName("帮助中心");

        String json = builder.toJson();

        RouterNavigator navigator = RouterNavigator.getInstance();
        navigator.setDestination(RouteTable.resolvePath(key));
        Postcard postcard = navigator.postcard;
        // Without a postcard the extra is skipped, but navigate is still called.
        if (null != postcard) {
            postcard.withString("key_skip_param", json);
        }
        navigator.navigate();
        return true;

    }
}
