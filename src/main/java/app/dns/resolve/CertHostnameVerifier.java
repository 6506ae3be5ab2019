/*
 * Adapts CertVerifier to HostnameVerifier. verify matches the session's first peer certificate
 * against the host fixed at construction, ignoring the name passed to verify, and returns false
 * when the peer is unverified.
 */
package app.dns.resolve;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public class CertHostnameVerifier implements HostnameVerifier
{
    public final CertVerifier checker;
    public final String host;

    public CertHostnameVerifier(CertVerifier checker, String host)
    {
        this.checker = checker;
        this.host = host;
    }

    @Override
    public boolean verify(String s, SSLSession sSLSession)
    {
        try
        {
            // Index 0 holds the peer's own certificate.
            Certificate cert = sSLSession.getPeerCertificates()[0];
            return checker.verifyHostname((X509Certificate) cert, host);
        }
        catch (SSLPeerUnverifiedException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
