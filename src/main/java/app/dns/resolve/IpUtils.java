package app.dns.resolve;

/**
 * Tells IPv6 literals from IPv4 ones in resolver answers.
 */
public final class IpUtils {

    /** True for an IPv6 literal (it has a colon; brackets and a zone are allowed). */
    public static boolean isIpv6(String ip) {
        if (ip == null) return false;
        String s = ip.trim();
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        if (s.indexOf(':') < 0) return false;
        int zone = s.indexOf('%');
        if (zone >= 0) s = s.substring(0, zone);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == ':' || c == '.' || Character.digit(c, 16) >= 0)) return false;
        }
        return true;
    }
}
