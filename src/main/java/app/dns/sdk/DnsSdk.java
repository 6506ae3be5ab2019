package app.dns.sdk;

import app.dns.config.DnsSettings;

/**
 * Entry of the HTTP-DNS lookups: takes the DNS settings before a lookup (null keeps the current ones).
 */
public class DnsSdk {
    private static final DnsSdk INSTANCE = new DnsSdk();

    public static DnsSdk getInstance() {
        return INSTANCE;
    }

    public void init(String settings) {
        DnsSettings.getInstance().update(settings);
    }
}
