package app.device.net;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File and preference reads of the tracking module.
 */
public class FileUtils {
    public static final String TAG = "FileUtils";

    /** The file's text, null when it is missing or unreadable. */
    public static String readFile(String path) {
        try {
            File file = new File(path);
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A value from the named preferences file, defValue when absent. */
    public static Object getPref(Context context, String prefName, String key, Object defValue) {
        Object value = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defValue : value;
    }
}
