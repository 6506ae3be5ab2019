/*
 * Decides whether a server chain is accepted. When AppConfig.skipCertCheck is set it checks
 * nothing. When the "stock_use_certificate" preference is true it uses the CertificateChecker from
 * SecUtilsProvider, and otherwise the platform's default trust manager. A rejection shows up as a
 * thrown CertificateException.
 */
package app.security.tls;

import android.content.Context;

import app.prefs.SharedPrefs;
import app.stock.market.AppConfig;
import app.util2.AppUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateTrustManager implements X509TrustManager {

    public String host;

    public CertificateTrustManager(String host) {
        this.host=host;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if(AppConfig.skipCertCheck){
            return;
        }
        boolean useCert=false;
        Context context= AppUtils.appContext;
        // Without an app context the preference cannot be read, so the default path is used.
        if(context!=null){
            useCert= SharedPrefs.getInstance(context).getBoolean("stock_use_certificate",false);
        }
        if(useCert){
            SecUtilsProvider.getInstance().secUtils.checkCertificates(chain,host);
        } else {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }
    }

    /**
     * Creates a default trust manager on each call; a null KeyStore makes the factory use the
     * platform's installed trust anchors. Factory failures and the lack of an X509 manager both
     * surface as CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty issuer list.
        return new X509Certificate[0];
    }
}
