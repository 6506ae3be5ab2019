/*
 * Maps each drawable name to a fixed int resource identifier that other code passes to Android
 * resource APIs, such as Resources.getDrawable or ImageView.setImageResource, to load that
 * drawable. Every value shares the high sixteen bits 0x7f08, and the low sixteen bits rise by one
 * from constant to constant, from 0x0007 at the top to 0x0323 at the bottom, so the 797 values are
 * all distinct. The class holds no state and no methods; callers only read its fields. Each field
 * is a static final int with a literal initializer, so the Java compiler copies the value into
 * every class that reads it. A changed value therefore reaches a caller only when that caller is
 * recompiled.
 */
package com.jd.jt2;

/**
 * Declared final, so no subclass can add or shadow entries. The '$' in the name is an ordinary
 * Java identifier character, so callers refer to the class as R$drawable and to a field as
 * R$drawable.add. The values must match the resource table packaged with the app. An ID that names
 * no entry there makes Resources lookups throw Resources.NotFoundException, and an ID that names a
 * different entry loads the wrong drawable with no error at all.
 */
public final class R$drawable {

	/**
	 * Read byte by byte under the Android resource ID layout, 0x7f080007 is package byte 0x7f,
	 * type byte 0x08 and entry index 0x0007. In decimal the whole value is 2131230727, since
	 * 0x7f080000 is 2131230720 and 7 is added to it. That decimal form is what appears when an int
	 * ID is logged through string concatenation; Integer.toHexString turns it back into the form
	 * used here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha             = 0x7f080007;
	/**
	 * Entry indices are assigned when the app's resources are built, so adding or removing a
	 * drawable can renumber this field and every field after it. Code must name the constant and
	 * must never store or compute the raw number 0x7f080008 itself.
	 */
	public static final int abc_action_bar_item_background_material  = 0x7f080008;
	public static final int abc_btn_borderless_material              = 0x7f080009;
	public static final int abc_btn_check_material                   = 0x7f08000a;
	public static final int abc_btn_check_material_anim              = 0x7f08000b;
	/**
	 * The trailing _000 and _015 are part of the names and are not numbers carried by the ID. _000
	 * gets entry 0x000c and _015 gets 0x000d, one apart. A frame number therefore cannot be turned
	 * into an ID by arithmetic; pick the frame by naming its constant.
	 */
	public static final int abc_btn_check_to_on_mtrl_000             = 0x7f08000c;
	public static final int abc_btn_check_to_on_mtrl_015             = 0x7f08000d;
	public static final int abc_btn_colored_material                 = 0x7f08000e;
	public static final int abc_btn_default_mtrl_shape               = 0x7f08000f;
	public static final int abc_btn_radio_material                   = 0x7f080010;
	public static final int abc_btn_radio_material_anim              = 0x7f080011;
	public static final int abc_btn_radio_to_on_mtrl_000             = 0x7f080012;
	public static final int abc_btn_radio_to_on_mtrl_015             = 0x7f080013;
	/**
	 * The same holds for the switch pair. The suffixes 00001 and 00012 differ by 11, while the IDs
	 * 0x7f080014 and 0x7f080015 differ by only 1.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001          = 0x7f080014;
	public static final int abc_btn_switch_to_on_mtrl_00012          = 0x7f080015;
	public static final int abc_cab_background_internal_bg           = 0x7f080016;
	public static final int abc_cab_background_top_material          = 0x7f080017;
	public static final int abc_cab_background_top_mtrl_alpha        = 0x7f080018;
	public static final int abc_control_background_material          = 0x7f080019;
	public static final int abc_dialog_material_background           = 0x7f08001a;
	public static final int abc_edit_text_material                   = 0x7f08001b;
	public static final int abc_ic_ab_back_material                  = 0x7f08001c;
	public static final int abc_ic_arrow_drop_right_black_24dp      = 0x7f08001d;
	public static final int abc_ic_clear_material                    = 0x7f08001e;
	public static final int abc_ic_commit_search_api_mtrl_alpha      = 0x7f08001f;
	public static final int abc_ic_go_search_api_material            = 0x7f080020;
	public static final int abc_ic_menu_copy_mtrl_am_alpha           = 0x7f080021;
	public static final int abc_ic_menu_cut_mtrl_alpha               = 0x7f080022;
	public static final int abc_ic_menu_overflow_material            = 0x7f080023;
	public static final int abc_ic_menu_paste_mtrl_am_alpha          = 0x7f080024;
	public static final int abc_ic_menu_selectall_mtrl_alpha         = 0x7f080025;
	public static final int abc_ic_menu_share_mtrl_alpha             = 0x7f080026;
	public static final int abc_ic_search_api_material               = 0x7f080027;
	/**
	 * The three full-star sizes take 0x0028, 0x0029 and 0x002a, and the three half-star sizes
	 * follow at 0x002b to 0x002d. A full star and the half star of the same size are thus three
	 * entries apart, for example 0x7f080028 and 0x7f08002b for 16dp. That gap depends on the
	 * current set of names, so mapping one to the other needs an explicit table or a switch over
	 * these constants, not an added offset of 3.
	 */
	public static final int abc_ic_star_black_16dp                   = 0x7f080028;
	public static final int abc_ic_star_black_36dp                   = 0x7f080029;
	public static final int abc_ic_star_black_48dp                   = 0x7f08002a;
	public static final int abc_ic_star_half_black_16dp              = 0x7f08002b;
	public static final int abc_ic_star_half_black_36dp              = 0x7f08002c;
	public static final int abc_ic_star_half_black_48dp              = 0x7f08002d;
	public static final int abc_ic_voice_search_api_material         = 0x7f08002e;
	/**
	 * Within this run every _dark entry happens to land on an odd index (0x002f, 0x0035, 0x0037,
	 * 0x0039, 0x003b), with its _light partner on the next even one. That pattern comes only from
	 * the names present now, and it breaks as soon as one entry before them is added or removed.
	 * Choose the dark or light variant with a condition and two named constants, not by testing or
	 * flipping the low bit.
	 */
	public static final int abc_item_background_holo_dark            = 0x7f08002f;
	public static final int abc_item_background_holo_light           = 0x7f080030;
	public static final int abc_list_divider_material                = 0x7f080031;
	public static final int abc_list_divider_mtrl_alpha              = 0x7f080032;
	public static final int abc_list_focused_holo                    = 0x7f080033;
	public static final int abc_list_longpressed_holo                = 0x7f080034;
	public static final int abc_list_pressed_holo_dark               = 0x7f080035;
	public static final int abc_list_pressed_holo_light              = 0x7f080036;
	public static final int abc_list_selector_background_transition_holo_dark  = 0x7f080037;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
	public static final int abc_list_selector_disabled_holo_dark     = 0x7f080039;
	public static final int abc_list_selector_disabled_holo_light    = 0x7f08003a;
	public static final int abc_list_selector_holo_dark              = 0x7f08003b;
	public static final int abc_list_selector_holo_light             = 0x7f08003c;
	public static final int abc_menu_hardkey_panel_mtrl_mult         = 0x7f08003d;
	public static final int abc_popup_background_mtrl_mult           = 0x7f08003e;
	public static final int abc_ratingbar_indicator_material         = 0x7f08003f;
	public static final int abc_ratingbar_material                   = 0x7f080040;
	public static final int abc_ratingbar_small_material             = 0x7f080041;
	public static final int abc_scrubber_control_off_mtrl_alpha      = 0x7f080042;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
	public static final int abc_scrubber_primary_mtrl_alpha          = 0x7f080045;
	public static final int abc_scrubber_track_mtrl_alpha            = 0x7f080046;
	public static final int abc_seekbar_thumb_material               = 0x7f080047;
	public static final int abc_seekbar_tick_mark_material           = 0x7f080048;
	public static final int abc_seekbar_track_material               = 0x7f080049;
	public static final int abc_spinner_mtrl_am_alpha                = 0x7f08004a;
	public static final int abc_spinner_textfield_background_material = 0x7f08004b;
	public static final int abc_switch_thumb_material                = 0x7f08004c;
	public static final int abc_switch_track_mtrl_alpha              = 0x7f08004d;
	public static final int abc_tab_indicator_material               = 0x7f08004e;
	public static final int abc_tab_indicator_mtrl_alpha             = 0x7f08004f;
	public static final int abc_text_cursor_material                 = 0x7f080050;
	public static final int abc_text_select_handle_left_mtrl_dark    = 0x7f080051;
	public static final int abc_text_select_handle_left_mtrl_light   = 0x7f080052;
	public static final int abc_text_select_handle_middle_mtrl_dark  = 0x7f080053;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
	public static final int abc_text_select_handle_right_mtrl_dark   = 0x7f080055;
	public static final int abc_text_select_handle_right_mtrl_light  = 0x7f080056;
	public static final int abc_textfield_activated_mtrl_alpha       = 0x7f080057;
	public static final int abc_textfield_default_mtrl_alpha         = 0x7f080058;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
	public static final int abc_textfield_search_default_mtrl_alpha  = 0x7f08005a;
	public static final int abc_textfield_search_material            = 0x7f08005b;
	public static final int abc_vector_test                          = 0x7f08005c;
	/**
	 * The _n and _p pair sits at 0x005d and 0x005e. Every field here is a compile-time constant,
	 * so code may use these fields directly as case labels in a switch on a drawable ID. The
	 * compiler rejects a switch that lists two labels with the same value, but that cannot happen
	 * with labels taken from this class, because no value repeats.
	 */
	public static final int accpet_agreement_n                       = 0x7f08005d;
	public static final int accpet_agreement_p                       = 0x7f08005e;
	/**
	 * add (0x7f08005f) and add_new (0x7f080060) are separate entries with separate IDs. Both are
	 * plain ints, so swapping one for the other in a caller changes which drawable loads but never
	 * fails at compile time.
	 */
	public static final int add                                      = 0x7f08005f;
	public static final int add_new                                  = 0x7f080060;
	public static final int agreement_bg                             = 0x7f080061;
	/**
	 * An int from this class cannot be told apart at compile time from any other int. Passing it
	 * where a string, layout or colour ID is expected compiles without complaint, and only the
	 * run-time lookup can notice that the type byte 0x08 is not the kind it wanted.
	 */
	public static final int app_img_left_back_arrow                  = 0x7f080062;
	public static final int app_update                               = 0x7f080063;
	public static final int arrow_down                               = 0x7f080064;
	public static final int arrow_down2                              = 0x7f080065;
	public static final int arrow_normal                             = 0x7f080066;
	public static final int arrow_right_icon                         = 0x7f080067;
	public static final int arrow_up                                 = 0x7f080068;
	public static final int article_video_linebg                     = 0x7f080069;
	public static final int article_video_linebg2                    = 0x7f08006a;
	public static final int article_video_linebg_new                 = 0x7f08006b;
	public static final int avd_hide_password                        = 0x7f08006c;
	public static final int avd_show_password                        = 0x7f08006d;
	/**
	 * An ID such as 0x7f08006e is valid only for the build whose resource table produced it. If it
	 * is written to preferences, a database or saved instance state and read back after an app
	 * update, it can resolve to another drawable. Storing the entry name "back" instead and
	 * resolving it with Resources.getIdentifier(name, "drawable", packageName) avoids that. The
	 * cost is a slower lookup by string, and that call returns 0 when the name is absent.
	 */
	public static final int back                                     = 0x7f08006e;
	public static final int back_write                               = 0x7f08006f;
	public static final int background_dialog_another                = 0x7f080070;
	public static final int banner_bg                                = 0x7f080071;
	public static final int banner_indicator                         = 0x7f080072;
	public static final int banner_indicator_focused                 = 0x7f080073;
	public static final int banner_light_indicator                   = 0x7f080074;
	public static final int banner_textbg                            = 0x7f080075;
	public static final int banner_textbg2                           = 0x7f080076;
	public static final int banner_textbg_round                      = 0x7f080077;
	/**
	 * The bg_ names run from 0x0078 to 0x0090, twenty-five consecutive entries. A shared prefix
	 * gives no guarantee about ranges. Testing whether an ID belongs to this group by comparing it
	 * with those two bounds would misclassify any drawable later placed inside the range, or a bg_
	 * drawable placed outside it.
	 */
	public static final int bg_adapter_system_info                   = 0x7f080078;
	public static final int bg_again_apply_btn                       = 0x7f080079;
	public static final int bg_again_apply_normal                    = 0x7f08007a;
	public static final int bg_again_apply_press                     = 0x7f08007b;
	public static final int bg_btn_dis                               = 0x7f08007c;
	public static final int bg_btn_nor                               = 0x7f08007d;
	public static final int bg_btn_pre                               = 0x7f08007e;
	public static final int bg_down_type                             = 0x7f08007f;
	public static final int bg_feedback_detail_reply                 = 0x7f080080;
	public static final int bg_folder_item                           = 0x7f080081;
	public static final int bg_image_folder                          = 0x7f080082;
	public static final int bg_institution_detail                    = 0x7f080083;
	public static final int bg_inter                                 = 0x7f080084;
	public static final int bg_interest_btn                          = 0x7f080085;
	public static final int bg_interest_detail_top                   = 0x7f080086;
	public static final int bg_interests_info                        = 0x7f080087;
	public static final int bg_item_shadow                           = 0x7f080088;
	public static final int bg_news_mark                             = 0x7f080089;
	public static final int bg_red_gradient                          = 0x7f08008a;
	public static final int bg_vip_live_item                         = 0x7f08008b;
	public static final int bg_vip_live_item_white                   = 0x7f08008c;
	public static final int bg_vip_log                               = 0x7f08008d;
	public static final int bg_vip_type_now                          = 0x7f08008e;
	public static final int bg_vip_type_review                       = 0x7f08008f;
	public static final int bg_vip_type_trailer                      = 0x7f080090;
	public static final int black_background                         = 0x7f080091;
	public static final int blue_rectangle_selector                  = 0x7f080092;
	public static final int bt_blue_bg                               = 0x7f080093;
	public static final int bt_red_bg                                = 0x7f080094;
	public static final int bt_red_bg_small                          = 0x7f080095;
	/**
	 * The four checkbox entries take 0x0096 to 0x0099. The two animation names are interleaved
	 * with the two state names: checked 0x96, checked-to-unchecked 0x97, unchecked 0x98,
	 * unchecked-to-checked 0x99. The order of the IDs follows the names, not any sequence of
	 * states a caller might step through.
	 */
	public static final int btn_checkbox_checked_mtrl                = 0x7f080096;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080097;
	public static final int btn_checkbox_unchecked_mtrl              = 0x7f080098;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080099;
	public static final int btn_dialog_selector_both                 = 0x7f08009a;
	public static final int btn_dialog_selector_left                 = 0x7f08009b;
	public static final int btn_dialog_selector_right                = 0x7f08009c;
	public static final int btn_radio_off_mtrl                       = 0x7f08009d;
	public static final int btn_radio_off_to_on_mtrl_animation       = 0x7f08009e;
	public static final int btn_radio_on_mtrl                        = 0x7f08009f;
	public static final int btn_radio_on_to_off_mtrl_animation       = 0x7f0800a0;
	public static final int button_bg                                = 0x7f0800a1;
	public static final int cancellation_contact                     = 0x7f0800a2;
	public static final int cancellation_submit                      = 0x7f0800a3;
	public static final int card_shadow_bg                           = 0x7f0800a4;
	public static final int check_selector                           = 0x7f0800a5;
	/**
	 * checkbox_checked (0x00a6) and checkbox_unchecked (0x00aa) are four entries apart, because
	 * checkbox_close, checkbox_open and checkbox_selector lie between them. Entries with opposite
	 * meanings need not be neighbours, so a checked/unchecked swap must name both fields.
	 */
	public static final int checkbox_checked                         = 0x7f0800a6;
	public static final int checkbox_close                           = 0x7f0800a7;
	public static final int checkbox_open                            = 0x7f0800a8;
	public static final int checkbox_selector                        = 0x7f0800a9;
	public static final int checkbox_unchecked                       = 0x7f0800aa;
	public static final int close_btn                                = 0x7f0800ab;
	public static final int collection_stroke                        = 0x7f0800ac;
	public static final int collection_top_bg                        = 0x7f0800ad;
	public static final int comm_rectangle_press                     = 0x7f0800ae;
	public static final int comm_rounded_rectangle_all_press         = 0x7f0800af;
	public static final int comm_rounded_rectangle_all_white         = 0x7f0800b0;
	public static final int comm_rounded_rectangle_bottom_press      = 0x7f0800b1;
	public static final int comm_rounded_rectangle_top_press         = 0x7f0800b2;
	public static final int comm_shape_bg_pressed                    = 0x7f0800b3;
	public static final int common_btn_selector                      = 0x7f0800b4;
	public static final int common_checkbox_switch_close             = 0x7f0800b5;
	public static final int common_checkbox_switch_open              = 0x7f0800b6;
	public static final int common_dialog_bg                         = 0x7f0800b7;
	public static final int common_dialog_btn_bg_selector            = 0x7f0800b8;
	public static final int common_empty_btn_bg_gray                 = 0x7f0800b9;
	public static final int common_nav_close_grally_n                = 0x7f0800ba;
	public static final int common_nav_close_grally_p                = 0x7f0800bb;
	/**
	 * Most common_nav_icon_ names come as a _black entry followed directly by its _white entry,
	 * such as add at 0x00bc and 0x00bd, but not all do. comment_black is 0x00cc while
	 * comment_white is 0x00d1, five entries later, because four other comment_ names lie between
	 * them. favorite also has a _blue entry at 0x00d7 between black at 0x00d6 and white at 0x00d8.
	 * Switching an icon from black to white therefore needs a lookup per icon, never black + 1.
	 */
	public static final int common_nav_icon_add_black                = 0x7f0800bc;
	public static final int common_nav_icon_add_white                = 0x7f0800bd;
	public static final int common_nav_icon_back_black               = 0x7f0800be;
	public static final int common_nav_icon_back_white               = 0x7f0800bf;
	public static final int common_nav_icon_bank_black               = 0x7f0800c0;
	public static final int common_nav_icon_bank_white               = 0x7f0800c1;
	public static final int common_nav_icon_bill_black               = 0x7f0800c2;
	public static final int common_nav_icon_bill_white               = 0x7f0800c3;
	public static final int common_nav_icon_calendar_black           = 0x7f0800c4;
	public static final int common_nav_icon_calendar_white           = 0x7f0800c5;
	public static final int common_nav_icon_close_black              = 0x7f0800c6;
	public static final int common_nav_icon_close_white              = 0x7f0800c7;
	public static final int common_nav_icon_closesound_black         = 0x7f0800c8;
	public static final int common_nav_icon_closesound_white         = 0x7f0800c9;
	public static final int common_nav_icon_collection_black         = 0x7f0800ca;
	public static final int common_nav_icon_collection_white         = 0x7f0800cb;
	public static final int common_nav_icon_comment_black            = 0x7f0800cc;
	public static final int common_nav_icon_comment_gap_black        = 0x7f0800cd;
	public static final int common_nav_icon_comment_gap_white        = 0x7f0800ce;
	public static final int common_nav_icon_comment_has_number_black = 0x7f0800cf;
	public static final int common_nav_icon_comment_has_number_white = 0x7f0800d0;
	public static final int common_nav_icon_comment_white            = 0x7f0800d1;
	public static final int common_nav_icon_contacts_black           = 0x7f0800d2;
	public static final int common_nav_icon_contacts_white           = 0x7f0800d3;
	public static final int common_nav_icon_delete_black             = 0x7f0800d4;
	public static final int common_nav_icon_delete_white             = 0x7f0800d5;
	/**
	 * Because of this _blue entry, the favorite icons are the one trio in the run. A two-way
	 * black/white mapping built for the other icons has no slot for 0x7f0800d7, so code that needs
	 * the blue form must name it on its own.
	 */
	public static final int common_nav_icon_favorite_black           = 0x7f0800d6;
	public static final int common_nav_icon_favorite_blue            = 0x7f0800d7;
	public static final int common_nav_icon_favorite_white           = 0x7f0800d8;
	public static final int common_nav_icon_follow_black             = 0x7f0800d9;
	public static final int common_nav_icon_follow_white             = 0x7f0800da;
	public static final int common_nav_icon_font_black               = 0x7f0800db;
	public static final int common_nav_icon_font_white               = 0x7f0800dc;
	public static final int common_nav_icon_help_black               = 0x7f0800dd;
	public static final int common_nav_icon_help_white               = 0x7f0800de;
	public static final int common_nav_icon_like_black               = 0x7f0800df;
	public static final int common_nav_icon_like_white               = 0x7f0800e0;
	public static final int common_nav_icon_me_black                 = 0x7f0800e1;
	public static final int common_nav_icon_me_white                 = 0x7f0800e2;
	public static final int common_nav_icon_more_black               = 0x7f0800e3;
	public static final int common_nav_icon_more_white               = 0x7f0800e4;
	public static final int common_nav_icon_msg_black                = 0x7f0800e5;
	public static final int common_nav_icon_msg_white                = 0x7f0800e6;
	public static final int common_nav_icon_opensound_black          = 0x7f0800e7;
	public static final int common_nav_icon_opensound_white          = 0x7f0800e8;
	public static final int common_nav_icon_payment_black            = 0x7f0800e9;
	public static final int common_nav_icon_payment_white            = 0x7f0800ea;
	public static final int common_nav_icon_scan_black               = 0x7f0800eb;
	public static final int common_nav_icon_scan_white               = 0x7f0800ec;
	public static final int common_nav_icon_search_black             = 0x7f0800ed;
	public static final int common_nav_icon_search_white             = 0x7f0800ee;
	public static final int common_nav_icon_select_black             = 0x7f0800ef;
	public static final int common_nav_icon_select_white             = 0x7f0800f0;
	public static final int common_nav_icon_setting_black            = 0x7f0800f1;
	public static final int common_nav_icon_setting_white            = 0x7f0800f2;
	public static final int common_nav_icon_share_black              = 0x7f0800f3;
	public static final int common_nav_icon_share_white              = 0x7f0800f4;
	public static final int common_nav_icon_warning_black            = 0x7f0800f5;
	public static final int common_nav_icon_warning_white            = 0x7f0800f6;
	public static final int common_nav_share_white_n                 = 0x7f0800f7;
	public static final int common_nav_web_right_black               = 0x7f0800f8;
	public static final int common_nav_web_right_white               = 0x7f0800f9;
	public static final int common_nodata_blank_icon                 = 0x7f0800fa;
	public static final int common_progress_style                    = 0x7f0800fb;
	public static final int common_resource_circle_default           = 0x7f0800fc;
	public static final int common_resource_default_picture          = 0x7f0800fd;
	public static final int common_resource_user_avatar_default      = 0x7f0800fe;
	public static final int common_selector_checkbox_switch          = 0x7f0800ff;
	public static final int common_selector_transparent_btn          = 0x7f080100;
	public static final int common_sliding_tab_bg                    = 0x7f080101;
	/**
	 * The four back-title entries combine two colours with two suffixes, giving 0x0102 to 0x0105
	 * in the order black_n, black_p, white_n, white_p. The two selector_common_title_back_ entries
	 * further down (0x024e and 0x024f) are separate resources with their own IDs. Nothing in this
	 * class links them to these four, so renaming one group leaves the other untouched here.
	 */
	public static final int common_title_back_black_n                = 0x7f080102;
	public static final int common_title_back_black_p                = 0x7f080103;
	public static final int common_title_back_white_n                = 0x7f080104;
	public static final int common_title_back_white_p                = 0x7f080105;
	public static final int contacts_list_view_horizontal_divider    = 0x7f080106;
	public static final int container_dropshadow                     = 0x7f080107;
	/**
	 * Names in this run mix letters and digits, and their order is character by character, not
	 * numeric. corners_f7f7f7 is 0x0112, corners_f7f7f7_r13 is 0x0113 and corners_f7f7f7_r4 is
	 * 0x0114, so _r13 comes before _r4. Likewise corners_f3f3f3_r10 at 0x010e comes before
	 * corners_f3f3f3_r2 at 0x010f.
	 */
	public static final int corners_2c68ff_r10                       = 0x7f080108;
	public static final int corners_836d5f_r2                        = 0x7f080109;
	public static final int corners_adnumbg                          = 0x7f08010a;
	public static final int corners_c7000b_r20                       = 0x7f08010b;
	public static final int corners_eeeeee_r20                       = 0x7f08010c;
	public static final int corners_f2f7fd_r2                        = 0x7f08010d;
	public static final int corners_f3f3f3_r10                       = 0x7f08010e;
	public static final int corners_f3f3f3_r2                        = 0x7f08010f;
	public static final int corners_f6eeec_r2                        = 0x7f080110;
	public static final int corners_f75051_r1                        = 0x7f080111;
	public static final int corners_f7f7f7                           = 0x7f080112;
	public static final int corners_f7f7f7_r13                       = 0x7f080113;
	public static final int corners_f7f7f7_r4                        = 0x7f080114;
	public static final int corners_f7f8fc_r4                        = 0x7f080115;
	public static final int corners_fea800_r10                       = 0x7f080116;
	public static final int corners_ffffff_r10                       = 0x7f080117;
	public static final int corners_line_979797                      = 0x7f080118;
	public static final int corners_line_c7000b                      = 0x7f080119;
	public static final int corners_write_r4                         = 0x7f08011a;
	public static final int coupon_cancel_bg                         = 0x7f08011b;
	public static final int coupon_img_bg                            = 0x7f08011c;
	public static final int coupon_item_bg                           = 0x7f08011d;
	public static final int coupon_item_top_bg                       = 0x7f08011e;
	public static final int coupon_submit_bg                         = 0x7f08011f;
	public static final int coupon_unsubmit_bg                       = 0x7f080120;
	public static final int course_item_red_bg                       = 0x7f080121;
	public static final int course_item_white_bg                     = 0x7f080122;
	public static final int course_notice_bg                         = 0x7f080123;
	public static final int course_video_bg                          = 0x7f080124;
	public static final int course_video_bg_new                      = 0x7f080125;
	public static final int cp_progressdialog_bg                     = 0x7f080126;
	public static final int db_system_info_tv_left                   = 0x7f080127;
	public static final int default_icon                             = 0x7f080128;
	public static final int default_scroll_handle_bottom             = 0x7f080129;
	public static final int default_scroll_handle_left               = 0x7f08012a;
	public static final int default_scroll_handle_right              = 0x7f08012b;
	public static final int default_scroll_handle_top                = 0x7f08012c;
	/**
	 * These IDs can be compared with == and used as keys in a HashMap or a SparseArray. Because no
	 * two values here are equal, a SparseArray<Drawable> keyed by these constants holds at most
	 * one cache entry per drawable. For example, the keys 0x7f08012d and 0x7f08012e for the two
	 * design_ backgrounds never collide.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f08012d;
	public static final int design_fab_background                    = 0x7f08012e;
	public static final int design_ic_visibility                     = 0x7f08012f;
	public static final int design_ic_visibility_off                 = 0x7f080130;
	public static final int design_password_eye                      = 0x7f080131;
	public static final int design_snackbar_background               = 0x7f080132;
	public static final int detail_debt_process_ring                 = 0x7f080133;
	public static final int dialog_bottom_all                        = 0x7f080134;
	public static final int dialog_bottom_down                       = 0x7f080135;
	public static final int dialog_bottom_middle                     = 0x7f080136;
	public static final int dialog_bottom_up                         = 0x7f080137;
	public static final int dialog_update_rlbg                       = 0x7f080138;
	public static final int dialog_update_rlbg2                      = 0x7f080139;
	/**
	 * digest and digest1 to digest8 are nine separate fields, from 0x013a to 0x0142. If a caller
	 * picks one by an index n from 0 to 8, a small int array holding the nine constants keeps the
	 * choice correct. Computing 0x7f08013a + n happens to match today but shifts with any new
	 * entry. With n = 9 that sum is 0x7f080143, which is ditu and not a digest drawable.
	 */
	public static final int digest                                   = 0x7f08013a;
	public static final int digest1                                  = 0x7f08013b;
	public static final int digest2                                  = 0x7f08013c;
	public static final int digest3                                  = 0x7f08013d;
	public static final int digest4                                  = 0x7f08013e;
	public static final int digest5                                  = 0x7f08013f;
	public static final int digest6                                  = 0x7f080140;
	public static final int digest7                                  = 0x7f080141;
	public static final int digest8                                  = 0x7f080142;
	public static final int ditu                                     = 0x7f080143;
	public static final int divider_horizontal                       = 0x7f080144;
	public static final int divider_vertical                         = 0x7f080145;
	public static final int double_mark                              = 0x7f080146;
	public static final int downloading_progress_normal              = 0x7f080147;
	public static final int drawable_scrollbar_vertical1             = 0x7f080148;
	public static final int edit                                     = 0x7f080149;
	public static final int edit_bg                                  = 0x7f08014a;
	public static final int edit_cursor                              = 0x7f08014b;
	public static final int edit_rectangle                           = 0x7f08014c;
	public static final int f6_4_bg                                  = 0x7f08014d;
	public static final int filter_item_bg_selector                  = 0x7f08014e;
	public static final int first_dialog                             = 0x7f08014f;
	public static final int focus_tips_dialog_bg                     = 0x7f080150;
	public static final int fund_border_type_bg                      = 0x7f080151;
	public static final int fund_filter_item_bg_normal               = 0x7f080152;
	public static final int fund_filter_item_bg_selected             = 0x7f080153;
	public static final int fund_filter_item_bg_selector             = 0x7f080154;
	public static final int fund_filter_item_color_selector          = 0x7f080155;
	public static final int fund_type_bg                             = 0x7f080156;
	public static final int gray_project_bg                          = 0x7f080157;
	public static final int gray_radius                              = 0x7f080158;
	public static final int group_more                               = 0x7f080159;
	public static final int group_simulate_game_bg                   = 0x7f08015a;
	/**
	 * The digits in these names do not follow ID order. guide1 is 0x015b, guide12 is 0x015c and
	 * guide2 is 0x015d, and the guide_ forms with an underscore start only after guide3, at
	 * 0x015f. A sequence of guide images built from these constants must be written out in the
	 * wanted order, not derived from the digits or from the IDs.
	 */
	public static final int guide1                                   = 0x7f08015b;
	public static final int guide12                                  = 0x7f08015c;
	public static final int guide2                                   = 0x7f08015d;
	public static final int guide3                                   = 0x7f08015e;
	public static final int guide_1                                  = 0x7f08015f;
	public static final int guide_11                                 = 0x7f080160;
	public static final int guide_2                                  = 0x7f080161;
	public static final int guide_22                                 = 0x7f080162;
	public static final int guide_3                                  = 0x7f080163;
	public static final int guide_33                                 = 0x7f080164;
	public static final int guide_4                                  = 0x7f080165;
	public static final int guide_44                                 = 0x7f080166;
	public static final int guide_window_background                  = 0x7f080167;
	public static final int guide_window_background_new              = 0x7f080168;
	public static final int help                                     = 0x7f080169;
	public static final int hg_btn_boder_gray_empty                  = 0x7f08016a;
	public static final int hg_btn_boder_red_full                    = 0x7f08016b;
	public static final int hg_dialog_center                         = 0x7f08016c;
	public static final int home_live                                = 0x7f08016d;
	public static final int home_live_bg                             = 0x7f08016e;
	public static final int home_live_vod                            = 0x7f08016f;
	public static final int home_live_vod_go_detail                  = 0x7f080170;
	public static final int home_live_vod_item_bg                    = 0x7f080171;
	public static final int home_tips_red                            = 0x7f080172;
	public static final int home_topic_bg                            = 0x7f080173;
	public static final int home_topic_pk_bg                         = 0x7f080174;
	public static final int home_video_collection_bg                 = 0x7f080175;
	public static final int home_video_collection_bg_night           = 0x7f080176;
	public static final int home_yugao_bg                            = 0x7f080177;
	public static final int hot_line                                 = 0x7f080178;
	public static final int ic_arrow_back                            = 0x7f080179;
	public static final int ic_arrow_down                            = 0x7f08017a;
	public static final int ic_arrow_down_red                        = 0x7f08017b;
	public static final int ic_arrow_down_up_red                     = 0x7f08017c;
	public static final int ic_arrow_up                              = 0x7f08017d;
	public static final int ic_arrow_up_red                          = 0x7f08017e;
	public static final int ic_check_circle_24                       = 0x7f08017f;
	public static final int ic_cover_shade                           = 0x7f080180;
	public static final int ic_default_image                         = 0x7f080181;
	public static final int ic_edit_clear                            = 0x7f080182;
	/**
	 * ic_launcher_background (0x0183) and ic_launcher_foreground (0x0184) are ordinary entries in
	 * this class like any other. Nothing here marks which drawable serves as the app icon; the
	 * manifest and resource files decide that, not these fields.
	 */
	public static final int ic_launcher_background                   = 0x7f080183;
	public static final int ic_launcher_foreground                   = 0x7f080184;
	public static final int ic_mtrl_chip_checked_black               = 0x7f080185;
	public static final int ic_mtrl_chip_checked_circle              = 0x7f080186;
	public static final int ic_mtrl_chip_close_circle                = 0x7f080187;
	public static final int ic_pop_stock_remind_bg                   = 0x7f080188;
	/**
	 * The twelve ic_s_loading_white_ frames take 0x0189 to 0x0194 in frame order, 01 to 12,
	 * because their suffixes are zero-padded to two digits. An animation that steps through them
	 * can index an array of these twelve constants, where index i in 0..11 gives frame i + 1. For
	 * example, index 9 yields _10 at 0x7f080192; an index of 12 must wrap to 0, not run on into
	 * the next entry.
	 */
	public static final int ic_s_loading_white_01                    = 0x7f080189;
	public static final int ic_s_loading_white_02                    = 0x7f08018a;
	public static final int ic_s_loading_white_03                    = 0x7f08018b;
	public static final int ic_s_loading_white_04                    = 0x7f08018c;
	public static final int ic_s_loading_white_05                    = 0x7f08018d;
	public static final int ic_s_loading_white_06                    = 0x7f08018e;
	public static final int ic_s_loading_white_07                    = 0x7f08018f;
	public static final int ic_s_loading_white_08                    = 0x7f080190;
	public static final int ic_s_loading_white_09                    = 0x7f080191;
	public static final int ic_s_loading_white_10                    = 0x7f080192;
	public static final int ic_s_loading_white_11                    = 0x7f080193;
	public static final int ic_s_loading_white_12                    = 0x7f080194;
	public static final int ic_uncheck_cricle_24                     = 0x7f080195;
	public static final int ic_vector_check                          = 0x7f080196;
	public static final int ic_vector_delete                         = 0x7f080197;
	public static final int icon_checked                             = 0x7f080198;
	public static final int icon_gold_trade_chance_toast             = 0x7f080199;
	public static final int invite_user_num_bg                       = 0x7f08019a;
	public static final int ios_back_drawable                        = 0x7f08019b;
	public static final int ios_thumb                                = 0x7f08019c;
	public static final int ios_thumb_disable                        = 0x7f08019d;
	public static final int ios_thumb_selector                       = 0x7f08019e;
	public static final int item_choose_icon                         = 0x7f08019f;
	public static final int itembg_selector                          = 0x7f0801a0;
	public static final int jr_common_loading                        = 0x7f0801a1;
	public static final int label_bg_selector                        = 0x7f0801a2;
	public static final int land_prev_next_btn_selector              = 0x7f0801a3;
	public static final int line_bottom                              = 0x7f0801a4;
	public static final int line_bottomspace                         = 0x7f0801a5;
	public static final int line_bottomspacel                        = 0x7f0801a6;
	public static final int line_left                                = 0x7f0801a7;
	public static final int line_rili                                = 0x7f0801a8;
	public static final int line_top                                 = 0x7f0801a9;
	public static final int list_divider                             = 0x7f0801aa;
	public static final int live_bg_nostart_stroke                   = 0x7f0801ab;
	public static final int live_bg_other_stroke                     = 0x7f0801ac;
	public static final int live_bg_stroke                           = 0x7f0801ad;
	public static final int live_cancel_order_bg                     = 0x7f0801ae;
	public static final int live_chat_bg                             = 0x7f0801af;
	public static final int live_chat_head_blue                      = 0x7f0801b0;
	public static final int live_chat_head_compere                   = 0x7f0801b1;
	public static final int live_chat_role_compere_bg                = 0x7f0801b2;
	public static final int live_chat_role_lecturer_bg               = 0x7f0801b3;
	public static final int live_chat_tv_bg                          = 0x7f0801b4;
	public static final int live_chat_tv_helper_bg                   = 0x7f0801b5;
	public static final int live_detail_top_bg                       = 0x7f0801b6;
	public static final int live_doc_empty                           = 0x7f0801b7;
	public static final int live_helper                              = 0x7f0801b8;
	public static final int live_login                               = 0x7f0801b9;
	public static final int live_order_bg                            = 0x7f0801ba;
	public static final int live_pause                               = 0x7f0801bb;
	public static final int live_play_back_watch_bg                  = 0x7f0801bc;
	public static final int live_qa_tv_bg                            = 0x7f0801bd;
	public static final int live_remind_close_bg                     = 0x7f0801be;
	public static final int live_remind_jump_bg                      = 0x7f0801bf;
	public static final int live_remind_view_bg                      = 0x7f0801c0;
	public static final int live_special_bg                          = 0x7f0801c1;
	public static final int live_status_endbg                        = 0x7f0801c2;
	public static final int live_status_endbg_hui                    = 0x7f0801c3;
	public static final int live_status_nostartbg                    = 0x7f0801c4;
	public static final int live_status_nostartbg_yellow             = 0x7f0801c5;
	public static final int live_tab_indicator                       = 0x7f0801c6;
	public static final int live_try_and_see_bg                      = 0x7f0801c7;
	public static final int live_try_end_bg                          = 0x7f0801c8;
	public static final int live_yuyue_bg                            = 0x7f0801c9;
	public static final int live_yuyue_btn_bg                        = 0x7f0801ca;
	public static final int live_yuyue_btn_bg_select                 = 0x7f0801cb;
	public static final int loading                                  = 0x7f0801cc;
	public static final int loading_bg                               = 0x7f0801cd;
	public static final int loading_end                              = 0x7f0801ce;
	public static final int login_bg                                 = 0x7f0801cf;
	public static final int login_btn_bg                             = 0x7f0801d0;
	public static final int login_btn_bg_select                      = 0x7f0801d1;
	public static final int login_third_bg                           = 0x7f0801d2;
	public static final int login_tv_btn_bg                          = 0x7f0801d3;
	/**
	 * The _gif suffix is only part of the name. The int 0x7f0801d4 carries just package, type and
	 * entry index, so nothing about the packaged file's format can be read from this field.
	 */
	public static final int lottery_bg_gif                           = 0x7f0801d4;
	public static final int lottery_loading                          = 0x7f0801d5;
	/**
	 * The six main_tabimg_ selectors run from 0x01d6 to 0x01db in the order listed here, hangqing
	 * first and video last. A tab bar whose positions follow a different order must map each
	 * position to its constant explicitly, since the position of an ID in this run says nothing
	 * about where its tab is shown.
	 */
	public static final int main_tabimg_hangqing_selector            = 0x7f0801d6;
	public static final int main_tabimg_hudong_selector              = 0x7f0801d7;
	public static final int main_tabimg_mine_selector                = 0x7f0801d8;
	public static final int main_tabimg_new_selector                 = 0x7f0801d9;
	public static final int main_tabimg_taurus_selector              = 0x7f0801da;
	public static final int main_tabimg_video_selector               = 0x7f0801db;
	public static final int manager_all                              = 0x7f0801dc;
	public static final int margin_trade_linchart_gradient           = 0x7f0801dd;
	public static final int market_bg                                = 0x7f0801de;
	public static final int market_filter_bg                         = 0x7f0801df;
	public static final int member_card_bg                           = 0x7f0801e0;
	public static final int mine_bg                                  = 0x7f0801e1;
	public static final int mine_collect                             = 0x7f0801e2;
	public static final int mine_equity                              = 0x7f0801e3;
	public static final int mine_head                                = 0x7f0801e4;
	public static final int mine_head_bg                             = 0x7f0801e5;
	public static final int mine_msg                                 = 0x7f0801e6;
	public static final int mine_top_bg                              = 0x7f0801e7;
	public static final int minus                                    = 0x7f0801e8;
	public static final int minus_new                                = 0x7f0801e9;
	public static final int module_move                              = 0x7f0801ea;
	public static final int module_rv_bg                             = 0x7f0801eb;
	public static final int more                                     = 0x7f0801ec;
	public static final int mtrl_snackbar_background                 = 0x7f0801ed;
	public static final int mtrl_tabs_default_indicator              = 0x7f0801ee;
	public static final int music_bottom_list                        = 0x7f0801ef;
	public static final int music_bottom_list_text                   = 0x7f0801f0;
	public static final int music_left                               = 0x7f0801f1;
	public static final int music_media                              = 0x7f0801f2;
	public static final int music_play_bg                            = 0x7f0801f3;
	public static final int music_pop                                = 0x7f0801f4;
	public static final int music_speed_bg                           = 0x7f0801f5;
	public static final int music_thumb                              = 0x7f0801f6;
	public static final int music_window_bg                          = 0x7f0801f7;
	public static final int musictemp                                = 0x7f0801f8;
	public static final int navigation_empty_icon                    = 0x7f0801f9;
	public static final int navigation_market_selector               = 0x7f0801fa;
	public static final int navigation_title_color_selector          = 0x7f0801fb;
	public static final int news_flash_bg                            = 0x7f0801fc;
	public static final int news_pager_status_blue                   = 0x7f0801fd;
	public static final int news_pager_status_green                  = 0x7f0801fe;
	public static final int news_pager_status_red                    = 0x7f0801ff;
	public static final int news_project_bg                          = 0x7f080200;
	public static final int newsflash                                = 0x7f080201;
	public static final int night                                    = 0x7f080202;
	public static final int no_banner                                = 0x7f080203;
	public static final int notification_action_background           = 0x7f080204;
	/**
	 * None of the values in this class is 0, which Android treats as "no resource"
	 * (Resources.ID_NULL). Code that keeps a drawable ID field with 0 meaning "none" can therefore
	 * never mistake one of these entries for the empty case. Passing 0 itself to a drawable lookup
	 * throws Resources.NotFoundException.
	 */
	public static final int notification_bg                          = 0x7f080205;
	public static final int notification_bg_low                      = 0x7f080206;
	public static final int notification_bg_low_normal               = 0x7f080207;
	public static final int notification_bg_low_pressed              = 0x7f080208;
	public static final int notification_bg_normal                   = 0x7f080209;
	public static final int notification_bg_normal_pressed           = 0x7f08020a;
	public static final int notification_icon                        = 0x7f08020b;
	public static final int notification_icon_background             = 0x7f08020c;
	public static final int notification_template_icon_bg            = 0x7f08020d;
	public static final int notification_template_icon_low_bg        = 0x7f08020e;
	public static final int notification_tile_bg                     = 0x7f08020f;
	public static final int notify_panel_notification_icon_bg        = 0x7f080210;
	public static final int order_delete_bg                          = 0x7f080211;
	public static final int org_video_bg                             = 0x7f080212;
	public static final int pager_snap_comment_bg                    = 0x7f080213;
	public static final int pager_snap_full_bg                       = 0x7f080214;
	public static final int pager_snap_full_comment_bg               = 0x7f080215;
	public static final int pager_snap_gradient_bg                   = 0x7f080216;
	public static final int pager_snap_gradient_full_bg              = 0x7f080217;
	public static final int pager_snap_seek_bar                      = 0x7f080218;
	public static final int pager_snap_share_bg                      = 0x7f080219;
	public static final int pager_snap_share_bg_new                  = 0x7f08021a;
	public static final int pager_snap_thumb                         = 0x7f08021b;
	public static final int pager_snap_tv_watch_bg                   = 0x7f08021c;
	public static final int pager_snap_vod_comment_title_bg          = 0x7f08021d;
	public static final int pager_snap_watch_bg                      = 0x7f08021e;
	public static final int pager_snap_watch_full_bg                 = 0x7f08021f;
	public static final int pager_snap_zan_count                     = 0x7f080220;
	public static final int permission_call                          = 0x7f080221;
	public static final int permission_phone                         = 0x7f080222;
	public static final int pk                                       = 0x7f080223;
	public static final int pk_bg                                    = 0x7f080224;
	public static final int pop_bg                                   = 0x7f080225;
	public static final int prize_bg                                 = 0x7f080226;
	public static final int prize_oval                               = 0x7f080227;
	public static final int prize_received                           = 0x7f080228;
	public static final int progress_bar_radius                      = 0x7f080229;
	public static final int progress_bar_states                      = 0x7f08022a;
	public static final int progress_s_drawable_white                = 0x7f08022b;
	public static final int qa_answer                                = 0x7f08022c;
	public static final int radio_button_selector                    = 0x7f08022d;
	public static final int rectangle_stroke_blue                    = 0x7f08022e;
	public static final int redball_unread_num                       = 0x7f08022f;
	public static final int refresh_joy                              = 0x7f080230;
	public static final int refuse_agreement_bg                      = 0x7f080231;
	public static final int remind                                   = 0x7f080232;
	public static final int research_default                         = 0x7f080233;
	public static final int research_first                           = 0x7f080234;
	public static final int research_second                          = 0x7f080235;
	public static final int research_third                           = 0x7f080236;
	public static final int reset_bg                                 = 0x7f080237;
	public static final int reset_pwd_line                           = 0x7f080238;
	public static final int reset_pwd_line_blue                      = 0x7f080239;
	public static final int reset_pwd_submit_oval                    = 0x7f08023a;
	/**
	 * retry_btn_default, retry_btn_press and retry_btn_selector are three independent entries,
	 * 0x023b to 0x023d. This class records no link between entries that refer to one another. Such
	 * links live in the resource files, so removing a field here needs a check of those files as
	 * well as of the Java callers.
	 */
	public static final int retry_btn_default                        = 0x7f08023b;
	public static final int retry_btn_press                          = 0x7f08023c;
	public static final int retry_btn_selector                       = 0x7f08023d;
	public static final int right_up_red                             = 0x7f08023e;
	public static final int rili_head_bg                             = 0x7f08023f;
	public static final int rili_left_selector                       = 0x7f080240;
	public static final int rili_right_selector                      = 0x7f080241;
	public static final int rule_list_receive                        = 0x7f080242;
	public static final int search                                   = 0x7f080243;
	public static final int search_bg                                = 0x7f080244;
	public static final int search_bg2                               = 0x7f080245;
	public static final int search_bg2_white                         = 0x7f080246;
	public static final int seek_bar_bg                              = 0x7f080247;
	public static final int selector_accpet_agreement_btn            = 0x7f080248;
	public static final int selector_back_press                      = 0x7f080249;
	public static final int selector_checkbox                        = 0x7f08024a;
	public static final int selector_common_btn_white_grally_bold    = 0x7f08024b;
	public static final int selector_common_btn_white_grally_nobold  = 0x7f08024c;
	public static final int selector_common_grally_close_btn         = 0x7f08024d;
	public static final int selector_common_title_back_black         = 0x7f08024e;
	public static final int selector_common_title_back_white         = 0x7f08024f;
	public static final int selector_common_white_f2f2f2             = 0x7f080250;
	public static final int selector_dialog_options_item_bottom      = 0x7f080251;
	public static final int selector_dialog_options_item_middle      = 0x7f080252;
	public static final int selector_dialog_options_item_top         = 0x7f080253;
	public static final int selector_grid_camera_bg                  = 0x7f080254;
	public static final int selector_interests_e_pager               = 0x7f080255;
	public static final int selector_interests_live                  = 0x7f080256;
	public static final int selector_interests_news                  = 0x7f080257;
	public static final int selector_interests_pager                 = 0x7f080258;
	public static final int selector_item_checked                    = 0x7f080259;
	public static final int selector_top_ok                          = 0x7f08025a;
	public static final int self_arrow_down_selector                 = 0x7f08025b;
	public static final int self_edit_check_selector                 = 0x7f08025c;
	/**
	 * The three change-ratio backgrounds are 0x025d gray, 0x025e green and 0x025f red, in the
	 * order of their colour names. A caller that picks one from the sign of a number (negative,
	 * zero, positive) must map each of the three cases to a named constant. Using sign + 1 as an
	 * offset from the gray entry would tie the result to this order, which the names alone fix.
	 */
	public static final int self_select_stock_change_ratio_bg_gray   = 0x7f08025d;
	public static final int self_select_stock_change_ratio_bg_green  = 0x7f08025e;
	public static final int self_select_stock_change_ratio_bg_red    = 0x7f08025f;
	public static final int set                                      = 0x7f080260;
	public static final int shadow_banner_title_bg                   = 0x7f080261;
	public static final int shadow_bottom                            = 0x7f080262;
	public static final int shadow_ffffff_buttom_to_top              = 0x7f080263;
	public static final int shadow_ffffff_top_to_buttom              = 0x7f080264;
	public static final int shadow_top                               = 0x7f080265;
	public static final int shape_bg_card_gray_bottom                = 0x7f080266;
	public static final int shape_bg_card_white                      = 0x7f080267;
	public static final int shape_bg_common_nav_right_pop            = 0x7f080268;
	public static final int shape_bg_markview                        = 0x7f080269;
	public static final int shape_both_ends_rrect_508cee             = 0x7f08026a;
	public static final int shape_circle_ff801a                      = 0x7f08026b;
	public static final int shape_common_btn_grally_bold_p           = 0x7f08026c;
	public static final int shape_common_btn_normal                  = 0x7f08026d;
	public static final int shape_common_btn_pressed                 = 0x7f08026e;
	public static final int shape_common_btn_white_bold_n            = 0x7f08026f;
	public static final int shape_common_input_curroser              = 0x7f080270;
	public static final int shape_dialog_options_bg                  = 0x7f080271;
	public static final int shape_dimons                             = 0x7f080272;
	public static final int shape_round_white                        = 0x7f080273;
	public static final int shape_template_bg_live                   = 0x7f080274;
	public static final int share_icon                               = 0x7f080275;
	/**
	 * The eleven shhxj_common_codes_tags_ entries span 0x0277 (ban) to 0x0281 (us). Picking a tag
	 * from a string needs a switch or a map from that string to the constant. An input with no
	 * matching case needs an explicit default, and 0 is free to mean "no tag", since no entry here
	 * is 0.
	 */
	public static final int shhxj_common_blue_v                      = 0x7f080276;
	public static final int shhxj_common_codes_tags_ban              = 0x7f080277;
	public static final int shhxj_common_codes_tags_bond             = 0x7f080278;
	public static final int shhxj_common_codes_tags_debt             = 0x7f080279;
	public static final int shhxj_common_codes_tags_golden           = 0x7f08027a;
	public static final int shhxj_common_codes_tags_hk               = 0x7f08027b;
	public static final int shhxj_common_codes_tags_kc               = 0x7f08027c;
	public static final int shhxj_common_codes_tags_rz               = 0x7f08027d;
	public static final int shhxj_common_codes_tags_sh               = 0x7f08027e;
	public static final int shhxj_common_codes_tags_sz               = 0x7f08027f;
	public static final int shhxj_common_codes_tags_ts               = 0x7f080280;
	public static final int shhxj_common_codes_tags_us               = 0x7f080281;
	public static final int shhxj_common_ic_titlebar_report          = 0x7f080282;
	public static final int shhxj_common_ic_titlebar_share           = 0x7f080283;
	public static final int shhxj_common_list_item_selector          = 0x7f080284;
	public static final int shhxj_common_stock_sort_no               = 0x7f080285;
	public static final int shhxj_common_tab_bg_normol               = 0x7f080286;
	public static final int shhxj_common_tab_bg_normol_r12           = 0x7f080287;
	public static final int shhxj_common_tags_remind                 = 0x7f080288;
	public static final int shhxj_common_yellow_v                    = 0x7f080289;
	public static final int shhxj_core_divider                       = 0x7f08028a;
	public static final int shhxj_core_divider_bg                    = 0x7f08028b;
	public static final int shhxj_core_ic_arrow_down                 = 0x7f08028c;
	public static final int shhxj_core_ic_arrow_up                   = 0x7f08028d;
	public static final int shhxj_frame_badge_num_red_bg             = 0x7f08028e;
	public static final int shhxj_ic_common_arrow_down               = 0x7f08028f;
	public static final int shhxj_ic_common_arrow_left               = 0x7f080290;
	public static final int shhxj_ic_common_arrow_line_down          = 0x7f080291;
	public static final int shhxj_ic_common_arrow_line_up            = 0x7f080292;
	public static final int shhxj_ic_common_arrow_right              = 0x7f080293;
	public static final int shhxj_ic_common_arrow_right_white        = 0x7f080294;
	public static final int shhxj_ic_common_arrow_up                 = 0x7f080295;
	public static final int shhxj_ic_common_search                   = 0x7f080296;
	public static final int shhxj_ic_delay                           = 0x7f080297;
	public static final int shhxj_ic_landscape                       = 0x7f080298;
	public static final int shhxj_ic_pop_arrow_down                  = 0x7f080299;
	public static final int shhxj_ic_pop_arrow_up                    = 0x7f08029a;
	public static final int shhxj_ic_stock_check_left                = 0x7f08029b;
	public static final int shhxj_ic_stock_check_right               = 0x7f08029c;
	public static final int shhxj_ic_stock_detail_notice             = 0x7f08029d;
	public static final int shhxj_ic_stock_fenxiang2                 = 0x7f08029e;
	public static final int shhxj_ic_stock_jiazixuan                 = 0x7f08029f;
	public static final int shhxj_ic_stock_shanzixuan                = 0x7f0802a0;
	public static final int shhxj_market_ic_legend_1                 = 0x7f0802a1;
	public static final int shhxj_market_ic_legend_2                 = 0x7f0802a2;
	public static final int shhxj_market_select_updown_arrow         = 0x7f0802a3;
	public static final int shhxj_market_time_line_circle_normol     = 0x7f0802a4;
	public static final int shhxj_market_time_line_circle_press      = 0x7f0802a5;
	public static final int shhxj_refresh_head_blue_anim             = 0x7f0802a6;
	public static final int shhxj_refresh_head_rotate_anim           = 0x7f0802a7;
	public static final int shhxj_refresh_header_blue_ring           = 0x7f0802a8;
	public static final int shhxj_refresh_header_ring                = 0x7f0802a9;
	/**
	 * Four plain backgrounds (left blue, left white, right blue and right white, at 0x02aa to
	 * 0x02ad) are followed by two text selector entries at 0x02ae and 0x02af. The left/right split
	 * and the blue/white split exist only in the names, so the field name is the one thing that
	 * tells a caller which variant it gets.
	 */
	public static final int shhxj_stock_detail_title_left_bg_blue    = 0x7f0802aa;
	public static final int shhxj_stock_detail_title_left_bg_white   = 0x7f0802ab;
	public static final int shhxj_stock_detail_title_right_bg_blue   = 0x7f0802ac;
	public static final int shhxj_stock_detail_title_right_bg_white  = 0x7f0802ad;
	public static final int shhxj_stock_detail_title_text_left_bg_selector = 0x7f0802ae;
	public static final int shhxj_stock_detail_title_text_right_bg_selector = 0x7f0802af;
	public static final int shhxj_tab_item_under_line                = 0x7f0802b0;
	public static final int shhxj_template_arrow_down                = 0x7f0802b1;
	public static final int shhxj_template_arrow_up                  = 0x7f0802b2;
	public static final int shhxj_template_ic_trade_chance           = 0x7f0802b3;
	/**
	 * A toggle between the two eye icons can keep a boolean and choose
	 * shhxj_template_icon_eyes_open (0x02b5) or _close (0x02b4) from it. Flipping the low bit
	 * instead (0x02b4 ^ 1 = 0x02b5) works only while this pair stays on an even and an odd index.
	 * Any drawable added or removed before them would break that.
	 */
	public static final int shhxj_template_icon_eyes_close           = 0x7f0802b4;
	public static final int shhxj_template_icon_eyes_open            = 0x7f0802b5;
	public static final int shhxj_template_shape_rect_gray           = 0x7f0802b6;
	public static final int shhxj_template_shape_rect_orange         = 0x7f0802b7;
	public static final int stock_code                               = 0x7f0802b8;
	public static final int stock_delete_bg                          = 0x7f0802b9;
	public static final int stock_detail_debt_type_bg                = 0x7f0802ba;
	public static final int stock_news_flow_bg                       = 0x7f0802bb;
	public static final int stock_optional_bg                        = 0x7f0802bc;
	public static final int subject_image_btn_bg                     = 0x7f0802bd;
	public static final int subject_option_image_stroke              = 0x7f0802be;
	public static final int subject_radio_text_bg                    = 0x7f0802bf;
	public static final int subject_search_red_stroke                = 0x7f0802c0;
	public static final int subject_search_stroke                    = 0x7f0802c1;
	public static final int subject_search_stroke_bottom             = 0x7f0802c2;
	public static final int suggestion                               = 0x7f0802c3;
	public static final int switch_selector                          = 0x7f0802c4;
	/**
	 * The five tab icons alternate with their _select forms: tab1 0x02c5, tab1_select 0x02c6, tab2
	 * 0x02c7, and so on up to tab5_select 0x02ce, a stride of two. Computing 0x7f0802c5 + 2*i,
	 * plus 1 when selected, reproduces the table today. For example, i = 3 selected gives
	 * 0x7f0802cc, which is tab4_select. A new entry among these names would shift that result,
	 * while a two-column array of named constants stays correct.
	 */
	public static final int tab1                                     = 0x7f0802c5;
	public static final int tab1_select                              = 0x7f0802c6;
	public static final int tab2                                     = 0x7f0802c7;
	public static final int tab2_select                              = 0x7f0802c8;
	public static final int tab3                                     = 0x7f0802c9;
	public static final int tab3_select                              = 0x7f0802ca;
	public static final int tab4                                     = 0x7f0802cb;
	public static final int tab4_select                              = 0x7f0802cc;
	public static final int tab5                                     = 0x7f0802cd;
	public static final int tab5_select                              = 0x7f0802ce;
	/**
	 * tab_bottom_bg directly follows tab5_select at 0x02cf. An off-by-one in a computed tab index,
	 * such as i = 5 with the selected flag, would load this background instead of failing.
	 */
	public static final int tab_bottom_bg                            = 0x7f0802cf;
	public static final int tag_24hot_bg                             = 0x7f0802d0;
	public static final int taurus_download_bg                       = 0x7f0802d1;
	public static final int taurus_vote_square_bg                    = 0x7f0802d2;
	public static final int template_list_item_selector              = 0x7f0802d3;
	public static final int theme_circle_green_bg                    = 0x7f0802d4;
	public static final int theme_circle_red_bg                      = 0x7f0802d5;
	public static final int time_grayline                            = 0x7f0802d6;
	public static final int time_graylinebg                          = 0x7f0802d7;
	public static final int time_redline                             = 0x7f0802d8;
	public static final int time_redlinebg                           = 0x7f0802d9;
	public static final int tips_bg                                  = 0x7f0802da;
	public static final int toast_bg                                 = 0x7f0802db;
	public static final int tooltip_frame_dark                       = 0x7f0802dc;
	public static final int tooltip_frame_light                      = 0x7f0802dd;
	public static final int topic_default                            = 0x7f0802de;
	public static final int topic_pk                                 = 0x7f0802df;
	public static final int umeng_p_btn_blue                         = 0x7f0802e0;
	public static final int umeng_p_fb_close                         = 0x7f0802e1;
	public static final int umeng_p_fb_mark                          = 0x7f0802e2;
	public static final int umeng_p_fi_close                         = 0x7f0802e3;
	public static final int umeng_p_fi_mark                          = 0x7f0802e4;
	public static final int umeng_p_interstitial_mark                = 0x7f0802e5;
	public static final int umeng_p_sound_off                        = 0x7f0802e6;
	public static final int umeng_p_sound_on                         = 0x7f0802e7;
	public static final int union                                    = 0x7f0802e8;
	public static final int update_bg                                = 0x7f0802e9;
	public static final int video_border                             = 0x7f0802ea;
	public static final int video_collection_bg                      = 0x7f0802eb;
	public static final int video_live_go                            = 0x7f0802ec;
	public static final int video_live_go1                           = 0x7f0802ed;
	public static final int video_live_go2                           = 0x7f0802ee;
	public static final int video_live_top                           = 0x7f0802ef;
	public static final int video_live_top_end                       = 0x7f0802f0;
	public static final int video_live_top_order                     = 0x7f0802f1;
	public static final int video_loading                            = 0x7f0802f2;
	public static final int vip_all_bg                               = 0x7f0802f3;
	public static final int vip_banner_bg                            = 0x7f0802f4;
	public static final int vip_banner_indicator                     = 0x7f0802f5;
	public static final int vip_banner_indicator_focused             = 0x7f0802f6;
	public static final int vip_banner_lockbg                        = 0x7f0802f7;
	public static final int vip_caibao_green                         = 0x7f0802f8;
	public static final int vip_caibao_red                           = 0x7f0802f9;
	public static final int vip_card_bg                              = 0x7f0802fa;
	/**
	 * The vip_ icons come in plain and _choose pairs: e_paper 0x02fb/0x02fc, live 0x02fd/0x02fe,
	 * news 0x0302/0x0303 and paper 0x0304/0x0305. vip_luyan_yugaobg and the two vip_music_ entries
	 * sit between live and news, so the pairs are not evenly spaced. A selected-state swap must
	 * name both fields of each pair.
	 */
	public static final int vip_e_paper                              = 0x7f0802fb;
	public static final int vip_e_paper_choose                       = 0x7f0802fc;
	public static final int vip_live                                 = 0x7f0802fd;
	public static final int vip_live_choose                          = 0x7f0802fe;
	public static final int vip_luyan_yugaobg                        = 0x7f0802ff;
	public static final int vip_music_normal                         = 0x7f080300;
	public static final int vip_music_play                           = 0x7f080301;
	public static final int vip_news                                 = 0x7f080302;
	public static final int vip_news_choose                          = 0x7f080303;
	public static final int vip_paper                                = 0x7f080304;
	public static final int vip_paper_choose                         = 0x7f080305;
	public static final int vip_refruse_bg                           = 0x7f080306;
	public static final int vip_refruse_white_bg                     = 0x7f080307;
	public static final int vip_state_refuse                         = 0x7f080308;
	public static final int vip_state_review                         = 0x7f080309;
	public static final int vip_top_bg                               = 0x7f08030a;
	public static final int vip_unlock_bg                            = 0x7f08030b;
	public static final int vip_unlock_btn_bg                        = 0x7f08030c;
	public static final int vip_view_left_bg                         = 0x7f08030d;
	public static final int vip_view_right_bg                        = 0x7f08030e;
	public static final int vip_xuangu_graybar                       = 0x7f08030f;
	public static final int vip_xuangu_numbg                         = 0x7f080310;
	public static final int vip_xuangu_redbar                        = 0x7f080311;
	public static final int vip_yanbaobarbg                          = 0x7f080312;
	public static final int vip_yuqing_line                          = 0x7f080313;
	public static final int vip_yuqingbg                             = 0x7f080314;
	public static final int visual_view_foreground                   = 0x7f080315;
	public static final int visual_view_foreground_burried           = 0x7f080316;
	public static final int vod_replay_bg                            = 0x7f080317;
	public static final int vod_seek_bar                             = 0x7f080318;
	public static final int vod_thumb                                = 0x7f080319;
	public static final int vod_time_tips_bg                         = 0x7f08031a;
	public static final int vod_topic_bg                             = 0x7f08031b;
	public static final int waterfall_stroke                         = 0x7f08031c;
	public static final int week_time_ring_red                       = 0x7f08031d;
	public static final int weibosdk_common_shadow_top               = 0x7f08031e;
	public static final int weibosdk_empty_failed                    = 0x7f08031f;
	public static final int white_radius                             = 0x7f080320;
	public static final int wm_music_icon_bg                         = 0x7f080321;
	public static final int zan_selector                             = 0x7f080322;
	/**
	 * The last entry, 0x7f080323, has entry index 0x0323, which is 803 in decimal, and its full
	 * decimal value is 2131231523 (2131230720 + 803). The field count is 803 − 7 + 1 = 797. A new
	 * drawable may take 0x0324 or renumber this field, depending on how the resource table is
	 * rebuilt.
	 */
	public static final int zixun_zuanti_numbg                       = 0x7f080323;
	
}
