/*
 * Holds integer resource IDs for the library's views, which Android code passes to lookups such as
 * findViewById or to keyed view tags in place of names. Every field is a static final int.
 */
package com.jd.jr.autodata;

/**
 * Each field is a constant expression, so any class that reads one embeds the value itself. A
 * changed ID therefore reaches callers only when they are rebuilt as well.
 */
public final class R$id {
    public static final int add_pv = 2131296336;
    /**
     * This base_titlebar is a view ID and has a different value from R$layout.base_titlebar, which
     * names a layout, so the two are not interchangeable.
     */
    public static final int base_titlebar = 2131296379;
    public static final int bottom_layout = 2131296393;
    public static final int btn_left = 2131296406;
    public static final int click_event = 2131296560;
    public static final int helpBtn = 2131296819;
    public static final int input_name = 2131296941;
    public static final int jr_dynamic_analysis_data = 2131297166;
    public static final int mid_layout = 2131297442;
    public static final int oclick_view_tag = 2131297493;
    public static final int position_check = 2131297540;
    public static final int pv_event = 2131297550;
    public static final int qidian_fragment_pv = 2131297552;
    public static final int qidian_fsc_view = 2131297553;
    public static final int qidian_page_time = 2131297554;
    public static final int qidian_pv_ctp = 2131297555;
    public static final int qidian_pv_pagename_ucs = 2131297556;
    public static final int qidian_pv_par = 2131297557;
    public static final int qidian_pv_ucs_false = 2131297558;
    public static final int qidian_pv_ucs_true = 2131297559;
    public static final int qidian_rec_view = 2131297560;
    public static final int qidian_track_data = 2131297561;
    public static final int qidian_view_bid = 2131297562;
    public static final int qidian_view_ctp = 2131297563;
    public static final int qidian_view_vid = 2131297564;
    public static final int rl_position = 2131297673;
    public static final int screenShot_lay = 2131297757;
    public static final int switch_checkbox = 2131297889;
    public static final int title_lay = 2131297953;
    public static final int title_tv = 2131297959;
    public static final int view_img = 2131298905;
    public static final int view_path_id = 2131298914;
}
