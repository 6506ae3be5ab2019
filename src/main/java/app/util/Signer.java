package app.util;

import app.prefs.StockUtils2;

/**
 * Signs the values of the partner page's request headers (MD5, hex).
 */
public final class Signer {
    private static final Signer INSTANCE = new Signer();

    public static Signer getInstance() {
        return INSTANCE;
    }

    public String sign(String value) {
        return StockUtils2.md5Encode(value);
    }
}
