/*
 * Immutable holder carrying a single String key, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class KeyParam implements ServiceMarker {
    public final String key;

    public KeyParam(String key) {
        this.key = key;
    }
}
