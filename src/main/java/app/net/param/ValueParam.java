/*
 * Immutable holder carrying a single String value, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class ValueParam implements ServiceMarker {
    public final String value;

    public ValueParam(String value) {
        this.value = value;
    }
}
