package app.util2;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ApiUrls;

/**
 * Hosts whose pages may use the stock JS bridge: the list the server sends ("urlWhiteList"
 * config, also read as domains) and the app's own server.
 */
public class DomainWhitelist {
    private static final DomainWhitelist INSTANCE = new DomainWhitelist();

    public final List<String> hosts = new CopyOnWriteArrayList<>();
    public final List<String> domains = hosts;
    public final List<String> extraDomains = new CopyOnWriteArrayList<>();

    public DomainWhitelist() {
        String own = Uri.parse(ApiUrls.baseUrl).getHost();
        if (own != null) extraDomains.add(own);
    }

    public static DomainWhitelist getInstance() {
        return INSTANCE;
    }

    /** True when the url's host is one of the list's hosts or under one of them. */
    public boolean isMatch(List<String> list, String url) {
        if (list == null || url == null) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase();
        for (String entry : list) {
            if (entry == null || entry.isEmpty()) continue;
            String e = entry.toLowerCase();
            if (host.equals(e) || host.endsWith(e.startsWith(".") ? e : "." + e)) return true;
        }
        return false;
    }
}
