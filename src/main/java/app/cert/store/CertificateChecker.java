package app.cert.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.crypto.channel.SecureChannel;
import app.security.SecurityUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pins the stock servers' certificates: the list is kept in the certs_content table, refreshed
 * from the certificate service, and a server chain must contain one of the pinned certificates
 * once any is known.
 */
public class CertificateChecker {
    private static CertificateChecker instance;

    public final Context context;
    /**
     * Base64 certificates joined with "|".
     */
    public String certList = "";
    public List<X509Certificate> certificates = new ArrayList<>();
    public final SecurityUtils securityUtils = new SecurityUtils();
    /**
     * Signs the certificate request.
     */
    public final SecurityUtils requestBuilder = securityUtils;
    public final SecureChannel downloader;
    public final CertCache certCache = new CertCache();
    public final CertParser certParser = new CertParser();

    private CertificateChecker(Context context) {
        this.context = context;
        downloader = new SecureChannel(context);
    }

    public static synchronized CertificateChecker getInstance(Context context) {
        if (instance == null) {
            instance = new CertificateChecker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Adds each certificate followed by "|" to the request being built.
     */
    public void appendCerts(StringBuilder builder, String[] certs) {
        for (String cert : certs) {
            if (!cert.isEmpty()) {
                builder.append(cert).append('|');
            }
        }
        certificates = certParser.parse(certs);
    }

    public void checkCertificates(X509Certificate[] chain, String hostname) throws CertificateException {
        if (certificates.isEmpty()) {
            return;
        }
        for (X509Certificate cert : chain) {
            if (certificates.contains(cert)) {
                return;
            }
        }
        throw new CertificateException("No pinned certificate in the chain of " + hostname);
    }

    /**
     * Keeps the certificates in the certs_content table, replacing what was there.
     */
    public class CertCache {
        public void save(String[] certs) {
            try (SQLiteDatabase db = new CertDbHelper(context).getWritableDatabase()) {
                db.delete("certs_content", null, null);
                for (String cert : certs) {
                    ContentValues values = new ContentValues();
                    values.put("cert_content", cert);
                    db.insert("certs_content", null, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads Base64 DER certificates; entries that do not parse are left out.
     */
    public static class CertParser {
        public List<X509Certificate> parse(String[] certs) {
            List<X509Certificate> result = new ArrayList<>();
            for (String cert : Arrays.asList(certs)) {
                try {
                    byte[] der = Base64.decode(cert.trim(), Base64.DEFAULT);
                    result.add((X509Certificate) CertificateFactory.getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(der)));
                } catch (Exception e) {
                    // not a certificate
                }
            }
            return result;
        }
    }
}
