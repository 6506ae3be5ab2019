/*
 * Holds one log tag string constant.
 */
package app.util;

public class TagConstants {
    public static final String TAG = "u5";
}
