package app.security.tls;

import app.stock.market.AppConfig;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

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
                        if(sanItem != null && sanItem.size() >= 2 && (Integer) sanItem.get(0) != null) {
                            String dnsname = (String)(sanItem.get(1));
                            if(dnsname != null) {
                                if (dnsname.contains("*")){
                                    dnsname = dnsname.substring(dnsname.lastIndexOf("*") + 1).trim();
                                }
                                if (serverName.contains(dnsname)) {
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

    @Override
    public boolean verify(String hostname, SSLSession session) {

        try{
            X509Certificate cert = (X509Certificate) (session.getPeerCertificates()[0]);

            return verifyHostname(cert, host);
        }
        catch (SSLPeerUnverifiedException e){
            e.printStackTrace();
        }
        return false;
    }
}
