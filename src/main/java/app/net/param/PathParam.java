/*
 * Immutable holder carrying a single String path, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class PathParam implements ServiceMarker {
    public final String path;

    public PathParam(String path) {
        this.path = path;
    }
}
