/*
 * Replaces the DomainWhitelist singleton's host list with the hosts from the urlWhiteList config.
 * It returns false only when config, data or text is missing.
 */
package app.sdkinit;

import app.config.cache.ConfigCache;
import app.util2.DomainWhitelist;

import com.jd.jr.stock.core.config.bean.CommonConfigBean;

import java.util.List;

/**
 * urlWhiteList 配置拉取后的回调：
 * 下发的 host 列表非空时替换 DomainWhitelist 中的 host 列表，否则维持现有白名单不变。
 */
public class UrlWhiteListConfigCallback implements ConfigCache.ConfigListener {
    public UrlWhiteListConfigCallback(SdkConfigHolder configHolder) { }

    /**
     * data.text 存在时处理 host 列表并返回 true，否则返回 false。
     */
    @Override
    public boolean onConfigLoaded(CommonConfigBean config) {
        if (config == null
                || config.data == null
                || config.data.text == null) {
            return false;
        }
        DomainWhitelist whitelist = DomainWhitelist.getInstance();
        List<String> hosts = config.data.text.host;
        //保存数据
        if (hosts != null && hosts.size() != 0) {
            whitelist.hosts.clear();
            whitelist.hosts.addAll(hosts);
        }
        return true;
    }
}
