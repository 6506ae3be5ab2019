/*
 * Holds a flat table of named int constants, one per dimension name, so other code can refer to a
 * value by field name instead of writing the number inline. Every field is public static final
 * with a literal initializer, which makes each one a compile-time constant: it can appear in a
 * switch case label, and any class that reads it gets the value fixed in when that class is
 * compiled. The fields share no state and need no call order, and the only other member is an
 * empty constructor. Names are in character-code order, values rise strictly from the first field
 * to the last, and so no two names share a value.
 */
package com.selroza.stock;

/**
 * Marked final so it cannot be subclassed. It has no instance fields, so an instance carries no
 * data and every read goes through the static constants by class name.
 */
public final class R$dimen {
    /**
     * The four Wheel names come before every lowercase name because uppercase letters have lower
     * character codes. WheelIndicatorSize holds the lowest value in the table, 2131165184, and
     * each following field is one higher until the first skip.
     */
    public static final int WheelIndicatorSize = 2131165184;
    public static final int WheelItemSpace = 2131165185;
    public static final int WheelItemTextSize = 2131165186;
    public static final int WheelMargins = 2131165187;
    /**
     * The abc_ block goes up in steps of one from 2131165188 to 2131165235 at
     * abc_floating_window_z. Field order and value order always agree here, so a field's
     * neighbours are the ids just below and just above it.
     */
    public static final int abc_action_bar_content_inset_material = 2131165188;
    public static final int abc_action_bar_content_inset_with_nav = 2131165189;
    public static final int abc_action_bar_default_height_material = 2131165190;
    public static final int abc_action_bar_default_padding_end_material = 2131165191;
    public static final int abc_action_bar_default_padding_start_material = 2131165192;
    public static final int abc_action_bar_elevation_material = 2131165193;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
    public static final int abc_action_bar_stacked_max_height = 2131165197;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
    public static final int abc_action_button_min_height_material = 2131165201;
    public static final int abc_action_button_min_width_material = 2131165202;
    public static final int abc_action_button_min_width_overflow_material = 2131165203;
    public static final int abc_alert_dialog_button_bar_height = 2131165204;
    public static final int abc_alert_dialog_button_dimen = 2131165205;
    public static final int abc_button_inset_horizontal_material = 2131165206;
    public static final int abc_button_inset_vertical_material = 2131165207;
    public static final int abc_button_padding_horizontal_material = 2131165208;
    public static final int abc_button_padding_vertical_material = 2131165209;
    public static final int abc_cascading_menus_min_smallest_width = 2131165210;
    public static final int abc_config_prefDialogWidth = 2131165211;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165213;
    public static final int abc_control_padding_material = 2131165214;
    public static final int abc_dialog_corner_radius_material = 2131165215;
    public static final int abc_dialog_fixed_height_major = 2131165216;
    public static final int abc_dialog_fixed_height_minor = 2131165217;
    public static final int abc_dialog_fixed_width_major = 2131165218;
    public static final int abc_dialog_fixed_width_minor = 2131165219;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
    public static final int abc_dialog_list_padding_top_no_title = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    public static final int abc_dialog_title_divider_material = 2131165226;
    /**
     * These two alpha names are separate from disabled_alpha_material_dark and
     * disabled_alpha_material_light further down, which hold 2131165356 and 2131165357. A shared
     * suffix does not make two ids equal, so code must read the exact field it wants.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165227;
    public static final int abc_disabled_alpha_material_light = 2131165228;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_edit_text_inset_bottom_material = 2131165232;
    public static final int abc_edit_text_inset_horizontal_material = 2131165233;
    public static final int abc_edit_text_inset_top_material = 2131165234;
    public static final int abc_floating_window_z = 2131165235;
    /**
     * The sequence jumps by four here, from 2131165235 to 2131165239. Similar jumps come later at
     * design_appbar_elevation, element_horizontal_padding,
     * item_touch_helper_max_drag_scroll_per_frame, margin_10, shareholder_padding_lr,
     * stock_detail_tab_height and title_bar_line_hight. A value therefore cannot be found by
     * adding a field count to a known value; only equality between values is reliable.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165239;
    public static final int abc_panel_menu_list_width = 2131165240;
    public static final int abc_progress_bar_height_material = 2131165241;
    public static final int abc_search_view_preferred_height = 2131165242;
    public static final int abc_search_view_preferred_width = 2131165243;
    public static final int abc_seekbar_track_background_height_material = 2131165244;
    public static final int abc_seekbar_track_progress_height_material = 2131165245;
    public static final int abc_select_dialog_padding_start_material = 2131165246;
    public static final int abc_switch_padding = 2131165247;
    /**
     * The abc_text_size entries are sorted by the words in their names, not by any size: body_1,
     * body_2, button, caption, display_1 to display_4, headline and so on. Their order says
     * nothing about which text is larger.
     */
    public static final int abc_text_size_body_1_material = 2131165248;
    public static final int abc_text_size_body_2_material = 2131165249;
    public static final int abc_text_size_button_material = 2131165250;
    public static final int abc_text_size_caption_material = 2131165251;
    public static final int abc_text_size_display_1_material = 2131165252;
    public static final int abc_text_size_display_2_material = 2131165253;
    public static final int abc_text_size_display_3_material = 2131165254;
    public static final int abc_text_size_display_4_material = 2131165255;
    public static final int abc_text_size_headline_material = 2131165256;
    public static final int abc_text_size_large_material = 2131165257;
    public static final int abc_text_size_medium_material = 2131165258;
    public static final int abc_text_size_menu_header_material = 2131165259;
    public static final int abc_text_size_menu_material = 2131165260;
    public static final int abc_text_size_small_material = 2131165261;
    public static final int abc_text_size_subhead_material = 2131165262;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165263;
    public static final int abc_text_size_title_material = 2131165264;
    public static final int abc_text_size_title_material_toolbar = 2131165265;
    /**
     * actionbar_title_text follows the abc_ block because "act" sorts after "abc" at the second
     * letter. It takes the next value, 2131165266, with no skip.
     */
    public static final int actionbar_title_text = 2131165266;
    public static final int activity_horizontal_margin = 2131165267;
    public static final int activity_vertical_margin = 2131165268;
    public static final int block_trade_detail_list_font_size = 2131165269;
    public static final int block_trade_list_font_size = 2131165270;
    public static final int bottom_chart_text_padding = 2131165271;
    public static final int cardview_compat_inset_shadow = 2131165272;
    public static final int cardview_default_elevation = 2131165273;
    public static final int cardview_default_radius = 2131165274;
    /**
     * chart_line_width (2131165276) and the later grid_line_width (2131165385) are unrelated
     * constants. Changing which one a caller reads changes the id it passes on, even though the
     * two names are alike.
     */
    public static final int chart_grid_line_width = 2131165275;
    public static final int chart_line_width = 2131165276;
    public static final int chart_long_press_size = 2131165277;
    public static final int chart_selector_text_size = 2131165278;
    public static final int chart_text_size = 2131165279;
    /**
     * The 11 and 14 in these names are part of the name only. The stored ints are 2131165280 and
     * 2131165281, one apart because they are neighbours in sort order.
     */
    public static final int chart_text_size_11 = 2131165280;
    public static final int chart_text_size_14 = 2131165281;
    public static final int chart_top_padding = 2131165282;
    /**
     * Inside common_, names are compared character by character, so common_module_split_1px
     * (2131165294) comes before common_module_split_30px (2131165295). Both come after
     * common_module_padding_48px (2131165293), because "s" sorts after "p".
     */
    public static final int common_border_corners_radius = 2131165283;
    public static final int common_divider_line_height = 2131165284;
    public static final int common_font_small_size = 2131165285;
    public static final int common_horizontal_padding = 2131165286;
    public static final int common_inner_padding = 2131165287;
    public static final int common_jdjr_app_margin = 2131165288;
    public static final int common_layout_gap_size = 2131165289;
    /**
     * The two left-padding fields end in 48px and 54px and hold 2131165290 and 2131165291. The
     * suffixes do not appear in the values, so there is no arithmetic between a name's number and
     * its id.
     */
    public static final int common_left_padding_48px = 2131165290;
    public static final int common_left_padding_54px = 2131165291;
    public static final int common_module_margin_48px = 2131165292;
    public static final int common_module_padding_48px = 2131165293;
    public static final int common_module_split_1px = 2131165294;
    public static final int common_module_split_30px = 2131165295;
    public static final int common_rectangle_corners_radius = 2131165296;
    public static final int common_split_line_height_1px = 2131165297;
    public static final int common_title_sub_font_size = 2131165298;
    public static final int common_title_sub_sub_font_size = 2131165299;
    public static final int common_top_maigin_30px = 2131165300;
    /**
     * The compat_button_* fields parallel the abc_button_* fields at 2131165206 to 2131165209 but
     * hold their own ids, 2131165301 to 2131165304.
     */
    public static final int compat_button_inset_horizontal_material = 2131165301;
    public static final int compat_button_inset_vertical_material = 2131165302;
    public static final int compat_button_padding_horizontal_material = 2131165303;
    public static final int compat_button_padding_vertical_material = 2131165304;
    public static final int compat_control_corner_material = 2131165305;
    public static final int compat_notification_large_icon_max_height = 2131165306;
    public static final int compat_notification_large_icon_max_width = 2131165307;
    /**
     * The design_ block starts at 2131165310, three above compat_notification_large_icon_max_width
     * at 2131165307. From there it climbs by one through design_textinput_caption_translate_y at
     * 2131165353.
     */
    public static final int design_appbar_elevation = 2131165310;
    public static final int design_bottom_navigation_active_item_max_width = 2131165311;
    public static final int design_bottom_navigation_active_item_min_width = 2131165312;
    public static final int design_bottom_navigation_active_text_size = 2131165313;
    public static final int design_bottom_navigation_elevation = 2131165314;
    public static final int design_bottom_navigation_height = 2131165315;
    public static final int design_bottom_navigation_icon_size = 2131165316;
    public static final int design_bottom_navigation_item_max_width = 2131165317;
    public static final int design_bottom_navigation_item_min_width = 2131165318;
    public static final int design_bottom_navigation_margin = 2131165319;
    public static final int design_bottom_navigation_shadow_height = 2131165320;
    public static final int design_bottom_navigation_text_size = 2131165321;
    public static final int design_bottom_sheet_modal_elevation = 2131165322;
    public static final int design_bottom_sheet_peek_height_min = 2131165323;
    public static final int design_fab_border_width = 2131165324;
    public static final int design_fab_elevation = 2131165325;
    public static final int design_fab_image_size = 2131165326;
    /**
     * design_fab_size_mini and design_fab_size_normal are adjacent ids, 2131165327 and 2131165328.
     * Choosing between them at a call site selects a different constant, not a scaled version of
     * the same one.
     */
    public static final int design_fab_size_mini = 2131165327;
    public static final int design_fab_size_normal = 2131165328;
    public static final int design_fab_translation_z_hovered_focused = 2131165329;
    public static final int design_fab_translation_z_pressed = 2131165330;
    public static final int design_navigation_elevation = 2131165331;
    public static final int design_navigation_icon_padding = 2131165332;
    public static final int design_navigation_icon_size = 2131165333;
    public static final int design_navigation_item_horizontal_padding = 2131165334;
    public static final int design_navigation_item_icon_padding = 2131165335;
    public static final int design_navigation_max_width = 2131165336;
    public static final int design_navigation_padding_bottom = 2131165337;
    public static final int design_navigation_separator_vertical_padding = 2131165338;
    public static final int design_snackbar_action_inline_max_width = 2131165339;
    public static final int design_snackbar_background_corner_radius = 2131165340;
    public static final int design_snackbar_elevation = 2131165341;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165342;
    public static final int design_snackbar_max_width = 2131165343;
    public static final int design_snackbar_min_width = 2131165344;
    public static final int design_snackbar_padding_horizontal = 2131165345;
    public static final int design_snackbar_padding_vertical = 2131165346;
    public static final int design_snackbar_padding_vertical_2lines = 2131165347;
    public static final int design_snackbar_text_size = 2131165348;
    public static final int design_tab_max_width = 2131165349;
    public static final int design_tab_scrollable_min_width = 2131165350;
    public static final int design_tab_text_size = 2131165351;
    public static final int design_tab_text_size_2line = 2131165352;
    public static final int design_textinput_caption_translate_y = 2131165353;
    /**
     * dialg_radius comes before dialog_body_text_size because "g" sorts before "o" at the fifth
     * character. Its name must be used exactly as written for a field reference to resolve.
     */
    public static final int dialg_radius = 2131165354;
    public static final int dialog_body_text_size = 2131165355;
    public static final int disabled_alpha_material_dark = 2131165356;
    public static final int disabled_alpha_material_light = 2131165357;
    public static final int element_horizontal_padding = 2131165361;
    public static final int fastscroll_default_thickness = 2131165362;
    public static final int fastscroll_margin = 2131165363;
    public static final int fastscroll_minimum_range = 2131165364;
    public static final int find_icon_image_wh = 2131165365;
    public static final int find_item_pager_rank_h = 2131165366;
    public static final int find_view_point_head_image_wh = 2131165367;
    /**
     * Digits sort as characters, not as numbers. font_size_level_10 through font_size_level_38
     * come first, and font_size_level_9 comes last with 2131165383, the highest value in the
     * group. A higher id here never means a higher level.
     */
    public static final int font_size_level_10 = 2131165368;
    public static final int font_size_level_12 = 2131165369;
    public static final int font_size_level_14 = 2131165370;
    public static final int font_size_level_15 = 2131165371;
    public static final int font_size_level_16 = 2131165372;
    public static final int font_size_level_17 = 2131165373;
    public static final int font_size_level_18 = 2131165374;
    public static final int font_size_level_19 = 2131165375;
    public static final int font_size_level_20 = 2131165376;
    public static final int font_size_level_22 = 2131165377;
    public static final int font_size_level_24 = 2131165378;
    public static final int font_size_level_28 = 2131165379;
    public static final int font_size_level_30 = 2131165380;
    public static final int font_size_level_35 = 2131165381;
    public static final int font_size_level_38 = 2131165382;
    public static final int font_size_level_9 = 2131165383;
    /**
     * font_size_middle follows all the level fields because "m" sorts after "l". It holds
     * 2131165384, one above font_size_level_9.
     */
    public static final int font_size_middle = 2131165384;
    public static final int grid_line_width = 2131165385;
    public static final int highlight_alpha_material_colored = 2131165386;
    public static final int highlight_alpha_material_dark = 2131165387;
    public static final int highlight_alpha_material_light = 2131165388;
    public static final int hint_alpha_material_dark = 2131165389;
    public static final int hint_alpha_material_light = 2131165390;
    public static final int hint_pressed_alpha_material_dark = 2131165391;
    public static final int hint_pressed_alpha_material_light = 2131165392;
    /**
     * The three item_touch_helper fields start at 2131165394, two above
     * hint_pressed_alpha_material_light at 2131165392. This is one of the places where the run is
     * not contiguous.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165394;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165395;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165396;
    public static final int jrapp_common_title_height_44dp = 2131165397;
    public static final int jrapp_window_title_height = 2131165398;
    public static final int k_min_left_text_size = 2131165399;
    /**
     * The margin_ fields follow the same character order: margin_10, 12, 15, 16, 18, 20, then
     * margin_3, margin_30, margin_5, margin_6 and margin_8. For example, margin_3 holds
     * 2131165407, which is above margin_20's 2131165406.
     */
    public static final int margin_10 = 2131165401;
    public static final int margin_12 = 2131165402;
    public static final int margin_15 = 2131165403;
    public static final int margin_16 = 2131165404;
    public static final int margin_18 = 2131165405;
    public static final int margin_20 = 2131165406;
    public static final int margin_3 = 2131165407;
    public static final int margin_30 = 2131165408;
    public static final int margin_5 = 2131165409;
    public static final int margin_6 = 2131165410;
    public static final int margin_8 = 2131165411;
    /**
     * These three trade names sort as "trade_line" before "trade_list" (n before s) and
     * "trade_list" before "trading" (e before i). That gives 2131165412, 2131165413 and
     * 2131165414.
     */
    public static final int margin_trade_line_margin = 2131165412;
    public static final int margin_trade_list_name_font_size = 2131165413;
    public static final int margin_trading_list_font_size = 2131165414;
    public static final int market_drawable_left_padding = 2131165415;
    /**
     * min_chart_blink_wh and min_chart_blink_wh2 are distinct fields one apart, 2131165416 and
     * 2131165417. The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int min_chart_blink_wh = 2131165416;
    public static final int min_chart_blink_wh2 = 2131165417;
    public static final int mline_h = 2131165418;
    /**
     * The mtrl_ fields run without a skip from 2131165419 to 2131165466, so within this span each
     * value is exactly one above the field before it.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165419;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165420;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165421;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165422;
    public static final int mtrl_bottomappbar_height = 2131165423;
    public static final int mtrl_btn_corner_radius = 2131165424;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165425;
    public static final int mtrl_btn_disabled_elevation = 2131165426;
    public static final int mtrl_btn_disabled_z = 2131165427;
    public static final int mtrl_btn_elevation = 2131165428;
    public static final int mtrl_btn_focused_z = 2131165429;
    public static final int mtrl_btn_hovered_z = 2131165430;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165431;
    public static final int mtrl_btn_icon_padding = 2131165432;
    public static final int mtrl_btn_inset = 2131165433;
    public static final int mtrl_btn_letter_spacing = 2131165434;
    public static final int mtrl_btn_padding_bottom = 2131165435;
    public static final int mtrl_btn_padding_left = 2131165436;
    public static final int mtrl_btn_padding_right = 2131165437;
    public static final int mtrl_btn_padding_top = 2131165438;
    public static final int mtrl_btn_pressed_z = 2131165439;
    public static final int mtrl_btn_stroke_size = 2131165440;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165441;
    public static final int mtrl_btn_text_btn_padding_left = 2131165442;
    public static final int mtrl_btn_text_btn_padding_right = 2131165443;
    public static final int mtrl_btn_text_size = 2131165444;
    public static final int mtrl_btn_z = 2131165445;
    public static final int mtrl_card_elevation = 2131165446;
    public static final int mtrl_card_spacing = 2131165447;
    public static final int mtrl_chip_pressed_translation_z = 2131165448;
    public static final int mtrl_chip_text_size = 2131165449;
    public static final int mtrl_fab_elevation = 2131165450;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165451;
    public static final int mtrl_fab_translation_z_pressed = 2131165452;
    public static final int mtrl_navigation_elevation = 2131165453;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165454;
    public static final int mtrl_navigation_item_icon_padding = 2131165455;
    public static final int mtrl_snackbar_background_corner_radius = 2131165456;
    public static final int mtrl_snackbar_margin = 2131165457;
    public static final int mtrl_textinput_box_bottom_offset = 2131165458;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165459;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165460;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165461;
    public static final int mtrl_textinput_box_padding_end = 2131165462;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165463;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165464;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165465;
    public static final int mtrl_toolbar_default_height = 2131165466;
    public static final int nav_tab_title_font_size = 2131165467;
    public static final int news_viewpager_dynamic_item_height = 2131165468;
    /**
     * Notification icon height and width are two separate constants, 2131165473 and 2131165474,
     * like the compat_ max-height and max-width pair at 2131165306 and 2131165307.
     */
    public static final int notification_action_icon_size = 2131165469;
    public static final int notification_action_text_size = 2131165470;
    public static final int notification_big_circle_margin = 2131165471;
    public static final int notification_content_margin_start = 2131165472;
    public static final int notification_large_icon_height = 2131165473;
    public static final int notification_large_icon_width = 2131165474;
    public static final int notification_main_column_padding_top = 2131165475;
    public static final int notification_media_narrow_margin = 2131165476;
    public static final int notification_right_icon_size = 2131165477;
    public static final int notification_right_side_padding_top = 2131165478;
    public static final int notification_small_icon_background_padding = 2131165479;
    public static final int notification_small_icon_size_as_large = 2131165480;
    public static final int notification_subtext_size = 2131165481;
    public static final int notification_top_pad = 2131165482;
    public static final int notification_top_pad_large_text = 2131165483;
    public static final int options_dialog_width = 2131165484;
    /**
     * padding_large, padding_middle, padding_small and padding_xsmall are ordered by their word,
     * so their order in the table does not rank them by size.
     */
    public static final int padding_large = 2131165485;
    public static final int padding_middle = 2131165486;
    public static final int padding_small = 2131165487;
    public static final int padding_xsmall = 2131165488;
    /**
     * The three pull_to_refresh ids are consecutive, 2131165489 to 2131165491, and are followed by
     * a jump to 2131165494.
     */
    public static final int pull_to_refresh_time_size = 2131165489;
    public static final int pull_to_refresh_tip_size = 2131165490;
    public static final int pull_to_refresh_view_height = 2131165491;
    public static final int shareholder_padding_lr = 2131165494;
    public static final int shhxj_market_item_bk_padding = 2131165495;
    public static final int shhxj_market_item_tab_list_height = 2131165496;
    public static final int shhxj_market_item_tab_list_min_height = 2131165497;
    public static final int shhxj_market_item_tab_list_text1_padding_left = 2131165498;
    public static final int shhxj_market_item_tab_list_text_padding = 2131165499;
    public static final int shhxj_market_legend_height = 2131165500;
    /**
     * The 10dp, 13dp and 15dp suffixes belong to the names; the stored ints are 2131165501,
     * 2131165502 and 2131165503.
     */
    public static final int shhxj_padding_10dp = 2131165501;
    public static final int shhxj_padding_13dp = 2131165502;
    public static final int shhxj_padding_15dp = 2131165503;
    /**
     * The stock_ fields resume at 2131165507 after a gap of four and then rise by one through
     * stock_title_bar_right_font_size at 2131165514.
     */
    public static final int stock_detail_tab_height = 2131165507;
    public static final int stock_list_change_ratio_font_size = 2131165508;
    public static final int stock_list_code_font_size = 2131165509;
    public static final int stock_list_item_height = 2131165510;
    public static final int stock_list_name_font_size = 2131165511;
    public static final int stock_list_price_font_size = 2131165512;
    public static final int stock_title_bar_middle_font_size = 2131165513;
    public static final int stock_title_bar_right_font_size = 2131165514;
    public static final int subtitle_corner_radius = 2131165515;
    public static final int subtitle_outline_width = 2131165516;
    public static final int subtitle_shadow_offset = 2131165517;
    public static final int subtitle_shadow_radius = 2131165518;
    /**
     * text_size_ follows the same character ordering. text_size_75 (2131165537) comes before
     * text_size_8 (2131165538) because "7" sorts before "8", and text_size_8 ends the group even
     * though it is the smallest number in any of these names.
     */
    public static final int text_size_10 = 2131165519;
    public static final int text_size_11 = 2131165520;
    public static final int text_size_12 = 2131165521;
    public static final int text_size_13 = 2131165522;
    public static final int text_size_14 = 2131165523;
    public static final int text_size_15 = 2131165524;
    public static final int text_size_16 = 2131165525;
    public static final int text_size_17 = 2131165526;
    public static final int text_size_18 = 2131165527;
    public static final int text_size_19 = 2131165528;
    public static final int text_size_20 = 2131165529;
    public static final int text_size_21 = 2131165530;
    public static final int text_size_22 = 2131165531;
    public static final int text_size_23 = 2131165532;
    public static final int text_size_24 = 2131165533;
    public static final int text_size_26 = 2131165534;
    public static final int text_size_30 = 2131165535;
    public static final int text_size_34 = 2131165536;
    public static final int text_size_75 = 2131165537;
    public static final int text_size_8 = 2131165538;
    /**
     * "sp" sorts after "si", so both text_sp fields come after every text_size_ field, at
     * 2131165539 and 2131165540.
     */
    public static final int text_sp14_last_line_space = 2131165539;
    public static final int text_sp17_last_line_space = 2131165540;
    public static final int title_bar_line_hight = 2131165542;
    public static final int title_bar_title_height = 2131165543;
    public static final int title_center_gap_size = 2131165544;
    /**
     * The eight tooltip_ fields run consecutively from 2131165545 to 2131165552 in alphabetical
     * order.
     */
    public static final int tooltip_corner_radius = 2131165545;
    public static final int tooltip_horizontal_padding = 2131165546;
    public static final int tooltip_margin = 2131165547;
    public static final int tooltip_precise_anchor_extra_offset = 2131165548;
    public static final int tooltip_precise_anchor_threshold = 2131165549;
    public static final int tooltip_vertical_padding = 2131165550;
    public static final int tooltip_y_offset_non_touch = 2131165551;
    public static final int tooltip_y_offset_touch = 2131165552;
    /**
     * This is the last name in character order and so holds the highest value in the table,
     * 2131165553.
     */
    public static final int us_stock_detail_font_size = 2131165553;

    /**
     * The constructor does nothing because the class has no instance fields. An instance gives
     * access to nothing beyond what the class name already gives.
     */
    public R$dimen() {
    }
}
