/*
 * Immutable holder that carries one Context to a service, typed as a ServiceMarker.
 */
package app.net.param;

import android.content.Context;

import app.service.marker.ServiceMarker;

public final class AppContextParam implements ServiceMarker {
    public final Context context;

    public AppContextParam(Context context) {
        this.context = context;
    }
}
