package app.nativelib;

/**
 * File names of the app's native libraries as packed in the APK.
 */
public class NativeLibNames {
    public static NativeLibNames instance;

    /**
     * "mmkv" becomes "libmmkv.so".
     */
    public String getLibraryFileName(String libName) {
        return System.mapLibraryName(libName);
    }
}
