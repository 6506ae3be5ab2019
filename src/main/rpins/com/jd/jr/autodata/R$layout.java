/*
 * Integer resource IDs for the library's layout files, used when inflating views.
 */
package com.jd.jr.autodata;

public final class R$layout {
    public static final int base_titlebar = 2131492972;
    public static final int monitor_layout = 2131493425;
    public static final int visual_burry_activity = 2131493699;
}
