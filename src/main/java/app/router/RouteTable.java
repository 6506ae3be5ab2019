/*
 * Holds a fixed lookup table from short route keys to group-qualified paths, and answers lookups
 * against it. The static initializer fills the shared map once when the class initializes, and
 * resolvePath only reads it, so a lookup needs no setup call and sees the full table. Each path is
 * a group segment followed by a page segment. Several keys share one path, so the mapping is
 * many-to-one and cannot be inverted. The map is a public mutable field, so entries other code
 * adds or replaces are also seen by resolvePath.
 */
package app.router;

import java.util.HashMap;

/**
 * Maps route keys to their router group paths.
 * */
public class RouteTable {

    /**
     * Created in the field initializer, which runs before the static block below because static
     * initializers execute in textual order; the block needs a non-null map to fill. Keys are
     * matched exactly and case-sensitively, so myGoldCoin and mygoldcoin are different keys, and
     * every caller shares this single instance.
     */
    public static final HashMap<String, String> routes = new HashMap<>();

    // Unknown keys resolve to the illegal-key marker instead of null.
    public static String resolvePath(String path) {
        // Testing containsKey first, rather than checking get for null, keeps the marker for
        // absent keys. HashMap accepts a null argument and finds no entry unless a null key was
        // stored, so null also yields the marker. For example, resolvePath("gos") returns the
        // stock_detail market path, while resolvePath("GOS") returns the marker.
        if (routes.containsKey(path)) {
            return routes.get(path);
        } else {
            // Callers get a non-null string in every case, so they must compare against this
            // marker value, not against null, to detect an unmatched key.
            return "jd_router_illegal_key";
        }
    }

