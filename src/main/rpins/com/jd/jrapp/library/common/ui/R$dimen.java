/*
 * Holds the integer IDs of dimension resources for this UI library package, one public static
 * final int per entry. Callers pass a field to the Android Resources dimension getters, which
 * return a size in pixels for the current screen density; the class itself stores no sizes. Every
 * value shares the 0x7f07 prefix, and the fields appear in ASCII name order with values rising
 * from 0x7f070000 to 0x7f070170.
 */
package com.jd.jrapp.library.common.ui;

/**
 * Final, with no methods and only constant fields, so it is never subclassed and has no state to
 * set up. Every field is a compile-time constant, so Java copies its value into each class that
 * reads it. If a value here changes, any caller compiled against the old value keeps using it
 * until that caller is rebuilt too.
 */
public final class R$dimen {
        /**
         * Uppercase letters sort before lowercase ones in ASCII, so the four Wheel entries come
         * first and take the lowest values, 0x7f070000 to 0x7f070003. Android resource IDs follow
         * the 0xPPTTEEEE layout. Here the low 16 bits differ per entry: WheelItemSpace's 0x0001 is
         * entry 1.
         */
        public static final int WheelIndicatorSize = 0x7f070000;
        public static final int WheelItemSpace = 0x7f070001;
        public static final int WheelItemTextSize = 0x7f070002;
        public static final int WheelMargins = 0x7f070003;
        /**
         * The abc_ run has consecutive values from 0x7f070004 up to abc_floating_window_z at
         * 0x7f070033, one step per field. Every ID is a handle for Resources.getDimension,
         * getDimensionPixelSize or getDimensionPixelOffset, never a size itself. With
         * getDimension, a 5dp entry at density 2.75 yields 13.75f.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f070004;
        public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
        public static final int abc_action_bar_default_height_material = 0x7f070006;
        public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
        public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
        public static final int abc_action_bar_elevation_material = 0x7f070009;
        /**
         * A worked example of the layout: 0x7f07000a splits into prefix 0x7f07 and entry 0x000a,
         * which is entry 10. That is one past abc_action_bar_elevation_material at 0x7f070009, as
         * the sorted sequence requires.
         */
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
        public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
        public static final int abc_action_button_min_height_material = 0x7f070011;
        public static final int abc_action_button_min_width_material = 0x7f070012;
        public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
        public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
        public static final int abc_alert_dialog_button_dimen = 0x7f070015;
        public static final int abc_button_inset_horizontal_material = 0x7f070016;
        public static final int abc_button_inset_vertical_material = 0x7f070017;
        public static final int abc_button_padding_horizontal_material = 0x7f070018;
        public static final int abc_button_padding_vertical_material = 0x7f070019;
        public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
        public static final int abc_config_prefDialogWidth = 0x7f07001b;
        public static final int abc_control_corner_material = 0x7f07001c;
        public static final int abc_control_inset_material = 0x7f07001d;
        public static final int abc_control_padding_material = 0x7f07001e;
        public static final int abc_dialog_corner_radius_material = 0x7f07001f;
        public static final int abc_dialog_fixed_height_major = 0x7f070020;
        public static final int abc_dialog_fixed_height_minor = 0x7f070021;
        public static final int abc_dialog_fixed_width_major = 0x7f070022;
        public static final int abc_dialog_fixed_width_minor = 0x7f070023;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
        public static final int abc_dialog_min_width_major = 0x7f070026;
        public static final int abc_dialog_min_width_minor = 0x7f070027;
        public static final int abc_dialog_padding_material = 0x7f070028;
        public static final int abc_dialog_padding_top_material = 0x7f070029;
        public static final int abc_dialog_title_divider_material = 0x7f07002a;
        public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
        public static final int abc_disabled_alpha_material_light = 0x7f07002c;
        public static final int abc_dropdownitem_icon_width = 0x7f07002d;
        public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
        public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
        public static final int abc_edit_text_inset_top_material = 0x7f070032;
        public static final int abc_floating_window_z = 0x7f070033;
        /**
         * The value jumps here from 0x7f070033 to 0x7f070037, and later gaps such as 0x7f070051 to
         * 0x7f070058 follow the same pattern. Code must therefore name each field directly and
         * never compute one ID by adding an offset to another.
         */
        public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
        public static final int abc_panel_menu_list_width = 0x7f070038;
        public static final int abc_progress_bar_height_material = 0x7f070039;
        public static final int abc_search_view_preferred_height = 0x7f07003a;
        public static final int abc_search_view_preferred_width = 0x7f07003b;
        public static final int abc_seekbar_track_background_height_material = 0x7f07003c;
        public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;
        public static final int abc_select_dialog_padding_start_material = 0x7f07003e;
        public static final int abc_switch_padding = 0x7f07003f;
        /**
         * When a text-size entry is applied with TextView.setTextSize, pass
         * TypedValue.COMPLEX_UNIT_PX together with the getDimension result. The one-argument
         * setTextSize treats its float as sp and scales it again. For example, 42px would be read
         * as 42sp, which becomes 126px at scaled density 3.0.
         */
        public static final int abc_text_size_body_1_material = 0x7f070040;
        public static final int abc_text_size_body_2_material = 0x7f070041;
        public static final int abc_text_size_button_material = 0x7f070042;
        public static final int abc_text_size_caption_material = 0x7f070043;
        public static final int abc_text_size_display_1_material = 0x7f070044;
        public static final int abc_text_size_display_2_material = 0x7f070045;
        public static final int abc_text_size_display_3_material = 0x7f070046;
        public static final int abc_text_size_display_4_material = 0x7f070047;
        public static final int abc_text_size_headline_material = 0x7f070048;
        public static final int abc_text_size_large_material = 0x7f070049;
        public static final int abc_text_size_medium_material = 0x7f07004a;
        public static final int abc_text_size_menu_header_material = 0x7f07004b;
        public static final int abc_text_size_menu_material = 0x7f07004c;
        public static final int abc_text_size_small_material = 0x7f07004d;
        public static final int abc_text_size_subhead_material = 0x7f07004e;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
        public static final int abc_text_size_title_material = 0x7f070050;
        public static final int abc_text_size_title_material_toolbar = 0x7f070051;
        /**
         * The cardview entries start at 0x7f070058. A float corner radius or elevation should come
         * from getDimension, which keeps the fraction. getDimensionPixelSize rounds instead:
         * 13.75px becomes 14.
         */
        public static final int cardview_compat_inset_shadow = 0x7f070058;
        public static final int cardview_default_elevation = 0x7f070059;
        public static final int cardview_default_radius = 0x7f07005a;
        /**
         * Suffixes like 48px or 54px in these names describe the resource, not the field. The
         * field value of common_jdjr_app_margin is 0x7f070068, a very large integer, so using it
         * directly as a margin would push content far off screen. Always resolve it through
         * Resources first.
         */
        public static final int common_jdjr_app_margin = 0x7f070068;
        public static final int common_left_padding_48px = 0x7f07006a;
        public static final int common_left_padding_54px = 0x7f07006b;
        public static final int common_module_margin_48px = 0x7f07006c;
        public static final int common_module_padding_48px = 0x7f07006d;
        /**
         * common_module_split_1px and common_split_line_height_1px both read as thin dividers.
         * getDimensionPixelOffset truncates toward zero, so a sub-pixel value such as 0.5px would
         * become 0 and the line would vanish. getDimensionPixelSize keeps any non-zero size at one
         * pixel or more.
         */
        public static final int common_module_split_1px = 0x7f07006e;
        public static final int common_module_split_30px = 0x7f07006f;
        public static final int common_split_line_height_1px = 0x7f070071;
        /**
         * The name is spelled common_top_maigin_30px. Callers must use that exact spelling,
         * because the field name is the only way to reach this ID.
         */
        public static final int common_top_maigin_30px = 0x7f070074;
        /**
         * The compat_ entries run from 0x7f070075 to 0x7f07007b. The next group, design_, resumes
         * at 0x7f07007e, a further jump in the sequence.
         */
        public static final int compat_button_inset_horizontal_material = 0x7f070075;
        public static final int compat_button_inset_vertical_material = 0x7f070076;
        public static final int compat_button_padding_horizontal_material = 0x7f070077;
        public static final int compat_button_padding_vertical_material = 0x7f070078;
        public static final int compat_control_corner_material = 0x7f070079;
        public static final int compat_notification_large_icon_max_height = 0x7f07007a;
        public static final int compat_notification_large_icon_max_width = 0x7f07007b;
        /**
         * For LayoutParams widths, heights and margins, which are ints, getDimensionPixelSize or
         * getDimensionPixelOffset gives the value directly. With the same 13.75px example, the
         * first returns 14 and the second returns 13, so mixing the two on adjacent views can
         * leave a one-pixel mismatch.
         */
        public static final int design_appbar_elevation = 0x7f07007e;
        public static final int design_bottom_navigation_active_item_max_width = 0x7f07007f;
        public static final int design_bottom_navigation_active_item_min_width = 0x7f070080;
        public static final int design_bottom_navigation_active_text_size = 0x7f070081;
        public static final int design_bottom_navigation_elevation = 0x7f070082;
        public static final int design_bottom_navigation_height = 0x7f070083;
        public static final int design_bottom_navigation_icon_size = 0x7f070084;
        public static final int design_bottom_navigation_item_max_width = 0x7f070085;
        public static final int design_bottom_navigation_item_min_width = 0x7f070086;
        public static final int design_bottom_navigation_margin = 0x7f070087;
        public static final int design_bottom_navigation_shadow_height = 0x7f070088;
        public static final int design_bottom_navigation_text_size = 0x7f070089;
        public static final int design_bottom_sheet_modal_elevation = 0x7f07008a;
        public static final int design_bottom_sheet_peek_height_min = 0x7f07008b;
        public static final int design_fab_border_width = 0x7f07008c;
        public static final int design_fab_elevation = 0x7f07008d;
        public static final int design_fab_image_size = 0x7f07008e;
        public static final int design_fab_size_mini = 0x7f07008f;
        public static final int design_fab_size_normal = 0x7f070090;
        public static final int design_fab_translation_z_hovered_focused = 0x7f070091;
        public static final int design_fab_translation_z_pressed = 0x7f070092;
        public static final int design_navigation_elevation = 0x7f070093;
        public static final int design_navigation_icon_padding = 0x7f070094;
        public static final int design_navigation_icon_size = 0x7f070095;
        public static final int design_navigation_item_horizontal_padding = 0x7f070096;
        public static final int design_navigation_item_icon_padding = 0x7f070097;
        public static final int design_navigation_max_width = 0x7f070098;
        public static final int design_navigation_padding_bottom = 0x7f070099;
        public static final int design_navigation_separator_vertical_padding = 0x7f07009a;
        public static final int design_snackbar_action_inline_max_width = 0x7f07009b;
        public static final int design_snackbar_background_corner_radius = 0x7f07009c;
        public static final int design_snackbar_elevation = 0x7f07009d;
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07009e;
        public static final int design_snackbar_max_width = 0x7f07009f;
        public static final int design_snackbar_min_width = 0x7f0700a0;
        public static final int design_snackbar_padding_horizontal = 0x7f0700a1;
        public static final int design_snackbar_padding_vertical = 0x7f0700a2;
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0700a3;
        public static final int design_snackbar_text_size = 0x7f0700a4;
        public static final int design_tab_max_width = 0x7f0700a5;
        public static final int design_tab_scrollable_min_width = 0x7f0700a6;
        public static final int design_tab_text_size = 0x7f0700a7;
        public static final int design_tab_text_size_2line = 0x7f0700a8;
        public static final int design_textinput_caption_translate_y = 0x7f0700a9;
        /**
         * dialg_radius is spelled as shown and sits between design_textinput_caption_translate_y
         * and dialog_body_text_size, because "dialg" sorts before "dialog" ("g" precedes "o").
         * Resolving it with getDimension keeps a fractional radius intact for drawing.
         */
        public static final int dialg_radius = 0x7f0700aa;
        public static final int dialog_body_text_size = 0x7f0700ab;
        public static final int disabled_alpha_material_dark = 0x7f0700ac;
        public static final int disabled_alpha_material_light = 0x7f0700ad;
        public static final int fastscroll_default_thickness = 0x7f0700b2;
        public static final int fastscroll_margin = 0x7f0700b3;
        public static final int fastscroll_minimum_range = 0x7f0700b4;
        /**
         * The values here jump from 0x7f0700b4 to 0x7f0700ca. The highlight_ and hint_ entries
         * then run consecutively to 0x7f0700d0.
         */
        public static final int highlight_alpha_material_colored = 0x7f0700ca;
        public static final int highlight_alpha_material_dark = 0x7f0700cb;
        public static final int highlight_alpha_material_light = 0x7f0700cc;
        public static final int hint_alpha_material_dark = 0x7f0700cd;
        public static final int hint_alpha_material_light = 0x7f0700ce;
        public static final int hint_pressed_alpha_material_dark = 0x7f0700cf;
        public static final int hint_pressed_alpha_material_light = 0x7f0700d0;
        /**
         * The item_touch_helper entries, 0x7f0700d2 to 0x7f0700d4, are ordered by the full name.
         * "max_drag" sorts before "swipe_escape_max", and "swipe_escape_max_velocity" sorts before
         * "swipe_escape_velocity" because "m" precedes "v".
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700d2;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700d3;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700d4;
        /**
         * The IDs here resolve to pixels at the current density. For example, a 44dp value becomes
         * 132px at density 3.0 and 88px at density 2.0. Cache the result only per Resources
         * instance, since density can differ across configurations.
         */
        public static final int jrapp_common_title_height_44dp = 0x7f0700d5;
        public static final int jrapp_window_title_height = 0x7f0700d6;
        /**
         * mtrl_bottomappbar_fabOffsetEndMode comes before mtrl_bottomappbar_fab_cradle_margin
         * because uppercase "O" (0x4F) sorts below underscore (0x5F) in ASCII. The run that starts
         * here ends with mtrl_toolbar_default_height at 0x7f07011a.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700eb;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700ec;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700ed;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700ee;
        public static final int mtrl_bottomappbar_height = 0x7f0700ef;
        public static final int mtrl_btn_corner_radius = 0x7f0700f0;
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700f1;
        public static final int mtrl_btn_disabled_elevation = 0x7f0700f2;
        public static final int mtrl_btn_disabled_z = 0x7f0700f3;
        public static final int mtrl_btn_elevation = 0x7f0700f4;
        public static final int mtrl_btn_focused_z = 0x7f0700f5;
        public static final int mtrl_btn_hovered_z = 0x7f0700f6;
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700f7;
        public static final int mtrl_btn_icon_padding = 0x7f0700f8;
        public static final int mtrl_btn_inset = 0x7f0700f9;
        public static final int mtrl_btn_letter_spacing = 0x7f0700fa;
        public static final int mtrl_btn_padding_bottom = 0x7f0700fb;
        public static final int mtrl_btn_padding_left = 0x7f0700fc;
        public static final int mtrl_btn_padding_right = 0x7f0700fd;
        public static final int mtrl_btn_padding_top = 0x7f0700fe;
        public static final int mtrl_btn_pressed_z = 0x7f0700ff;
        public static final int mtrl_btn_stroke_size = 0x7f070100;
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f070101;
        public static final int mtrl_btn_text_btn_padding_left = 0x7f070102;
        public static final int mtrl_btn_text_btn_padding_right = 0x7f070103;
        public static final int mtrl_btn_text_size = 0x7f070104;
        public static final int mtrl_btn_z = 0x7f070105;
        public static final int mtrl_card_elevation = 0x7f070106;
        public static final int mtrl_card_spacing = 0x7f070107;
        public static final int mtrl_chip_pressed_translation_z = 0x7f070108;
        public static final int mtrl_chip_text_size = 0x7f070109;
        public static final int mtrl_fab_elevation = 0x7f07010a;
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07010b;
        public static final int mtrl_fab_translation_z_pressed = 0x7f07010c;
        public static final int mtrl_navigation_elevation = 0x7f07010d;
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f07010e;
        public static final int mtrl_navigation_item_icon_padding = 0x7f07010f;
        public static final int mtrl_snackbar_background_corner_radius = 0x7f070110;
        public static final int mtrl_snackbar_margin = 0x7f070111;
        public static final int mtrl_textinput_box_bottom_offset = 0x7f070112;
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070113;
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f070114;
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070115;
        public static final int mtrl_textinput_box_padding_end = 0x7f070116;
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f070117;
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070118;
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070119;
        public static final int mtrl_toolbar_default_height = 0x7f07011a;
        /**
         * The notification_ entries take the consecutive values 0x7f07011d to 0x7f07012b. A size
         * read through Resources is a plain number, so it can be passed to RemoteViews setters
         * that take a pixel value.
         */
        public static final int notification_action_icon_size = 0x7f07011d;
        public static final int notification_action_text_size = 0x7f07011e;
        public static final int notification_big_circle_margin = 0x7f07011f;
        public static final int notification_content_margin_start = 0x7f070120;
        public static final int notification_large_icon_height = 0x7f070121;
        public static final int notification_large_icon_width = 0x7f070122;
        public static final int notification_main_column_padding_top = 0x7f070123;
        public static final int notification_media_narrow_margin = 0x7f070124;
        public static final int notification_right_icon_size = 0x7f070125;
        public static final int notification_right_side_padding_top = 0x7f070126;
        public static final int notification_small_icon_background_padding = 0x7f070127;
        public static final int notification_small_icon_size_as_large = 0x7f070128;
        public static final int notification_subtext_size = 0x7f070129;
        public static final int notification_top_pad = 0x7f07012a;
        public static final int notification_top_pad_large_text = 0x7f07012b;
        /**
         * options_dialog_width and the four padding_ entries continue the sequence, from
         * 0x7f07012c to 0x7f070130. Sorting by name puts padding_xsmall last, after padding_small,
         * even though the names suggest it is the smallest size.
         */
        public static final int options_dialog_width = 0x7f07012c;
        public static final int padding_large = 0x7f07012d;
        public static final int padding_middle = 0x7f07012e;
        public static final int padding_small = 0x7f07012f;
        public static final int padding_xsmall = 0x7f070130;
        /**
         * The subtitle_ entries, 0x7f07014b to 0x7f07014e, follow another jump in the values. A
         * shadow offset or radius read with getDimension keeps its fraction, which suits
         * float-based drawing calls.
         */
        public static final int subtitle_corner_radius = 0x7f07014b;
        public static final int subtitle_outline_width = 0x7f07014c;
        public static final int subtitle_shadow_offset = 0x7f07014d;
        public static final int subtitle_shadow_radius = 0x7f07014e;
        /**
         * The two text_sp entries are consecutive, 0x7f070163 and 0x7f070164. text_sp14 sorts
         * before text_sp17 because the names are compared character by character.
         */
        public static final int text_sp14_last_line_space = 0x7f070163;
        public static final int text_sp17_last_line_space = 0x7f070164;
        /**
         * The tooltip_ entries close the class. tooltip_y_offset_touch, at 0x7f070170, holds the
         * highest value, which fits with the values rising in step with the names throughout.
         */
        public static final int tooltip_corner_radius = 0x7f070169;
        public static final int tooltip_horizontal_padding = 0x7f07016a;
        public static final int tooltip_margin = 0x7f07016b;
        public static final int tooltip_precise_anchor_extra_offset = 0x7f07016c;
        public static final int tooltip_precise_anchor_threshold = 0x7f07016d;
        public static final int tooltip_vertical_padding = 0x7f07016e;
        public static final int tooltip_y_offset_non_touch = 0x7f07016f;
        public static final int tooltip_y_offset_touch = 0x7f070170;
}
