/*
 * Immutable holder pairing a Context with a raw, untyped Map of parameters, marked as a
 * ServiceMarker.
 */
package app.net.param;

import android.content.Context;

import app.service.marker.ServiceMarker;

import java.util.Map;

public final class ContextMapParam implements ServiceMarker {
    public final Context context;
    public final Map params;

    public ContextMapParam(Context context, Map params) {
        this.context = context;
        this.params = params;
    }
}
