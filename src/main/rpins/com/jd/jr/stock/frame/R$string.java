/*
 * Maps string resource names to the int IDs that Android resource lookups, such as
 * Context.getString or Resources.getString, take to fetch text. No field holds text itself; each
 * is only a key that a caller passes to a resource API to get the string for the current
 * configuration.
 */
package com.jd.jr.stock.frame;

/**
 * Each field is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant and copies its value into every class that reads it. Changing a value here
 * without rebuilding those readers leaves them holding the old ID. The class is final and has no
 * instance members, so it serves only as a namespace.
 */
public final class R$string {
    /**
     * The values rise strictly in field order, from 2131623939 here to 2131624359 at the end, so
     * no two fields share an ID. Gaps such as 2131623965 to 2131623984 show that IDs need not be
     * consecutive.
     */
    public static final int abc_action_bar_home_description = 2131623939;
    public static final int abc_action_bar_up_description = 2131623940;
    public static final int abc_action_menu_overflow_description = 2131623941;
    public static final int abc_action_mode_done = 2131623942;
    public static final int abc_activity_chooser_view_see_all = 2131623943;
    public static final int abc_activitychooserview_choose_application = 2131623944;
    public static final int abc_capital_off = 2131623945;
    public static final int abc_capital_on = 2131623946;
    public static final int abc_menu_alt_shortcut_label = 2131623947;
    public static final int abc_menu_ctrl_shortcut_label = 2131623948;
    public static final int abc_menu_delete_shortcut_label = 2131623949;
    public static final int abc_menu_enter_shortcut_label = 2131623950;
    public static final int abc_menu_function_shortcut_label = 2131623951;
    public static final int abc_menu_meta_shortcut_label = 2131623952;
    public static final int abc_menu_shift_shortcut_label = 2131623953;
    public static final int abc_menu_space_shortcut_label = 2131623954;
    public static final int abc_menu_sym_shortcut_label = 2131623955;
    public static final int abc_prepend_shortcut_label = 2131623956;
    public static final int abc_search_hint = 2131623957;
    public static final int abc_searchview_description_clear = 2131623958;
    public static final int abc_searchview_description_query = 2131623959;
    public static final int abc_searchview_description_search = 2131623960;
    public static final int abc_searchview_description_submit = 2131623961;
    public static final int abc_searchview_description_voice = 2131623962;
    public static final int abc_shareactionprovider_share_with = 2131623963;
    public static final int abc_shareactionprovider_share_with_application = 2131623964;
    public static final int abc_toolbar_collapse_description = 2131623965;
    /**
     * Fields are sorted alphabetically by name, and the numbers follow that order. Any added name
     * must keep its ID unique among all fields.
     */
    public static final int app_name = 2131623984;
    public static final int appbar_scrolling_view_behavior = 2131623986;
    public static final int bottom_sheet_behavior = 2131623991;
    /**
     * cancel and confirm are keys separate from common_dialog_confirm. Code that picks one of them
     * gets whatever text that key's resource holds, so the three keys may resolve to different
     * wording.
     */
    public static final int cancel = 2131623994;
    public static final int character_counter_content_description = 2131624000;
    public static final int character_counter_pattern = 2131624001;
    public static final int common_dialog_confirm = 2131624010;
    public static final int common_dialog_title = 2131624011;
    public static final int common_dot = 2131624012;
    public static final int common_exception = 2131624013;
    public static final int common_load_data_empty = 2131624014;
    public static final int common_load_data_err = 2131624015;
    public static final int common_load_data_ing = 2131624016;
    public static final int common_no_data = 2131624017;
    public static final int common_no_network = 2131624018;
    public static final int common_no_network_tip = 2131624019;
    public static final int common_refresh_net = 2131624020;
    public static final int common_search_no_result = 2131624021;
    public static final int confirm = 2131624022;
    public static final int confirm_queding = 2131624023;
    public static final int default_progressbar = 2131624029;
    public static final int fab_transformation_scrim_behavior = 2131624043;
    public static final int fab_transformation_sheet_behavior = 2131624044;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624057;
    public static final int market_rzrq_market_title = 2131624178;
    public static final int mtrl_chip_close_icon_content_description = 2131624207;
    public static final int password_toggle_content_description = 2131624232;
    /**
     * The path_password entries are looked up like any other string ID. The text they resolve to
     * depends on the resources, not on this class.
     */
    public static final int path_password_eye = 2131624233;
    public static final int path_password_eye_mask_strike_through = 2131624234;
    public static final int path_password_eye_mask_visible = 2131624235;
    public static final int path_password_strike_through = 2131624236;
    /**
     * pull_to_refresh_pull, pull_to_refresh_release and pull_to_refresh_loading are three distinct
     * IDs, so each resolves to its own string independently.
     */
    public static final int pull_to_refresh_loading = 2131624240;
    public static final int pull_to_refresh_pull = 2131624241;
    public static final int pull_to_refresh_release = 2131624242;
    public static final int release_load_more = 2131624249;
    public static final int scroll_load_more = 2131624264;
    public static final int search_menu_title = 2131624265;
    public static final int shhxj_common_stock_new_price = 2131624275;
    public static final int skip = 2131624301;
    public static final int srl_component_falsify = 2131624302;
    public static final int srl_content_empty = 2131624303;
    public static final int status_bar_notification_info_overflow = 2131624319;
    /**
     * The last three task_center_gzh IDs are consecutive, running from 2131624357 to 2131624359.
     */
    public static final int task_center_gzh_close = 2131624357;
    public static final int task_center_gzh_content = 2131624358;
    public static final int task_center_gzh_copy = 2131624359;
}
