/*
 * Gives each text name in this table a fixed int identifier, one public static final field per
 * name, with no methods and no instance state. All 170 fields are listed in alphabetical order of
 * name, and their values rise strictly in the same order, so each identifier appears once. Values
 * come in runs that step by exactly one, broken by gaps, which is why nearby names are not always
 * adjacent numbers. Each field is a compile-time constant that javac copies into every class
 * reading it, so editing a value here affects only code compiled again against this class, never
 * classes already built.
 */
package com.jd.jr.stock.market;

/**
 * Final and holding only static constants, so it cannot be extended and an instance made through
 * the default constructor would carry no data.
 */
public final class R$string {
    /**
     * The abc_* block is the first run: 27 entries from 2131623939 to 2131623965, each exactly one
     * above the one before it.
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
     * app_name starts a new run after a gap of 19, since 2131623984 minus 2131623965 is 19.
     */
    public static final int app_name = 2131623984;
    public static final int appbar_scrolling_view_behavior = 2131623986;
    public static final int bottom_sheet_behavior = 2131623991;
    public static final int cancel = 2131623994;
    /**
     * The two character_counter_* entries begin at 2131624000, 6 above cancel at 2131623994; an
     * identifier cannot be inferred from the name before it.
     */
    public static final int character_counter_content_description = 2131624000;
    public static final int character_counter_pattern = 2131624001;
    /**
     * From common_dialog_confirm through constituent_stocks_label the values run unbroken from
     * 2131624010 to 2131624024, covering 15 entries that mix the common_*, confirm and constituent
     * prefixes.
     */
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
    public static final int constituent_stocks_label = 2131624024;
    public static final int default_progressbar = 2131624029;
    /**
     * The five etf_detail_* entries take 2131624038 to 2131624042, and the two fab_* entries
     * continue the same run at 2131624043 and 2131624044.
     */
    public static final int etf_detail_base_info_null_data = 2131624038;
    public static final int etf_detail_empty = 2131624039;
    public static final int etf_detail_hold_top_10 = 2131624040;
    public static final int etf_detail_plate_distribute = 2131624041;
    public static final int etf_detail_update_time = 2131624042;
    public static final int fab_transformation_scrim_behavior = 2131624043;
    public static final int fab_transformation_sheet_behavior = 2131624044;
    /**
     * The four fund_* labels take 2131624050 to 2131624053, and growth_attribute_label follows
     * directly at 2131624054.
     */
    public static final int fund_bonus_split_label = 2131624050;
    public static final int fund_split_date_label = 2131624051;
    public static final int fund_split_net_worth_label = 2131624052;
    public static final int fund_split_ratio_label = 2131624053;
    public static final int growth_attribute_label = 2131624054;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624057;
    public static final int industry = 2131624092;
    public static final int k_right_back = 2131624120;
    public static final int k_right_front = 2131624121;
    public static final int k_right_no = 2131624122;
    /**
     * The margin_trading_* entries, whose suffixes R1, R2 and R1R2 are kept as they stand, run
     * from 2131624161 to 2131624174. The market_* entries continue the run without a break to
     * 2131624180, giving 20 consecutive values.
     */
    public static final int margin_trading_backR1 = 2131624161;
    public static final int margin_trading_backR2 = 2131624162;
    public static final int margin_trading_balanceR1 = 2131624163;
    public static final int margin_trading_balanceR1R2 = 2131624164;
    public static final int margin_trading_balanceR2 = 2131624165;
    public static final int margin_trading_buyR1 = 2131624166;
    public static final int margin_trading_detail = 2131624167;
    public static final int margin_trading_history = 2131624168;
    public static final int margin_trading_mtitle = 2131624169;
    public static final int margin_trading_name = 2131624170;
    public static final int margin_trading_remainR2 = 2131624171;
    public static final int margin_trading_sellR2 = 2131624172;
    public static final int margin_trading_total = 2131624173;
    public static final int margin_trading_tradeDate = 2131624174;
    public static final int market_change_rate = 2131624175;
    public static final int market_current_price = 2131624176;
    public static final int market_led_rising_stock = 2131624177;
    public static final int market_rzrq_market_title = 2131624178;
    public static final int market_stock_and_code = 2131624179;
    public static final int market_total_market_value = 2131624180;
    public static final int mtrl_chip_close_icon_content_description = 2131624207;
    /**
     * The five national_debt_* entries are consecutive, 2131624217 to 2131624221, following their
     * alphabetical order rather than the order in which the labels might be shown.
     */
    public static final int national_debt_category = 2131624217;
    public static final int national_debt_deadline = 2131624218;
    public static final int national_debt_full_name = 2131624219;
    public static final int national_debt_short_name = 2131624220;
    public static final int national_debt_trade_market = 2131624221;
    /**
     * password_toggle_content_description and the four path_* entries share one run, 2131624232 to
     * 2131624236.
     */
    public static final int password_toggle_content_description = 2131624232;
    public static final int path_password_eye = 2131624233;
    public static final int path_password_eye_mask_strike_through = 2131624234;
    public static final int path_password_eye_mask_visible = 2131624235;
    public static final int path_password_strike_through = 2131624236;
    public static final int pull_to_refresh_loading = 2131624240;
    public static final int pull_to_refresh_pull = 2131624241;
    public static final int pull_to_refresh_release = 2131624242;
    public static final int read_less = 2131624246;
    public static final int read_more = 2131624247;
    public static final int release_load_more = 2131624249;
    public static final int scale_label = 2131624263;
    public static final int scroll_load_more = 2131624264;
    public static final int search_menu_title = 2131624265;
    /**
     * The three self_select_* entries take 2131624267 to 2131624269; changeRange follows change
     * because the longer name sorts after its prefix.
     */
    public static final int self_select_detail_notice_null_data = 2131624267;
    public static final int self_select_left_list_title_change = 2131624268;
    public static final int self_select_left_list_title_changeRange = 2131624269;
    /**
     * The shhxj_* entries form the longest run here, 26 values from 2131624275 to 2131624300. skip
     * and the two srl_* entries extend it unbroken to 2131624303.
     */
    public static final int shhxj_common_stock_new_price = 2131624275;
    public static final int shhxj_market_rzrq_detail_item_market = 2131624276;
    public static final int shhxj_market_rzrq_detail_item_rj_left = 2131624277;
    public static final int shhxj_market_rzrq_detail_item_rz_buy = 2131624278;
    public static final int shhxj_market_rzrq_detail_item_rz_left = 2131624279;
    public static final int shhxj_market_rzrq_detail_item_rzj_buy = 2131624280;
    public static final int shhxj_market_rzrq_detail_item_rzrj_left = 2131624281;
    public static final int shhxj_market_rzrq_detail_item_trade_name = 2131624282;
    public static final int shhxj_market_rzrq_detail_title_buy_list = 2131624283;
    public static final int shhxj_market_rzrq_detail_title_history = 2131624284;
    public static final int shhxj_market_rzrq_detail_title_total_trade = 2131624285;
    public static final int shhxj_market_stock_detail_balance_sheet = 2131624286;
    public static final int shhxj_market_stock_detail_brief_company_data = 2131624287;
    public static final int shhxj_market_stock_detail_brief_company_manager = 2131624288;
    public static final int shhxj_market_stock_detail_brief_company_manager_introduce = 2131624289;
    public static final int shhxj_market_stock_detail_brief_detials_data = 2131624290;
    public static final int shhxj_market_stock_detail_brief_equity_share_holders = 2131624291;
    public static final int shhxj_market_stock_detail_brief_main_share_holders = 2131624292;
    public static final int shhxj_market_stock_detail_cash_sheet = 2131624293;
    public static final int shhxj_market_stock_detail_financial_report = 2131624294;
    public static final int shhxj_market_stock_detail_fund_general_situation = 2131624295;
    public static final int shhxj_market_stock_detail_main_indicators = 2131624296;
    public static final int shhxj_market_stock_detail_profit_sheet = 2131624297;
    public static final int shhxj_self_stock_rzrq_detail_item_trade_date = 2131624298;
    public static final int shhxj_self_stock_rzrq_detail_title_detail = 2131624299;
    public static final int shhxj_self_stock_rzrq_detail_title_history = 2131624300;
    public static final int skip = 2131624301;
    public static final int srl_component_falsify = 2131624302;
    public static final int srl_content_empty = 2131624303;
    public static final int status_bar_notification_info_overflow = 2131624319;
    /**
     * stock_comp_format at 2131624323 and stock_detail_base_info_null_data at 2131624325 are two
     * apart, so the number between them belongs to no name in this table.
     */
    public static final int stock_comp_format = 2131624323;
    public static final int stock_detail_base_info_null_data = 2131624325;
    /**
     * The 13 stock_price_remind_* entries start a run at 2131624334. stock_profit_income and
     * stock_q1 to stock_q4 continue it, so the run reaches 2131624351 across 18 names.
     */
    public static final int stock_price_remind_day_range = 2131624334;
    public static final int stock_price_remind_high_tip = 2131624335;
    public static final int stock_price_remind_invalid_input_tip = 2131624336;
    public static final int stock_price_remind_latest_price = 2131624337;
    public static final int stock_price_remind_low_tip = 2131624338;
    public static final int stock_price_remind_per_label = 2131624339;
    public static final int stock_price_remind_price_high = 2131624340;
    public static final int stock_price_remind_price_low = 2131624341;
    /**
     * stock_price_remind_range sorts between price_low and reinput, so its value 2131624342 sits
     * between theirs even though it is not a price label.
     */
    public static final int stock_price_remind_range = 2131624342;
    public static final int stock_price_remind_reinput = 2131624343;
    public static final int stock_price_remind_title = 2131624344;
    public static final int stock_price_remind_title_right = 2131624345;
    public static final int stock_price_remind_yuan_label = 2131624346;
    public static final int stock_profit_income = 2131624347;
    /**
     * stock_q1 to stock_q4 are four adjacent values, 2131624348 to 2131624351, in the order of
     * their digits.
     */
    public static final int stock_q1 = 2131624348;
    public static final int stock_q2 = 2131624349;
    public static final int stock_q3 = 2131624350;
    public static final int stock_q4 = 2131624351;
    /**
     * The three task_center_gzh_* entries and text_exception make one run, 2131624357 to
     * 2131624360.
     */
    public static final int task_center_gzh_close = 2131624357;
    public static final int task_center_gzh_content = 2131624358;
    public static final int task_center_gzh_copy = 2131624359;
    public static final int text_exception = 2131624360;
    /**
     * The six us_* entries run from 2131624372 to 2131624377.
     */
    public static final int us_market_etf_category_tip = 2131624372;
    public static final int us_market_etf_no_data = 2131624373;
    public static final int us_market_no_data = 2131624374;
    public static final int us_stock_detail_no_finance_info_data = 2131624375;
    public static final int us_stock_index_intro_null_data = 2131624376;
    public static final int us_stock_index_null_data = 2131624377;
    /**
     * valuation_label closes both orders at 2131624378. That is 439 above the first abc_* value,
     * yet the table holds 170 fields, so gaps account for the rest of the spread.
     */
    public static final int valuation_label = 2131624378;
}
