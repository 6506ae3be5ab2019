/*
 * Immutable holder carrying a single String token, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class TokenParam implements ServiceMarker {
    public final String token;

    public TokenParam(String token) {
        this.token = token;
    }
}
