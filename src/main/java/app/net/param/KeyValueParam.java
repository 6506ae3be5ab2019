/*
 * Immutable holder carrying two Strings, first and second, marked as a ServiceMarker for service
 * calls.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class KeyValueParam implements ServiceMarker {
    public final String first;
    public final String second;

    public KeyValueParam(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
