/*
 * Writes a byte array to a path, creating any missing parent directories first, and reads a whole
 * file back as UTF-8 text. Both methods report failure through false or null instead of throwing
 * IOException.
 */
package com.jd.jrapp.library.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 读写本地文件；读不到时返回 null
 */
public class ToolFile {

    public static boolean write(String path, byte[] data) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Only a parent directory that is missing and cannot be created stops the write. A path
        // with no parent goes to the current working directory.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // FileOutputStream replaces any existing content at the path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String read(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() cast to int. The loop stops early at end of
            // stream, and only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
