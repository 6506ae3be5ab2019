package app.sdkcore.cert;

import app.cert.store.CertificateChecker;

/**
 * Holds the certificate checker of the stock requests.
 */
public class CertHolder {
    private static final CertHolder INSTANCE = new CertHolder();
    public CertificateChecker certificateChecker;

    public static CertHolder getInstance() {
        return INSTANCE;
    }
}
