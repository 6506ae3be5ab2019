/*
 * Immutable holder carrying a single String title, marked as a ServiceMarker.
 */
package app.net.param;

import app.service.marker.ServiceMarker;

public final class TitleParam implements ServiceMarker {
    public final String title;

    public TitleParam(String title) {
        this.title = title;
    }
}
