/*
 * Gives each drawable name a fixed int value, as public static final int fields, so other code can
 * name a drawable by field instead of writing the raw number. The class has no methods and no
 * mutable state. Each field's initializer is an int literal, which makes it a Java constant
 * variable, so the compiler copies the value into every class that reads it instead of loading it
 * at run time. Changing a value here therefore affects only code compiled afterwards; classes
 * built earlier keep the old number until rebuilt. No two fields share a value, and the order of
 * declaration has no effect on any value.
 */
package com.jd.jrapp.library.common.ui;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the implicit public
 * no-argument one still allows an instance, but that instance carries nothing because every member
 * is static. The '$' is a legal identifier character and is part of the name callers must write.
 */
public final class R$drawable {
    /**
     * Values rise from 2131230727 here to 2131231453 at the last field, all below
     * Integer.MAX_VALUE (2147483647), so each is a positive int and none equals 0, the value
     * Resources.ID_NULL uses for no resource.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * The step from 2131230730 above to 2131230732 here skips 2131230731, so neighbouring fields
     * need not hold neighbouring values; never derive one identifier by adding to another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The suffixes 00001 and 00012 belong to the names as written, yet the values 2131230740 and
     * 2131230741 are adjacent, so a numeric suffix says nothing about the distance between values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    /**
     * From here through abc_vector_test each line adds exactly one, 2131230742 up to 2131230812,
     * seventy steps across seventy-one fields; the run is a fact of these literals only.
     */
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    /**
     * Because compiled callers hold the copied number rather than a reference, renaming a field
     * breaks source that names it but leaves already compiled classes unchanged.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * These two take 2131230813 and 2131230814, and selector_accpet_agreement_btn further down has
     * its own value, 2131231304; Java resolves fields by exact name, so callers must spell them as
     * declared.
     */
    public static final int accpet_agreement_n = 2131230813;
    public static final int accpet_agreement_p = 2131230814;
    /**
     * The jump from 2131230814 to 2131230822 leaves the seven values 2131230815 through 2131230821
     * unused by any field here.
     */
    public static final int arrow_normal = 2131230822;
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    /**
     * The three btn_dialog_selector fields hold 2131230874, 2131230875 and 2131230876 in the order
     * both, left, right, so each side must be chosen by its own field.
     */
    public static final int btn_dialog_selector_both = 2131230874;
    public static final int btn_dialog_selector_left = 2131230875;
    public static final int btn_dialog_selector_right = 2131230876;
    /**
     * The close and open values, 2131230901 and 2131230902, differ from
     * common_selector_checkbox_switch at 2131230975, so none of the three can stand in for
     * another.
     */
    public static final int common_checkbox_switch_close = 2131230901;
    public static final int common_checkbox_switch_open = 2131230902;
    public static final int common_nav_close_grally_n = 2131230906;
    public static final int common_nav_close_grally_p = 2131230907;
    /**
     * Most common_nav_icon names come in _black and _white pairs one apart, such as add at
     * 2131230908 and 2131230909, but this is a pattern in the literals, not a rule.
     */
    public static final int common_nav_icon_add_black = 2131230908;
    public static final int common_nav_icon_add_white = 2131230909;
    public static final int common_nav_icon_back_black = 2131230910;
    public static final int common_nav_icon_back_white = 2131230911;
    public static final int common_nav_icon_bank_black = 2131230912;
    public static final int common_nav_icon_bank_white = 2131230913;
    public static final int common_nav_icon_bill_black = 2131230914;
    public static final int common_nav_icon_bill_white = 2131230915;
    public static final int common_nav_icon_calendar_black = 2131230916;
    public static final int common_nav_icon_calendar_white = 2131230917;
    public static final int common_nav_icon_close_black = 2131230918;
    public static final int common_nav_icon_close_white = 2131230919;
    public static final int common_nav_icon_closesound_black = 2131230920;
    public static final int common_nav_icon_closesound_white = 2131230921;
    public static final int common_nav_icon_collection_black = 2131230922;
    public static final int common_nav_icon_collection_white = 2131230923;
    public static final int common_nav_icon_comment_black = 2131230924;
    /**
     * comment_black is 2131230924 and comment_white is 2131230929, five apart, with the gap and
     * has_number variants between them, which breaks the one-apart pairing.
     */
    public static final int common_nav_icon_comment_gap_black = 2131230925;
    public static final int common_nav_icon_comment_gap_white = 2131230926;
    public static final int common_nav_icon_comment_has_number_black = 2131230927;
    public static final int common_nav_icon_comment_has_number_white = 2131230928;
    public static final int common_nav_icon_comment_white = 2131230929;
    public static final int common_nav_icon_contacts_black = 2131230930;
    public static final int common_nav_icon_contacts_white = 2131230931;
    public static final int common_nav_icon_delete_black = 2131230932;
    public static final int common_nav_icon_delete_white = 2131230933;
    /**
     * favorite_blue falls between favorite_black and favorite_white, giving a set of three
     * spanning 2131230934 to 2131230936, another exception to the pairing.
     */
    public static final int common_nav_icon_favorite_black = 2131230934;
    public static final int common_nav_icon_favorite_blue = 2131230935;
    public static final int common_nav_icon_favorite_white = 2131230936;
    public static final int common_nav_icon_follow_black = 2131230937;
    public static final int common_nav_icon_follow_white = 2131230938;
    public static final int common_nav_icon_font_black = 2131230939;
    public static final int common_nav_icon_font_white = 2131230940;
    public static final int common_nav_icon_help_black = 2131230941;
    public static final int common_nav_icon_help_white = 2131230942;
    public static final int common_nav_icon_like_black = 2131230943;
    public static final int common_nav_icon_like_white = 2131230944;
    public static final int common_nav_icon_me_black = 2131230945;
    public static final int common_nav_icon_me_white = 2131230946;
    public static final int common_nav_icon_more_black = 2131230947;
    public static final int common_nav_icon_more_white = 2131230948;
    public static final int common_nav_icon_msg_black = 2131230949;
    public static final int common_nav_icon_msg_white = 2131230950;
    public static final int common_nav_icon_opensound_black = 2131230951;
    public static final int common_nav_icon_opensound_white = 2131230952;
    public static final int common_nav_icon_payment_black = 2131230953;
    public static final int common_nav_icon_payment_white = 2131230954;
    public static final int common_nav_icon_scan_black = 2131230955;
    public static final int common_nav_icon_scan_white = 2131230956;
    public static final int common_nav_icon_search_black = 2131230957;
    public static final int common_nav_icon_search_white = 2131230958;
    public static final int common_nav_icon_select_black = 2131230959;
    public static final int common_nav_icon_select_white = 2131230960;
    public static final int common_nav_icon_setting_black = 2131230961;
    public static final int common_nav_icon_setting_white = 2131230962;
    public static final int common_nav_icon_share_black = 2131230963;
    public static final int common_nav_icon_share_white = 2131230964;
    public static final int common_nav_icon_warning_black = 2131230965;
    public static final int common_nav_icon_warning_white = 2131230966;
    /**
     * Unlike the icons above, common_nav_share_white_n has no _black partner among these fields.
     */
    public static final int common_nav_share_white_n = 2131230967;
    public static final int common_nav_web_right_black = 2131230968;
    public static final int common_nav_web_right_white = 2131230969;
    /**
     * 2131230970 is followed by 2131230972, so 2131230971 is unused here.
     */
    public static final int common_nodata_blank_icon = 2131230970;
    public static final int common_resource_circle_default = 2131230972;
    public static final int common_resource_default_picture = 2131230973;
    public static final int common_resource_user_avatar_default = 2131230974;
    /**
     * Being constant variables, these values can serve as case labels in a Java switch and are
     * compared with ==.
     */
    public static final int common_selector_checkbox_switch = 2131230975;
    public static final int common_selector_transparent_btn = 2131230976;
    /**
     * Each _n and _p pair takes adjacent values, 2131230978 and 2131230979, then 2131230980 and
     * 2131230981, while the matching selector_common_title_back fields carry their own, 2131231310
     * and 2131231311.
     */
    public static final int common_title_back_black_n = 2131230978;
    public static final int common_title_back_black_p = 2131230979;
    public static final int common_title_back_white_n = 2131230980;
    public static final int common_title_back_white_p = 2131230981;
    /**
     * 2131231014 follows 2131230981, a gap of 33 values, so lookups must use this field, not an
     * offset from its neighbours.
     */
    public static final int cp_progressdialog_bg = 2131231014;
    /**
     * The six design_ fields form a consecutive run, 2131231021 to 2131231026.
     */
    public static final int design_bottom_navigation_item_background = 2131231021;
    public static final int design_fab_background = 2131231022;
    public static final int design_ic_visibility = 2131231023;
    public static final int design_ic_visibility_off = 2131231024;
    public static final int design_password_eye = 2131231025;
    public static final int design_snackbar_background = 2131231026;
    /**
     * The trailing 1 in drawable_scrollbar_vertical1 is part of the name; the value 2131231048
     * sits just after 2131231047 above.
     */
    public static final int downloading_progress_normal = 2131231047;
    public static final int drawable_scrollbar_vertical1 = 2131231048;
    /**
     * The three ic_mtrl_chip fields take 2131231109 through 2131231111 in a row.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231109;
    public static final int ic_mtrl_chip_checked_circle = 2131231110;
    public static final int ic_mtrl_chip_close_circle = 2131231111;
    /**
     * 2131231135 here and 2131231137 for jr_common_loading skip 2131231136.
     */
    public static final int item_choose_icon = 2131231135;
    public static final int jr_common_loading = 2131231137;
    /**
     * mtrl_snackbar_background (2131231213) and design_snackbar_background (2131231026) are
     * separate values despite the shared snackbar_background part.
     */
    public static final int mtrl_snackbar_background = 2131231213;
    public static final int mtrl_tabs_default_indicator = 2131231214;
    public static final int navigation_empty_icon = 2131231225;
    /**
     * The notification run climbs 2131231236 to 2131231242, skips 2131231243, then continues
     * 2131231244 to 2131231248 through notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 2131231236;
    public static final int notification_bg = 2131231237;
    public static final int notification_bg_low = 2131231238;
    public static final int notification_bg_low_normal = 2131231239;
    public static final int notification_bg_low_pressed = 2131231240;
    public static final int notification_bg_normal = 2131231241;
    public static final int notification_bg_normal_pressed = 2131231242;
    public static final int notification_icon_background = 2131231244;
    public static final int notification_template_icon_bg = 2131231245;
    public static final int notification_template_icon_low_bg = 2131231246;
    public static final int notification_tile_bg = 2131231247;
    public static final int notify_panel_notification_icon_bg = 2131231248;
    public static final int progress_bar_states = 2131231274;
    /**
     * 2131231304 is followed by 2131231307, skipping 2131231305 and 2131231306, before the run of
     * selector fields up to 2131231315.
     */
    public static final int selector_accpet_agreement_btn = 2131231304;
    public static final int selector_common_btn_white_grally_bold = 2131231307;
    public static final int selector_common_btn_white_grally_nobold = 2131231308;
    public static final int selector_common_grally_close_btn = 2131231309;
    public static final int selector_common_title_back_black = 2131231310;
    public static final int selector_common_title_back_white = 2131231311;
    public static final int selector_common_white_f2f2f2 = 2131231312;
    public static final int selector_dialog_options_item_bottom = 2131231313;
    public static final int selector_dialog_options_item_middle = 2131231314;
    public static final int selector_dialog_options_item_top = 2131231315;
    public static final int shadow_ffffff_buttom_to_top = 2131231331;
    public static final int shadow_ffffff_top_to_buttom = 2131231332;
    /**
     * Declared before shape_bg_common_nav_right_pop yet holding the larger value, 2131231338
     * against 2131231336, this shows that the list is not sorted by value; reordering lines
     * changes no value.
     */
    public static final int shape_both_ends_rrect_508cee = 2131231338;
    public static final int shape_bg_common_nav_right_pop = 2131231336;
    /**
     * From 2131231339 the shape fields rise by one to 2131231345, then shape_round_white takes
     * 2131231347, skipping 2131231346.
     */
    public static final int shape_circle_ff801a = 2131231339;
    public static final int shape_common_btn_grally_bold_p = 2131231340;
    public static final int shape_common_btn_normal = 2131231341;
    public static final int shape_common_btn_pressed = 2131231342;
    public static final int shape_common_btn_white_bold_n = 2131231343;
    public static final int shape_common_input_curroser = 2131231344;
    public static final int shape_dialog_options_bg = 2131231345;
    public static final int shape_round_white = 2131231347;
    /**
     * The two tooltip frames hold the largest values here, 2131231452 and 2131231453, a jump of
     * 105 from 2131231347.
     */
    public static final int tooltip_frame_dark = 2131231452;
    public static final int tooltip_frame_light = 2131231453;
}
