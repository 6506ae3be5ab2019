/*
 * Immutable holder pairing a Context with a text String; same shape as ContextNameParam but a
 * distinct type.
 */
package app.net.param;

import android.content.Context;

import app.service.marker.ServiceMarker;

public final class ContextTextParam implements ServiceMarker {
    public final Context context;
    public final String text;

    public ContextTextParam(Context context, String text) {
        this.context = context;
        this.text = text;
    }
}