    static {
            // Entries are put in order during class initialization, and a repeated key would
            // silently replace its earlier value because HashMap.put overwrites. This is the only
            // entry under the template group.
            routes.put("go_modular_page", "/jdRouterGroupTemplate/go_modular_page");
    // The shell key points to the same path that gomarket registers further down, so both keys
    // open the same page; changing either value separates them.
    routes.put("go_modular_pageShell", "/jdRouterGroupMarket/gomarket");
    // From here through wdgb, thirteen keys all map to the one core path ending in /w. Resolving
    // help, order_detail or wdgb returns an identical string, so a caller cannot tell from the
    // result which key was used.
    routes.put("w", "/jdRouterGroupCore/w");
    routes.put("help", "/jdRouterGroupCore/w");
    routes.put("rhsg", "/jdRouterGroupCore/w");
    routes.put("zqwt", "/jdRouterGroupCore/w");
    routes.put("wjmm", "/jdRouterGroupCore/w");
    routes.put("wfdl", "/jdRouterGroupCore/w");
    routes.put("szps", "/jdRouterGroupCore/w");
    routes.put("zzbz", "/jdRouterGroupCore/w");
    routes.put("coupon_exchange", "/jdRouterGroupCore/w");
    routes.put("coupon_detail", "/jdRouterGroupCore/w");
    routes.put("order_detail", "/jdRouterGroupCore/w");
    routes.put("nrjh_introduce", "/jdRouterGroupCore/w");
    routes.put("wdgb", "/jdRouterGroupCore/w");
    // The remaining core keys map one-to-one, with the page segment equal to the key.
    routes.put("file_browse", "/jdRouterGroupCore/file_browse");
    routes.put("video_play", "/jdRouterGroupCore/video_play");
    // Talent group entries run from here to nrgz, each using its own key as the page segment.
    routes.put("nrzs", "/jdRouterGroupTalent/nrzs");
    routes.put("nrzs_list", "/jdRouterGroupTalent/nrzs_list");
    routes.put("go_nr_market", "/jdRouterGroupTalent/go_nr_market");
    routes.put("viewadjhis", "/jdRouterGroupTalent/viewadjhis");
    routes.put("portfolio_create", "/jdRouterGroupTalent/portfolio_create");
    routes.put("portfolio_detail", "/jdRouterGroupTalent/portfolio_detail");
    routes.put("portfolio_edit", "/jdRouterGroupTalent/portfolio_edit");
    routes.put("portfolio_list", "/jdRouterGroupTalent/portfolio_list");
    routes.put("index_stock", "/jdRouterGroupTalent/index_stock");
    routes.put("nr", "/jdRouterGroupTalent/nr");
    routes.put("nrph", "/jdRouterGroupTalent/nrph");
    routes.put("fans", "/jdRouterGroupTalent/fans");
    routes.put("vip_service", "/jdRouterGroupTalent/vip_service");
    routes.put("my_nrjh", "/jdRouterGroupTalent/my_nrjh");
    routes.put("vip_nobuy", "/jdRouterGroupTalent/vip_nobuy");
    routes.put("vip_buy", "/jdRouterGroupTalent/vip_buy");
    routes.put("vip_list", "/jdRouterGroupTalent/vip_list");
    routes.put("my_order_tk", "/jdRouterGroupTalent/my_order_tk");
    routes.put("attention_dynamic", "/jdRouterGroupTalent/attention_dynamic");
    routes.put("live_list", "/jdRouterGroupTalent/live_list");
    routes.put("live_detail", "/jdRouterGroupTalent/live_detail");
    routes.put("nrgz", "/jdRouterGroupTalent/nrgz");
    // Stock group entries follow the same key-equals-page pattern, through kotlin_demo.
    routes.put("switch_ip_test", "/jdRouterGroupStock/switch_ip_test");
    routes.put("gogsxt", "/jdRouterGroupStock/gogsxt");
    routes.put("plan_list", "/jdRouterGroupStock/plan_list");
    routes.put("plan_adjust", "/jdRouterGroupStock/plan_adjust");
    routes.put("plan_detail", "/jdRouterGroupStock/plan_detail");
    routes.put("publish_topic", "/jdRouterGroupStock/publish_topic");
    routes.put("gsht", "/jdRouterGroupStock/gsht");
    routes.put("gonav", "/jdRouterGroupStock/gonav");
    routes.put("me", "/jdRouterGroupStock/me");
    routes.put("kotlin_demo", "/jdRouterGroupStock/kotlin_demo");
    // Person group entries run through nick_name. Keys such as myGoldCoin keep their mixed case,
    // which lookups must match exactly.
    routes.put("msg_list", "/jdRouterGroupPerson/msg_list");
    routes.put("gorwzx", "/jdRouterGroupPerson/gorwzx");
    routes.put("coupon_plan", "/jdRouterGroupPerson/coupon_plan");
    routes.put("goquanlist", "/jdRouterGroupPerson/goquanlist");
    routes.put("myGoldCoin", "/jdRouterGroupPerson/myGoldCoin");
    routes.put("about", "/jdRouterGroupPerson/about");
    routes.put("setting", "/jdRouterGroupPerson/setting");
    routes.put("manage_account", "/jdRouterGroupPerson/manage_account");
    routes.put("privacy", "/jdRouterGroupPerson/privacy");
    routes.put("color_set", "/jdRouterGroupPerson/color_set");
    routes.put("my_income", "/jdRouterGroupPerson/my_income");
    routes.put("my_vip_room", "/jdRouterGroupPerson/my_vip_room");
    routes.put("couponcard", "/jdRouterGroupPerson/couponcard");
    routes.put("home_setting", "/jdRouterGroupPerson/home_setting");
    routes.put("my_info", "/jdRouterGroupPerson/my_info");
    routes.put("user_introduction", "/jdRouterGroupPerson/user_introduction");
    routes.put("my_order", "/jdRouterGroupPerson/my_order");
    routes.put("collect_list", "/jdRouterGroupPerson/collect_list");
    routes.put("fund_position", "/jdRouterGroupPerson/fund_position");
    routes.put("fund_position_detail", "/jdRouterGroupPerson/fund_position_detail");
    routes.put("dividend_records", "/jdRouterGroupPerson/dividend_records");
    routes.put("fund_day_profit", "/jdRouterGroupPerson/fund_day_profit");
    routes.put("dividend_type_modify", "/jdRouterGroupPerson/dividend_type_modify");
    routes.put("dividend_type_modify_status", "/jdRouterGroupPerson/dividend_type_modify_status");
    routes.put("goyjfk", "/jdRouterGroupPerson/goyjfk");
    routes.put("convert_msg_list", "/jdRouterGroupPerson/convert_msg_list");
    routes.put("activity_center", "/jdRouterGroupPerson/activity_center");
    routes.put("news_message", "/jdRouterGroupPerson/news_message");
    routes.put("change_theme", "/jdRouterGroupPerson/change_theme");
    routes.put("nick_name", "/jdRouterGroupPerson/nick_name");
    // Search group entries, each mapping its key to a same-named page.
    routes.put("stock_search", "/jdRouterGroupSearch/stock_search");
    routes.put("publish_search", "/jdRouterGroupSearch/publish_search");
    routes.put("topic_search_list", "/jdRouterGroupSearch/topic_search_list");
    routes.put("gold_search_list", "/jdRouterGroupSearch/gold_search_list");
    routes.put("block_search", "/jdRouterGroupSearch/block_search");
    routes.put("topic_stock_search", "/jdRouterGroupSearch/topic_stock_search");
    routes.put("topic_topic_search", "/jdRouterGroupSearch/topic_topic_search");
    routes.put("topic_fund_search", "/jdRouterGroupSearch/topic_fund_search");
    // Market group entries run from here through income_percent, the largest block in the table.
    routes.put("market_fund_flow", "/jdRouterGroupMarket/market_fund_flow");
    routes.put("company_detail_list", "/jdRouterGroupMarket/company_detail_list");
    routes.put("company_manage", "/jdRouterGroupMarket/company_manage");
    routes.put("stock_shareholders", "/jdRouterGroupMarket/stock_shareholders");
    routes.put("financial_report", "/jdRouterGroupMarket/financial_report");
    routes.put("fund_overview", "/jdRouterGroupMarket/fund_overview");
    routes.put("fund_bonus_split", "/jdRouterGroupMarket/fund_bonus_split");
    routes.put("stock_detail", "/jdRouterGroupMarket/stock_detail");
    // gos is an alias: it resolves to the stock_detail path rather than to a gos page, so it is
    // the one key in this market block whose page segment differs from the key.
    routes.put("gos", "/jdRouterGroupMarket/stock_detail");
    routes.put("fund_market", "/jdRouterGroupMarket/fund_market");
    routes.put("fund_dingtou", "/jdRouterGroupMarket/fund_dingtou");
    routes.put("fund_wenjian", "/jdRouterGroupMarket/fund_wenjian");
    routes.put("fund_top", "/jdRouterGroupMarket/fund_top");
    routes.put("market_test", "/jdRouterGroupMarket/market_test");
    routes.put("godzjy_market", "/jdRouterGroupMarket/godzjy_market");
    routes.put("gorzrq_market", "/jdRouterGroupMarket/gorzrq_market");
    routes.put("godzjy_detail", "/jdRouterGroupMarket/godzjy_detail");
    routes.put("gorzrq_detail", "/jdRouterGroupMarket/gorzrq_detail");
    routes.put("godzjy", "/jdRouterGroupMarket/godzjy");
    routes.put("godzjydetail", "/jdRouterGroupMarket/godzjydetail");
    routes.put("gorzrq", "/jdRouterGroupMarket/gorzrq");
    routes.put("gorzrqdetail", "/jdRouterGroupMarket/gorzrqdetail");
    routes.put("price_remind", "/jdRouterGroupMarket/price_remind");
    routes.put("gomoreetf", "/jdRouterGroupMarket/gomoreetf");
    routes.put("etf_list", "/jdRouterGroupMarket/etf_list");
    routes.put("etf_filter", "/jdRouterGroupMarket/etf_filter");
    routes.put("etf_result", "/jdRouterGroupMarket/etf_result");
    routes.put("goranklist", "/jdRouterGroupMarket/goranklist");
    routes.put("gousranklist", "/jdRouterGroupMarket/gousranklist");
    routes.put("gobklist", "/jdRouterGroupMarket/gobklist");
    routes.put("ahlist", "/jdRouterGroupMarket/ahlist");
    routes.put("hk_rank", "/jdRouterGroupMarket/hk_rank");
    routes.put("fund_income_list", "/jdRouterGroupMarket/fund_income_list");
    routes.put("fund_manager_detail", "/jdRouterGroupMarket/fund_manager_detail");
    routes.put("hsgt", "/jdRouterGroupMarket/hsgt");
    routes.put("gomarket", "/jdRouterGroupMarket/gomarket");
    // This key starts with a digit, but it is still an ordinary string key and must be passed
    // exactly as written.
    routes.put("24hotstocks", "/jdRouterGroupMarket/24hotstocks");
    routes.put("bonus_market", "/jdRouterGroupMarket/bonus_market");
    routes.put("bonus_detail", "/jdRouterGroupMarket/bonus_detail");
    routes.put("restricted_sale_market", "/jdRouterGroupMarket/restricted_sale_market");
    routes.put("restricted_sale", "/jdRouterGroupMarket/restricted_sale");
    routes.put("dragon_tiger_market", "/jdRouterGroupMarket/dragon_tiger_market");
    routes.put("dragon_tiger_detail", "/jdRouterGroupMarket/dragon_tiger_detail");
    routes.put("income_percent", "/jdRouterGroupMarket/income_percent");
    // Community group entries, each one-to-one with its page.
    routes.put("topic_detail", "/jdRouterGroupCommunity/topic_detail");
    routes.put("post_new_topic", "/jdRouterGroupCommunity/post_new_topic");
    routes.put("topic_square", "/jdRouterGroupCommunity/topic_square");
    routes.put("gopl", "/jdRouterGroupCommunity/gopl");
    routes.put("staring_plate", "/jdRouterGroupCommunity/staring_plate");
    routes.put("article_detail", "/jdRouterGroupCommunity/article_detail");
    routes.put("article_comment_detail", "/jdRouterGroupCommunity/article_comment_detail");
    // Trade group entries, through gomockbuy.
    routes.put("ssp", "/jdRouterGroupTrade/ssp");
    routes.put("account_query", "/jdRouterGroupTrade/account_query");
    routes.put("gomockbuy", "/jdRouterGroupTrade/gomockbuy");
    // The login group has this single entry.
    routes.put("login_register", "/jdRouterGroupLogin/login_register");
    // Self-select group entries. custon_group_add_stock is spelled as shown, and a lookup must use
    // that same spelling to find it.
    routes.put("self_stock_manage", "/jdRouterGroupSelfSelect/self_stock_manage");
    routes.put("adjust_stock_group", "/jdRouterGroupSelfSelect/adjust_stock_group");
    routes.put("custon_group_add_stock", "/jdRouterGroupSelfSelect/custon_group_add_stock");
    routes.put("self_select_news", "/jdRouterGroupSelfSelect/self_select_news");
    routes.put("self_stock_news", "/jdRouterGroupSelfSelect/self_stock_news");
    routes.put("self_stock_tips", "/jdRouterGroupSelfSelect/self_stock_tips");
    routes.put("other_stock_list", "/jdRouterGroupSelfSelect/other_stock_list");
    // Coffer group entries close the table. Keys registered after this point would need a matching
    // group path to be resolved.
    routes.put("ktr_transfer_interface", "/jdRouterGroupCoffer/ktr_transfer_interface");
    routes.put("xjk_open_account", "/jdRouterGroupCoffer/xjk_open_account");
    routes.put("xjk_position", "/jdRouterGroupCoffer/xjk_position");
    routes.put("xjk_coffer_income", "/jdRouterGroupCoffer/xjk_coffer_income");
    // The camel-case tail is part of the key, so xjk_tradelist would miss and return the marker.
    routes.put("xjk_tradeList", "/jdRouterGroupCoffer/xjk_tradeList");
    routes.put("xjk_tradeDetail", "/jdRouterGroupCoffer/xjk_tradeDetail");
    }
}
