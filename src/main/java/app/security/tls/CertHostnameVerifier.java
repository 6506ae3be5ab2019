/*
 * Checks a server certificate's subject alternative names against the host fixed at construction,
 * not the hostname OkHttp passes to verify. verify takes the first peer certificate and hands it
 * to verifyHostname, which returns true on the first name that matchesName accepts.
 * AppConfig.skipCertCheck makes every check pass.
 */
package app.security.tls;

import app.stock.market.AppConfig;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * 用证书的 SubjectAlternativeNames 校验构造时传入的主机。
 */
public class CertHostnameVerifier implements HostnameVerifier {
    public  String host;

    public CertHostnameVerifier(String host){
        this.host=host;
    }

    public final boolean verifyHostname(X509Certificate cert, String serverName) {
        if(AppConfig.skipCertCheck){
            return true;
        }
        boolean ret = false;
        try {
            if(cert != null) {
                Collection<List<?>> sans = cert.getSubjectAlternativeNames();
                if(sans != null) {
                    for (List<?> sanItem : sans) {
                        // Any entry type is accepted as long as its value is a String; a
                        // non-String value throws, which ends the search with false.
                        if(sanItem != null && sanItem.size() >= 2 && (Integer) sanItem.get(0) != null) {
                            String dnsname = (String)(sanItem.get(1));
                            if(dnsname != null) {
                                boolean wildcard = dnsname.contains("*");
                                if (wildcard){
                                    // Everything up to the last '*' is cut, so "*.example.com"
                                    // becomes ".example.com".
                                    dnsname = dnsname.substring(dnsname.lastIndexOf("*") + 1).trim();
                                }
                                if (matchesName(serverName, dnsname, wildcard)) {
                                    ret = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    private static boolean matchesName(String serverName, String dnsname, boolean wildcard) {
        String name = serverName.trim().toLowerCase(Locale.ROOT);
        String pattern = dnsname.trim().toLowerCase(Locale.ROOT);
        if (!wildcard) {
            return name.equals(pattern);
        }
        if (!name.endsWith(pattern)) {
            return false;
        }
        // Example: "a.example.com" against ".example.com" leaves "a" and matches;
        // "a.b.example.com" leaves "a.b" and fails; "example.com" does not end with the pattern.
        String prefix = name.substring(0, name.length() - pattern.length());
        return !prefix.isEmpty() && !prefix.contains(".");
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {

        try{
            // The first peer certificate is the server's own; an unverified peer is logged and
            // rejected.
            X509Certificate cert = (X509Certificate) (session.getPeerCertificates()[0]);

            return verifyHostname(cert, host);
        }
        catch (SSLPeerUnverifiedException e){
            e.printStackTrace();
        }
        return false;
    }
}
