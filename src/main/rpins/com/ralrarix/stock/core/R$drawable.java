/*
 * Assigns each drawable resource name a fixed int id, the handle Android code passes to resource
 * lookups instead of a file name. Every constant follows the packed Android resource id layout
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x08 shared by all fields here, and a 16-bit entry
 * index in the low half. Names appear in alphabetical order and the ids rise with them, but with
 * gaps, so an id cannot be computed from its neighbour. The class has no methods or mutable state;
 * callers only read the constants.
 */
package com.ralrarix.stock.core;

/**
 * Being public static final int fields initialised with literals, these are compile-time constants
 * that Java copies into every class that reads them, so editing a value here leaves already-built
 * callers holding the old number until they are rebuilt too. The ids also have to agree with the
 * resource table packaged with the app; a value that no longer matches points lookups at a
 * different drawable or at none.
 */
public final class R$drawable {
    /**
     * Worked example of the layout: 0x7f080007 splits into package 0x7f, type 0x08 and entry
     * 0x0007, that is index 7 within the drawable type. The first field starts at entry 7, not 0,
     * so entry indices cannot be read as positions in this list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * Entry 0x0c follows 0x0a on the line above and skips 0x0b, so adding one to a neighbouring
     * constant can give an id that none of these fields holds.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The suffixes 00001 and 00012 are far apart, yet the ids 0x14 and 0x15 are adjacent: the
     * ordering comes from the sorted names, not from the numbers inside them.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * The six select-handle fields fill entries 0x51 to 0x56 without a gap, alternating dark and
     * light for left, middle and right, exactly as the names sort.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * Jumps from entry 0x5c (92) on the line above to 0x67 (103), so the ten values between the
     * two fields are held by no constant in this class.
     */
    public static final int arrow_right_icon = 0x7f080067;
    public static final int avd_hide_password = 0x7f08006c;
    public static final int avd_show_password = 0x7f08006d;
    /**
     * Entries 0x91, 0x92 and 0x93 are consecutive, but the next field is 0x95, so even a short run
     * of similar names can break mid-way.
     */
    public static final int black_background = 0x7f080091;
    public static final int blue_rectangle_selector = 0x7f080092;
    public static final int bt_blue_bg = 0x7f080093;
    public static final int bt_red_bg_small = 0x7f080095;
    public static final int card_shadow_bg = 0x7f0800a4;
    public static final int comm_rectangle_press = 0x7f0800ae;
    public static final int comm_rounded_rectangle_all_press = 0x7f0800af;
    public static final int comm_rounded_rectangle_all_white = 0x7f0800b0;
    public static final int comm_rounded_rectangle_bottom_press = 0x7f0800b1;
    public static final int comm_rounded_rectangle_top_press = 0x7f0800b2;
    public static final int comm_shape_bg_pressed = 0x7f0800b3;
    public static final int common_btn_selector = 0x7f0800b4;
    public static final int common_dialog_bg = 0x7f0800b7;
    public static final int common_dialog_btn_bg_selector = 0x7f0800b8;
    public static final int common_empty_btn_bg_gray = 0x7f0800b9;
    /**
     * Entry 0xfb comes right after 0xb9 on the line above, a gap of 65 values, so alphabetical
     * neighbours can sit far apart numerically.
     */
    public static final int common_progress_style = 0x7f0800fb;
    public static final int common_sliding_tab_bg = 0x7f080101;
    public static final int contacts_list_view_horizontal_divider = 0x7f080106;
    public static final int container_dropshadow = 0x7f080107;
    public static final int design_bottom_navigation_item_background = 0x7f08012d;
    public static final int design_fab_background = 0x7f08012e;
    public static final int design_ic_visibility = 0x7f08012f;
    public static final int design_ic_visibility_off = 0x7f080130;
    public static final int design_password_eye = 0x7f080131;
    public static final int design_snackbar_background = 0x7f080132;
    public static final int dialog_bottom_all = 0x7f080134;
    public static final int dialog_bottom_down = 0x7f080135;
    public static final int dialog_bottom_middle = 0x7f080136;
    public static final int dialog_bottom_up = 0x7f080137;
    public static final int focus_tips_dialog_bg = 0x7f080150;
    public static final int gray_radius = 0x7f080158;
    public static final int hg_btn_boder_gray_empty = 0x7f08016a;
    public static final int hg_btn_boder_red_full = 0x7f08016b;
    public static final int hg_dialog_center = 0x7f08016c;
    public static final int ic_edit_clear = 0x7f080182;
    public static final int ic_mtrl_chip_checked_black = 0x7f080185;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080186;
    public static final int ic_mtrl_chip_close_circle = 0x7f080187;
    /**
     * The twelve loading frames _01 to _12 hold the consecutive ids 0x7f080189 to 0x7f080194, so
     * frame n equals 0x7f080189 + (n - 1); for frame 12 that is 0x189 + 11 = 0x194. Any code that
     * steps through them by arithmetic depends on no new name sorting in between them.
     */
    public static final int ic_s_loading_white_01 = 0x7f080189;
    public static final int ic_s_loading_white_02 = 0x7f08018a;
    public static final int ic_s_loading_white_03 = 0x7f08018b;
    public static final int ic_s_loading_white_04 = 0x7f08018c;
    public static final int ic_s_loading_white_05 = 0x7f08018d;
    public static final int ic_s_loading_white_06 = 0x7f08018e;
    public static final int ic_s_loading_white_07 = 0x7f08018f;
    public static final int ic_s_loading_white_08 = 0x7f080190;
    public static final int ic_s_loading_white_09 = 0x7f080191;
    public static final int ic_s_loading_white_10 = 0x7f080192;
    public static final int ic_s_loading_white_11 = 0x7f080193;
    public static final int ic_s_loading_white_12 = 0x7f080194;
    public static final int ios_back_drawable = 0x7f08019b;
    public static final int ios_thumb = 0x7f08019c;
    public static final int ios_thumb_disable = 0x7f08019d;
    public static final int ios_thumb_selector = 0x7f08019e;
    public static final int label_bg_selector = 0x7f0801a2;
    public static final int list_divider = 0x7f0801aa;
    /**
     * Entry 0x1ed follows 0x1aa on the line above, so the ids between them belong to none of these
     * fields.
     */
    public static final int mtrl_snackbar_background = 0x7f0801ed;
    public static final int mtrl_tabs_default_indicator = 0x7f0801ee;
    public static final int navigation_empty_icon = 0x7f0801f9;
    public static final int news_pager_status_blue = 0x7f0801fd;
    public static final int news_pager_status_green = 0x7f0801fe;
    public static final int news_pager_status_red = 0x7f0801ff;
    public static final int no_banner = 0x7f080203;
    public static final int notification_action_background = 0x7f080204;
    public static final int notification_bg = 0x7f080205;
    public static final int notification_bg_low = 0x7f080206;
    public static final int notification_bg_low_normal = 0x7f080207;
    public static final int notification_bg_low_pressed = 0x7f080208;
    public static final int notification_bg_normal = 0x7f080209;
    public static final int notification_bg_normal_pressed = 0x7f08020a;
    public static final int notification_icon_background = 0x7f08020c;
    public static final int notification_template_icon_bg = 0x7f08020d;
    public static final int notification_template_icon_low_bg = 0x7f08020e;
    public static final int notification_tile_bg = 0x7f08020f;
    public static final int notify_panel_notification_icon_bg = 0x7f080210;
    public static final int progress_s_drawable_white = 0x7f08022b;
    public static final int redball_unread_num = 0x7f08022f;
    public static final int refresh_joy = 0x7f080230;
    public static final int right_up_red = 0x7f08023e;
    public static final int self_arrow_down_selector = 0x7f08025b;
    public static final int self_edit_check_selector = 0x7f08025c;
    public static final int self_select_stock_change_ratio_bg_gray = 0x7f08025d;
    /**
     * The gray, green and red variants take the consecutive entries 0x25d, 0x25e and 0x25f in name
     * order; picking one by a computed offset would tie the choice to that alphabetical order
     * rather than to the names.
     */
    public static final int self_select_stock_change_ratio_bg_green = 0x7f08025e;
    public static final int self_select_stock_change_ratio_bg_red = 0x7f08025f;
    public static final int shadow_banner_title_bg = 0x7f080261;
    public static final int shape_bg_card_gray_bottom = 0x7f080266;
    public static final int shape_bg_card_white = 0x7f080267;
    public static final int shape_bg_markview = 0x7f080269;
    /**
     * The trailing 508cee is part of the name as it stands and has no effect on the id, which is
     * simply the next entry 0x26a after 0x269 on the line above.
     */
    public static final int shape_both_ends_rrect_508cee = 0x7f08026a;
    public static final int shape_template_bg_live = 0x7f080274;
    /**
     * The shhxj_ names from here down to shhxj_ic_common_search run without a gap: 33 fields
     * covering 0x276 to 0x296, since 0x296 - 0x276 = 32.
     */
    public static final int shhxj_common_blue_v = 0x7f080276;
    public static final int shhxj_common_codes_tags_ban = 0x7f080277;
    public static final int shhxj_common_codes_tags_bond = 0x7f080278;
    public static final int shhxj_common_codes_tags_debt = 0x7f080279;
    public static final int shhxj_common_codes_tags_golden = 0x7f08027a;
    public static final int shhxj_common_codes_tags_hk = 0x7f08027b;
    public static final int shhxj_common_codes_tags_kc = 0x7f08027c;
    public static final int shhxj_common_codes_tags_rz = 0x7f08027d;
    public static final int shhxj_common_codes_tags_sh = 0x7f08027e;
    public static final int shhxj_common_codes_tags_sz = 0x7f08027f;
    public static final int shhxj_common_codes_tags_ts = 0x7f080280;
    public static final int shhxj_common_codes_tags_us = 0x7f080281;
    public static final int shhxj_common_ic_titlebar_report = 0x7f080282;
    public static final int shhxj_common_ic_titlebar_share = 0x7f080283;
    public static final int shhxj_common_list_item_selector = 0x7f080284;
    public static final int shhxj_common_stock_sort_no = 0x7f080285;
    public static final int shhxj_common_tab_bg_normol = 0x7f080286;
    public static final int shhxj_common_tab_bg_normol_r12 = 0x7f080287;
    public static final int shhxj_common_tags_remind = 0x7f080288;
    public static final int shhxj_common_yellow_v = 0x7f080289;
    public static final int shhxj_core_divider = 0x7f08028a;
    public static final int shhxj_core_divider_bg = 0x7f08028b;
    public static final int shhxj_core_ic_arrow_down = 0x7f08028c;
    public static final int shhxj_core_ic_arrow_up = 0x7f08028d;
    public static final int shhxj_frame_badge_num_red_bg = 0x7f08028e;
    public static final int shhxj_ic_common_arrow_down = 0x7f08028f;
    public static final int shhxj_ic_common_arrow_left = 0x7f080290;
    public static final int shhxj_ic_common_arrow_line_down = 0x7f080291;
    public static final int shhxj_ic_common_arrow_line_up = 0x7f080292;
    public static final int shhxj_ic_common_arrow_right = 0x7f080293;
    public static final int shhxj_ic_common_arrow_right_white = 0x7f080294;
    public static final int shhxj_ic_common_arrow_up = 0x7f080295;
    public static final int shhxj_ic_common_search = 0x7f080296;
    /**
     * Resumes at 0x2a6 after 0x296 on the line above, so the fifteen values 0x297 to 0x2a5 are not
     * held by any field here.
     */
    public static final int shhxj_refresh_head_blue_anim = 0x7f0802a6;
    public static final int shhxj_refresh_head_rotate_anim = 0x7f0802a7;
    public static final int shhxj_refresh_header_blue_ring = 0x7f0802a8;
    public static final int shhxj_refresh_header_ring = 0x7f0802a9;
    /**
     * Entry 0x2d0 follows 0x2a9 on the line above, another jump of 38 values between alphabetical
     * neighbours.
     */
    public static final int tag_24hot_bg = 0x7f0802d0;
    public static final int template_list_item_selector = 0x7f0802d3;
    public static final int theme_circle_green_bg = 0x7f0802d4;
    public static final int theme_circle_red_bg = 0x7f0802d5;
    /**
     * The dark and light tooltip frames sit on adjacent entries 0x2dc and 0x2dd, in the order
     * their names sort.
     */
    public static final int tooltip_frame_dark = 0x7f0802dc;
    public static final int tooltip_frame_light = 0x7f0802dd;
    /**
     * white_radius carries the highest entry, 0x320 (800), while the class declares 221 fields,
     * which shows again that the entry index is not a count or position of this class's members.
     */
    public static final int white_radius = 0x7f080320;
}
