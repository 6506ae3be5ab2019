package app.dns.config;

/**
 * The HTTP-DNS settings the server hands out, kept for the resolver.
 */
public class DnsSettings {
    private static final DnsSettings INSTANCE = new DnsSettings();

    /** The last settings received, null until then. */
    public volatile String config;

    public static DnsSettings getInstance() {
        return INSTANCE;
    }

    /** Keeps new settings; null keeps the current ones. */
    public void update(String config) {
        if (config != null) this.config = config;
    }
}
