/*
 * Helpers for file names and for copying an InputStream into a file. writeFileFromStream first
 * prepares the target file, creating the file and any missing parent directories. It then copies
 * the stream through a 512 KiB buffer, overwriting any existing content, and closes both streams
 * whether or not the copy succeeds.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {

    /**
     * Returns the suffix from the last dot, dot included, so "a/b.png" gives ".png"; with no dot,
     * or with a null or empty url, defaultExt is returned, and a dot in a directory name also
     * counts, so "a.dir/file" gives ".dir/file".
     */
    public static String getFileExtension(String url, String defaultExt) {
        if (TextUtils.isEmpty(url)) return defaultExt;
        int index = url.lastIndexOf(".");
        if (index != -1)
            return url.substring(index);
        else
            return defaultExt;
    }

    public static boolean writeFileFromStream(final String filePath, final InputStream is) {
        // a path made only of whitespace counts as no path
        boolean isSpace = true;
        if (filePath != null) {
            for (int i = 0, len = filePath.length(); i < len; ++i) {
                if (!Character.isWhitespace(filePath.charAt(i))) {
                    isSpace = false;
                    break;
                }
            }
        }
        // Null, empty and whitespace-only paths leave file null, which makes the ready check below
        // fail.
        File file = isSpace ? null : new File(filePath);
        // make sure the file exists, creating it and its parent directories if needed
        boolean fileReady = false;
        if (is != null && file != null) {
            // An existing path is reused only when it is a regular file, so a directory at that
            // path makes the write fail.
            if (file.exists()) {
                fileReady = file.isFile();
            } else {
                File parentFile = file.getParentFile();
                // A bare file name with no parent part gives a null parent and is rejected.
                if (parentFile != null
                        && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                    try {
                        fileReady = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        fileReady = false;
                    }
                }
            }
        }
        // On this early return the caller still owns the input stream, because only the copy path
        // below closes it.
        if (!fileReady) {
            Log.e("FileIOUtils", "create file <" + file + "> failed.");
            return false;
        }
        OutputStream os = null;
        try {
            // Opening with append set to false replaces any existing content; 524288 bytes is 512
            // KiB, used for both the output buffer and each read chunk.
            os = new BufferedOutputStream(new FileOutputStream(file, false), 524288);
            byte data[] = new byte[524288];
            int len;
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each close has its own try, so a failure closing the input still lets the output be
            // flushed and closed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
