/*
 * Immutable holder carrying one Context; same shape as ContextParam but a separate type.
 */
package app.net.param;

import android.content.Context;

import app.service.marker.ServiceMarker;

public final class ViewContextParam implements ServiceMarker {
    public final Context context;

    public ViewContextParam(Context context) {
        this.context = context;
    }
}
