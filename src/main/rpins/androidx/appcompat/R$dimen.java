/*
 * Gives fixed int identifiers to a set of named dimension entries, so other code can refer to each
 * entry by a field name instead of a raw number. The class holds only public static final int
 * fields set from literals, with no methods, no mutable state and no required call order. Each
 * field is a compile-time constant, so Java copies its value into any class that reads it when
 * that class is compiled. Editing a number here therefore changes nothing in callers until they
 * are rebuilt.
 */
package androidx.appcompat;

/**
 * The class is final with no declared constructor, so it can't be subclassed but can still be
 * instantiated through the implicit public constructor. An instance carries no data, since every
 * field is static, so the constants are read through the class name.
 */
public final class R$dimen {
  /**
   * Starts an unbroken run: from here through abc_text_size_title_material_toolbar each value is
   * one more than the last, 2131165188 up to 2131165265, which is 78 fields. Across the whole
   * class the values rise in the same order as the names sort, and no two fields share a value, so
   * any one of these ints maps back to exactly one name. Because they are constant expressions,
   * they can also serve as case labels in a switch.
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
  
  public static final int abc_disabled_alpha_material_dark = 2131165227;
  
  public static final int abc_disabled_alpha_material_light = 2131165228;
  
  public static final int abc_dropdownitem_icon_width = 2131165229;
  
  public static final int abc_dropdownitem_text_padding_left = 2131165230;
  
  public static final int abc_dropdownitem_text_padding_right = 2131165231;
  
  public static final int abc_edit_text_inset_bottom_material = 2131165232;
  
  public static final int abc_edit_text_inset_horizontal_material = 2131165233;
  
  public static final int abc_edit_text_inset_top_material = 2131165234;
  
  public static final int abc_floating_window_z = 2131165235;
  
  public static final int abc_list_item_height_large_material = 2131165236;
  
  public static final int abc_list_item_height_material = 2131165237;
  
  public static final int abc_list_item_height_small_material = 2131165238;
  
  public static final int abc_list_item_padding_horizontal_material = 2131165239;
  
  public static final int abc_panel_menu_list_width = 2131165240;
  
  public static final int abc_progress_bar_height_material = 2131165241;
  
  public static final int abc_search_view_preferred_height = 2131165242;
  
  public static final int abc_search_view_preferred_width = 2131165243;
  
  public static final int abc_seekbar_track_background_height_material = 2131165244;
  
  public static final int abc_seekbar_track_progress_height_material = 2131165245;
  
  public static final int abc_select_dialog_padding_start_material = 2131165246;
  
  public static final int abc_switch_padding = 2131165247;
  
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
   * The sequence jumps here, from 2131165265 on the previous field to 2131165301, a gap of 36. A
   * value can't be found by counting fields from the first one, so look each up by name. This
   * compat_ run is itself contiguous through 2131165307.
   */
  public static final int compat_button_inset_horizontal_material = 2131165301;
  
  public static final int compat_button_inset_vertical_material = 2131165302;
  
  public static final int compat_button_padding_horizontal_material = 2131165303;
  
  public static final int compat_button_padding_vertical_material = 2131165304;
  
  public static final int compat_control_corner_material = 2131165305;
  
  public static final int compat_notification_large_icon_max_height = 2131165306;
  
  public static final int compat_notification_large_icon_max_width = 2131165307;
  
  /**
   * Another gap, from 2131165307 to 2131165356; these two fields are adjacent to each other but
   * not to the fields on either side.
   */
  public static final int disabled_alpha_material_dark = 2131165356;
  
  public static final int disabled_alpha_material_light = 2131165357;
  
  /**
   * The highlight_ and hint_ fields form one contiguous run of seven values, 2131165386 to
   * 2131165392, even though their prefixes differ.
   */
  public static final int highlight_alpha_material_colored = 2131165386;
  
  public static final int highlight_alpha_material_dark = 2131165387;
  
  public static final int highlight_alpha_material_light = 2131165388;
  
  public static final int hint_alpha_material_dark = 2131165389;
  
  public static final int hint_alpha_material_light = 2131165390;
  
  public static final int hint_pressed_alpha_material_dark = 2131165391;
  
  public static final int hint_pressed_alpha_material_light = 2131165392;
  
  /**
   * The notification_ run covers 2131165469 through 2131165483, fifteen consecutive values in name
   * order. Any field added by hand must keep every value unique, since a duplicate would make two
   * names indistinguishable to code that compares the ints.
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
  
  /**
   * Last run in the class: eight tooltip_ values from 2131165545 to 2131165552.
   */
  public static final int tooltip_corner_radius = 2131165545;
  
  public static final int tooltip_horizontal_padding = 2131165546;
  
  public static final int tooltip_margin = 2131165547;
  
  public static final int tooltip_precise_anchor_extra_offset = 2131165548;
  
  public static final int tooltip_precise_anchor_threshold = 2131165549;
  
  public static final int tooltip_vertical_padding = 2131165550;
  
  public static final int tooltip_y_offset_non_touch = 2131165551;
  
  /**
   * Highest value in the class. Every value here lies between 2131165188 and 2131165552, all
   * positive and well below Integer.MAX_VALUE. R$drawable uses 2131230727 to 2131231453, so the
   * two tables share no value.
   */
  public static final int tooltip_y_offset_touch = 2131165552;
}
