package mobile.invest.app.module.frame.utils;

import app.util2.DomainWhitelist;

/**
 * Whether a page may use the stock JS bridge: its host is on the domain white list.
 */
public class WebWhiteListManager {
    private static final WebWhiteListManager INSTANCE = new WebWhiteListManager();

    public static WebWhiteListManager getInstance() {
        return INSTANCE;
    }

    public boolean isWhiteUrl(String url) {
        DomainWhitelist whitelist = DomainWhitelist.getInstance();
        return whitelist.isMatch(whitelist.domains, url) || whitelist.isMatch(whitelist.extraDomains, url);
    }
}
