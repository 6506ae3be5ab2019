/*
 * One-element attribute array holding AppCompat's colorPrimary.
 */
package app.ui.tablayout;

import androidx.appcompat.R;

public class ThemeAttrs {

    public static final int[] themeAttrs = {R.attr.colorPrimary};
}
