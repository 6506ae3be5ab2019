package app.web.whitelist;

import java.util.Arrays;
import java.util.List;

/**
 * Host apps allowed to embed the stock pages: this app's own package.
 */
public final class UrlWhitelist {
    public static final List<String> ALLOWED_HOSTS = Arrays.asList("cn.com.cs.app");

    public static boolean isAllowedHost(String packageName) {
        return ALLOWED_HOSTS.contains(packageName);
    }
}
