package stock.util;

import android.content.Context;

import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;

/**
 * The short name under which a few callers reach StockUtils2.
 */
public class s_2 extends StockUtils2 {

    /** Makes sure the stock pages have the application context. */
    public static void Y0(Context context) {
        AppUtils.isContextValid(context);
    }

    /** Whether a network is up, checked before an upload. */
    public static boolean w0(Context context) {
        return DeviceInfo2.isNetworkConnected(context);
    }
}
