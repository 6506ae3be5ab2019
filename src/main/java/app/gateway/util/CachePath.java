/*
 * Returns the app's internal cache directory path with a trailing separator, ready for a file name
 * to be appended.
 */
package app.gateway.util;

import android.content.Context;

import java.io.File;

public class CachePath {

    public static final String getCachePath(Context context) {
        return context.getCacheDir().getPath() + File.separator;
    }
}
