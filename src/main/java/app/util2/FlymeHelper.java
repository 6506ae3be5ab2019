package app.util2;

import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The Flyme (Meizu) hooks for dark status bar text, looked up once by reflection. On other
 * systems they stay null / 0 and the caller takes the generic path.
 */
public class FlymeHelper {
    public static Method darkModeMethod;
    public static int darkModeFlag;
    public static Field meizuFlagsField;

    static {
        try {
            darkModeMethod = android.app.Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (Exception ignored) {
        }
        try {
            darkModeFlag = android.view.View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (Exception ignored) {
        }
        try {
            meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlagsField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }
}
