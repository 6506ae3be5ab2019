/*
 * Lazily created singleton that holds the CertificateChecker used by the trust manager; secUtils
 * is not set in this class, and creation locks on SecUtils.class.
 */
package app.security.tls;

import app.cert.store.CertificateChecker;

public class SecUtilsProvider {

    public static volatile SecUtilsProvider instance;
    public CertificateChecker secUtils;

        public static SecUtilsProvider getInstance() {

            if (instance == null) {
                synchronized (SecUtils.class) {
                    if (instance == null) {
                        instance = new SecUtilsProvider();
                    }
                }
            }

            return instance;
        }

}
