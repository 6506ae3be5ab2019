package app.util;

/**
 * Log tag of the font-scale reset that keeps pages at the designed text size.
 */
public final class FontScaleHelper {
    public static final String TAG = "FontScaleHelper";
}
