package app.sdkcore;

import app.dns.resolve.HttpDnsManager;

/**
 * Holds the HTTP-DNS resolver the stock requests use.
 */
public class DnsRegistry {
    private static final DnsRegistry INSTANCE = new DnsRegistry();
    public HttpDnsManager dnsManager;

    public static DnsRegistry getInstance() {
        return INSTANCE;
    }
}
