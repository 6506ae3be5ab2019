/*
 * Checks server certificates when a connection targets an IP but must prove a host name.
 * verifyHostname gathers the certificate's subject alternative names and accepts when any of them
 * matches under exact or single-label wildcard rules. DnsTrustManager, an inner class, passes the
 * chain to CertificateChecker with the outer hostname and context, so both fields must be set
 * before a handshake uses it.
 */
package app.dns.resolve;

import android.content.Context;

import app.cert.store.CertificateChecker;

import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.X509TrustManager;

public class CertVerifier
{
    public String hostname;
    public Context context;

    public boolean verifyHostname(X509Certificate cert, String hostname)
    {
        Collection<List<?>> subjectAlternativeNames;
        List<String> hosts = new ArrayList<String>();
        try
        {
            //获取证书中的备用名称
            subjectAlternativeNames = cert.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null)
            {
                subjectAlternativeNames = Collections.emptyList();
            }
            else
            {
                for (List<?> subjectAlternativeName : subjectAlternativeNames)
                {
                    // Entries shorter than two items or with a null type are skipped; the type is
                    // only checked for null, not for which kind of name it is.
                    if (subjectAlternativeName == null || subjectAlternativeName.size() < 2)
                    {
                        continue;
                    }
                    Integer type = (Integer) subjectAlternativeName.get(0);
                    if (type == null)
                    {
                        continue;
                    }
                    String subjectName = (String) subjectAlternativeName.get(1);
                    if (subjectName != null)
                    {
                        hosts.add(subjectName);
                    }
                }
            }
        }
        catch (CertificateParsingException e)
        {
            // A parse failure leaves hosts empty, so the method returns false. There is no
            // fallback to the subject name, so a certificate without alternative names never
            // matches.
            subjectAlternativeNames = Collections.emptyList();
        }

        boolean isMatch = false;
        //循环校验证书主机名匹配是否一致
        for (int i = 0; i < hosts.size(); i++)
        {
            String host = hosts.get(i);
            if (matchesHostname(hostname, host))
            {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

    /**
     * Compares case-insensitively after trimming and dropping one trailing dot from each side. A
     * pattern without the '*.' prefix must equal the host and contain no '*'. A wildcard covers
     * exactly one leftmost label: '*.example.com' matches 'api.example.com' but not
     * 'a.b.example.com' or 'example.com'. '*.com' matches nothing, because its suffix '.com' has
     * no dot after index 0.
     */
    private static boolean matchesHostname(String hostname, String pattern)
    {
        if (hostname == null || pattern == null)
        {
            return false;
        }
        String h = hostname.trim().toLowerCase(Locale.US);
        String p = pattern.trim().toLowerCase(Locale.US);
        if (h.endsWith("."))
        {
            h = h.substring(0, h.length() - 1);
        }
        if (p.endsWith("."))
        {
            p = p.substring(0, p.length() - 1);
        }
        if (h.isEmpty() || p.isEmpty())
        {
            return false;
        }
        if (!p.startsWith("*."))
        {
            return p.indexOf('*') < 0 && h.equals(p);
        }
        String suffix = p.substring(1);
        if (suffix.indexOf('*') >= 0 || suffix.indexOf('.', 1) < 0 || !h.endsWith(suffix))
        {
            return false;
        }
        String label = h.substring(0, h.length() - suffix.length());
        return !label.isEmpty() && label.indexOf('.') < 0;
    }
    public class DnsTrustManager implements X509TrustManager
    {


        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType)
        {

        }

        /**
         * Runs at check time against the outer instance's current hostname and context; any
         * CertificateException thrown here fails the TLS handshake.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException
        {
            //检测证书是否有效
            CertificateChecker.getInstance(context).checkCertificates(x509Certificates, hostname);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers()
        {
            return null;
        }

    }
}
