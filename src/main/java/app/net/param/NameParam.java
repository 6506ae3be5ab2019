/*
 * Immutable holder carrying a single String name, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class NameParam implements ServiceMarker {
    public final String name;

    public NameParam(String name) {
        this.name = name;
    }
}
