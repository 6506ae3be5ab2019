/*
 * Immutable holder carrying a single Context, marked as a ServiceMarker.
 */
package app.net.param;

import android.content.Context;

import app.service.marker.ServiceMarker;

public final class ContextParam implements ServiceMarker {
    public final Context context;

    public ContextParam(Context context) {
        this.context = context;
    }
}
