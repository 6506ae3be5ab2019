/*
 * Handles a secure-channel result. When the code is "00000" and the body is longer than 17
 * characters with an unexpired leading timestamp, the rest of the body is split on "|" and parsed
 * into the owner's certificate list.
 */
package app.cert.store;

import android.text.TextUtils;

import app.crypto.channel.HttpResult;
import app.crypto.channel.SecureChannel;

public class CertResponseHandler implements SecureChannel.ResultCallback {
    public final CertificateChecker owner;
    public CertResponseHandler(CertificateChecker owner) {
        this.owner = owner;
    }
    @Override
    public void onResult(HttpResult result) {
        // Requiring more than 17 characters keeps substring(0, 17) and substring(17) in range, so
        // an 18-character body leaves one character to split.
        if (result.code.equals("00000") && result.asString().length() != 0
                && result.asString().length() > 17 && !owner.securityUtils.isExpired(result
                .asString().substring(0, 17))) {
            result.asString();
            result.asString();
            String certs = result.asString();
            if (!TextUtils.isEmpty(certs)) {
                // The first 17 characters hold the timestamp, the rest are "|"-separated certificates
                String[] parts = certs.substring(17).split("\\|");
                // The parsed list replaces the owner's certificates rather than adding to them.
                CertResponseHandler.this.owner.certificates = CertResponseHandler.this.owner.certParser.parse(parts);
                for (int i = 0; i < parts.length; i++) {
                    String cert = parts[i];
                }
            }
        }
    }
}
