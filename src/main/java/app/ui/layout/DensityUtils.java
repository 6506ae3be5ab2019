/*
 * Converts dp to whole pixels with the system display density, rounding to the nearest pixel; for
 * example, 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
 */
package app.ui.layout;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
