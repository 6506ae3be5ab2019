/*
 * Carries the context and server message that are handed to the login-with-callback call when a
 * response returns code 50001.
 */
package app.auth.dialog;

import android.content.Context;

import app.service.marker.ServiceMarker;

public class ActionData implements ServiceMarker {

    public final Context context;
    public final String message;

    public ActionData(ResultDialogHelper helper, Context context, String message) {
        this.context = context;
        this.message = message;
    }
}
