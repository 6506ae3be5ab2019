/*
 * Holds integer resource IDs for the library's drawables, which Android code passes to resource
 * lookups in place of drawable file names.
 */
package com.jd.jr.autodata;

public final class R$drawable {
    public static final int app_img_left_back_arrow = 2131230818;
    public static final int checkbox_close = 2131230887;
    public static final int checkbox_open = 2131230888;
    public static final int close_btn = 2131230891;
    public static final int selector_checkbox = 2131231306;
    public static final int visual_view_foreground = 2131231509;
    public static final int visual_view_foreground_burried = 2131231510;
}
