/*
 * Immutable holder pairing a URL String with a Context; the URL comes first in the constructor.
 */
package app.net.param;

import android.content.Context;

import app.service.marker.ServiceMarker;

public final class UrlContextParam implements ServiceMarker {
    public final String url;
    public final Context context;

    public UrlContextParam(String url, Context context) {
        this.url = url;
        this.context = context;
    }
}
