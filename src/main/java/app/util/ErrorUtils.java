package app.util;

import android.content.Context;

import app.common.task.Action;

/**
 * Request errors of a screen: handled like NetworkClient.handleRequestError, tagged by the screen.
 */
public final class ErrorUtils {

    public static void handleError(Context context, Throwable error, Action retry) {
        NetworkClient.handleRequestError(context == null ? ErrorUtils.class.getSimpleName()
                : context.getClass().getSimpleName(), error, retry);
    }
}
