/*
 * Immutable holder carrying a single String url, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class UrlParam implements ServiceMarker {
    public final String url;

    public UrlParam(String url) {
        this.url = url;
    }
}
