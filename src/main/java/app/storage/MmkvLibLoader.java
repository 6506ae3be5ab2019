/*
 * Loads a native library for MMKV, first through the normal system lookup and, if that fails with
 * UnsatisfiedLinkError, from a copy unpacked from the app's own APK. The fallback copy lives in
 * the private libx directory under the file name that NativeLibNames gives for the library. It is
 * extracted only when that file does not yet exist. Opening the APK and copying the entry are each
 * retried up to five times, and IO errors are swallowed. Whatever happens during extraction, a
 * final System.load is tried on the copy's path, and any Error from it is only printed.
 */
package app.storage;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.nativelib.NativeLibNames;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Handed to MMKV as its LibLoader; the Application is kept only as the Context for the private
 * directory and the APK path.
 */
public final class MmkvLibLoader implements MMKV.LibLoader {
    public final Application application;

    public MmkvLibLoader(Application app) {
        application = app;
    }

    @Override
    public void loadLibrary(String libName) {
        // The shared NativeLibNames instance is created on first use and reused by every later
        // call.
        if (NativeLibNames.instance==null)
            NativeLibNames.instance = new NativeLibNames();
        NativeLibNames libNames = NativeLibNames.instance;
        Context context = application;
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // Fall back to a copy extracted from the APK into the private "libx" directory
            File libFile = new File(context.getDir("libx", 0), libNames.getLibraryFileName(libName));
            // An existing file is loaded as it is, with no re-extraction, so a file left by an
            // earlier run is reused.
            if (!libFile.exists()) {
                // Only the armeabi folder of the APK is searched for the library entry.
                String[] abis = {"armeabi"};
                String fileName = libNames.getLibraryFileName(libName);
                ZipFile apk = null;
                try {
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    // Opening the APK is tried up to 5 times
                    for (int attempt = 0; attempt < 5; attempt++) {
                        try {
                            // A failed open moves on to the next attempt and a successful one
                            // leaves the loop with apk set; after five failures apk stays null and
                            // extraction is skipped.
                            apk = new ZipFile(new File(appInfo.sourceDir), ZipFile.OPEN_READ);
                        } catch (IOException ignored) {
                            continue;
                        }
                        break;
                    }
                    if (apk != null) {
                        // Extraction is tried up to 5 times
                        for (int attempt = 0; attempt < 5; attempt++) {
                            String entryPath = null;
                            ZipEntry entry = null;
                            for (String abi : abis) {
                                // Builds lib, then the ABI folder, then the file name, joined with
                                // the platform separator, which is a forward slash on Android and
                                // matches APK entry names.
                                entryPath = "lib" + File.separatorChar + abi + File.separatorChar + fileName;
                                entry = apk.getEntry(entryPath);
                                if (entry != null) {
                                    break;
                                }
                            }
                            // When no ABI folder holds the entry there is nothing to extract, so
                            // all remaining attempts are abandoned at once.
                            if (entryPath != null && entry == null) {
                                break;
                            }
                            InputStream in = null;
                            FileOutputStream out = null;
                            // Stays false when any IO step throws or the size check fails, which
                            // makes the loop try again.
                            boolean extracted = false;
                            try {
                                // If the empty target file cannot be created, this attempt is used
                                // up and the next one starts.
                                if (!libFile.exists() && !libFile.createNewFile()) {
                                    continue;
                                }
                                in = apk.getInputStream(entry);
                                out = new FileOutputStream(libFile);
                                byte[] buffer = new byte[4096];
                                long written = 0L;
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                    written += (long) read;
                                }
                                out.flush();
                                // sync forces the bytes to storage before the length check below
                                // compares the byte count with the file size.
                                out.getFD().sync();
                                // An incomplete copy is retried
                                extracted = written == libFile.length();
                            } catch (IOException ignored) {
                            } finally {
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                            if (extracted) {
                                // Read and execute permission are granted to all users and write
                                // permission only to the owner, then the retry loop stops.
                                libFile.setReadable(true, false);
                                libFile.setExecutable(true, false);
                                libFile.setWritable(true);
                                break;
                            }
                        }
                    }
                } finally {
                    if (apk != null) {
                        try {
                            apk.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            try {
                // Runs even when extraction failed; in that case the load error is printed and
                // loadLibrary returns normally.
                System.load(libFile.getAbsolutePath());
            } catch (Error error) {
                error.printStackTrace();
            }
        }
    }
}
