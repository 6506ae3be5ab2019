package app.cert.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.channel.SecureChannel;
import app.security.SecurityUtils;

/**
 * Certificate pinning of the stock requests. The pinned certificates come from the certificate
 * server (CertResponseHandler) or the local store; while none are known every valid chain passes.
 */
public class CertificateChecker {
    private static volatile CertificateChecker instance;

    public final Context context;
    /** The certificates held, Base64 DER, joined with "|". */
    public String certList;
    public volatile List<X509Certificate> certificates = Collections.emptyList();
    public final CertParser certParser = new CertParser();
    public final CertCache certCache;
    public final SecurityUtils securityUtils = new SecurityUtils();
    public final SecurityUtils requestBuilder = securityUtils;
    public final SecureChannel downloader;

    public CertificateChecker(Context context) {
        this.context = context;
        this.certCache = new CertCache(context);
        this.downloader = new SecureChannel(context);
    }

    public static CertificateChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (CertificateChecker.class) {
                if (instance == null) instance = new CertificateChecker(context.getApplicationContext());
            }
        }
        return instance;
    }

    /** Appends each certificate's SHA-256 (hex) and a "|", so the server can tell which it holds. */
    public void appendCerts(StringBuilder builder, String[] certs) {
        for (String cert : certs) {
            if (cert == null || cert.isEmpty()) continue;
            builder.append(sha256(cert)).append('|');
        }
        List<X509Certificate> parsed = certParser.parse(certs);
        if (!parsed.isEmpty()) certificates = parsed;
    }

    /** Passes when no pins are known or the chain contains a pinned certificate. */
    public void checkCertificates(X509Certificate[] chain, String host) throws CertificateException {
        List<X509Certificate> pins = certificates;
        if (pins == null || pins.isEmpty()) return;
        if (chain != null) {
            for (X509Certificate cert : chain) {
                if (pins.contains(cert)) return;
            }
        }
        throw new CertificateException("certificate of " + host + " is not pinned");
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes())) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Reads Base64 DER certificates; unreadable entries are skipped. */
    public static class CertParser {
        public List<X509Certificate> parse(String[] certs) {
            List<X509Certificate> list = new ArrayList<>();
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (String cert : certs) {
                    try {
                        byte[] der = Base64.decode(cert.trim(), Base64.DEFAULT);
                        list.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der)));
                    } catch (Exception ignored) {
                    }
                }
            } catch (CertificateException ignored) {
            }
            return list;
        }
    }

    /** The local certificate store (CertDbHelper's table). */
    public static class CertCache {
        public final Context context;

        public CertCache(Context context) {
            this.context = context;
        }

        /** Replaces the stored certificates. */
        public void save(String[] certs) {
            try (SQLiteDatabase db = new CertDbHelper(context).getWritableDatabase()) {
                db.beginTransaction();
                try {
                    db.delete("certs_content", null, null);
                    for (String cert : certs) {
                        ContentValues values = new ContentValues();
                        values.put("cert_content", cert);
                        db.insert("certs_content", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
