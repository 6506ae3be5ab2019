package app.util2;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder for logs and crash files.
 */
public class FileUtils {

    /** The external cache folder (the internal one without external storage), with a trailing "/"; "" before the app has a context. */
    public static String getCacheDirectory() {
        Context context = AppUtils.appContext;
        if (context == null) return "";
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return dir.getAbsolutePath() + File.separator;
    }
}
