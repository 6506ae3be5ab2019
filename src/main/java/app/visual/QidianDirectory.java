/*
 * Holds the context and, when constructed, sets the static qidian storage path and opens the
 * qidian preferences store. The path is built from the app's files directory, falling back to the
 * external files directory. A null context leaves both untouched, and each new instance overwrites
 * the static path.
 */
package app.visual;

import android.content.Context;
import android.text.TextUtils;

import app.net.StringHelper;
import app.storage.MmkvPreferences;
import app.prefs.StockUtils2;

import java.io.File;

/**
 * qidian 存储目录
 */
public class QidianDirectory {

    public static QidianDirectory instance;
    public Context context;

    public static String qidianDir;

    public QidianDirectory(Context context) {
        this.context = context;

        if (null!=this.context) {
            String filesDir = StockUtils2.getFilesDirPath(this.context);
            if (TextUtils.isEmpty(filesDir)) {
                filesDir = "";

                try {
                    // Any failure here, such as a null external directory, leaves the base as the
                    // empty string.
                    filesDir = this.context.getExternalFilesDir(null).getAbsolutePath();
                } catch (Exception e) {

                }
            }

            qidianDir = StringHelper.appendTwo(StringHelper.startBuilder(filesDir), File.separator, "qidian");

            String fileName = null;
            if(TextUtils.isEmpty(fileName)) {
                fileName = "qidian";
            }

            MmkvPreferences.open(fileName);
        }
    }
}
