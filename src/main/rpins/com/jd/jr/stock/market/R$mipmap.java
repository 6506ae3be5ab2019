/*
 * Gives each name in this table a fixed int identifier, one public static final field per name,
 * with no methods and no instance state. The fields are listed in alphabetical order of name and
 * their values rise strictly down the list, so no two names share an identifier. The numbering is
 * not packed: gaps such as the one from 2131558419 to 2131558439 show that values are not dense.
 * Each field is a compile-time constant, so javac copies the number into every class that reads
 * it, and a changed value reaches only code compiled again against this class.
 */
package com.jd.jr.stock.market;

/**
 * Declared final, so it cannot be subclassed; no constructor is written, so Java supplies a
 * default public one, but an instance would hold nothing because every member is static.
 */
public final class R$mipmap {
    /**
     * The six arrow_* values run without a gap from 2131558414 to 2131558419, in the same order as
     * their names, with arrow_right and arrow_right_blue between the down and up pairs.
     */
    public static final int arrow_down_green = 2131558414;
    public static final int arrow_down_red = 2131558415;
    public static final int arrow_right = 2131558416;
    public static final int arrow_right_blue = 2131558417;
    public static final int arrow_up_green = 2131558418;
    public static final int arrow_up_red = 2131558419;
    /**
     * The two detail_anim_* entries sit 20 above arrow_up_red (2131558439 against 2131558419);
     * only the field names, not the distance between numbers, tie neighbouring entries together.
     */
    public static final int detail_anim_green = 2131558439;
    public static final int detail_anim_red = 2131558440;
    public static final int filter_icon = 2131558446;
    public static final int find_rank_one = 2131558447;
    public static final int find_strategy_bg = 2131558448;
    public static final int find_top = 2131558449;
    public static final int focus_tips_succees = 2131558459;
    public static final int fund_arrow_down = 2131558461;
    public static final int fund_arrow_up = 2131558462;
    public static final int hk_sign_pic = 2131558469;
    public static final int hot = 2131558475;
    public static final int ic_activity_laba = 2131558498;
    public static final int ic_app_logo = 2131558499;
    public static final int ic_arrow_down_black = 2131558500;
    public static final int ic_arrow_market_down = 2131558501;
    public static final int ic_arrow_market_up = 2131558502;
    public static final int ic_arrow_my_smart_select_stock_right = 2131558503;
    public static final int ic_arrow_up_black = 2131558504;
    public static final int ic_article_bg = 2131558505;
    public static final int ic_checked = 2131558506;
    public static final int ic_common_close = 2131558509;
    public static final int ic_common_no_data = 2131558510;
    public static final int ic_default_head = 2131558511;
    public static final int ic_discuss_left_button_bg = 2131558512;
    public static final int ic_discuss_left_thum = 2131558513;
    public static final int ic_discuss_left_thum_r = 2131558514;
    public static final int ic_discuss_right_button_bg = 2131558515;
    public static final int ic_discuss_right_thum = 2131558516;
    public static final int ic_discuss_right_thum_r = 2131558517;
    public static final int ic_etf_category_bg = 2131558519;
    public static final int ic_image_dialog = 2131558520;
    public static final int ic_industry_related_bg = 2131558521;
    public static final int ic_left_pull_arrow = 2131558524;
    public static final int ic_market_ranking_shadow = 2131558525;
    public static final int ic_news_ad_default_bg = 2131558528;
    public static final int ic_news_default_bg = 2131558529;
    public static final int ic_red_checked = 2131558530;
    public static final int ic_score_full = 2131558533;
    public static final int ic_self_arrow_down_normal = 2131558536;
    public static final int ic_self_arrow_down_pressed = 2131558537;
    public static final int ic_self_arrow_up_normal = 2131558538;
    public static final int ic_self_arrow_up_pressed = 2131558539;
    public static final int ic_smart_select_stock_edit_pin = 2131558541;
    public static final int ic_stock_remind_edt_bg = 2131558542;
    public static final int ic_stock_topic_bg = 2131558543;
    public static final int ic_topic_tag_big = 2131558547;
    public static final int ic_topic_tag_jian = 2131558548;
    public static final int ic_topic_tag_re = 2131558549;
    public static final int ic_unchecked = 2131558550;
    public static final int ic_version_ad_default = 2131558551;
    public static final int ic_version_ad_default_dis = 2131558552;
    public static final int icon_arrow_down_black = 2131558554;
    public static final int icon_b_refresh = 2131558555;
    public static final int icon_bottom_comment = 2131558557;
    public static final int icon_bottom_share = 2131558558;
    public static final int icon_close_dialog = 2131558560;
    public static final int icon_close_fund_words_desc = 2131558561;
    public static final int icon_edit_clear = 2131558563;
    /**
     * The three rank icons are adjacent, 2131558566 to 2131558568, following their numeric
     * suffixes 1 to 3.
     */
    public static final int icon_fund_rank1 = 2131558566;
    public static final int icon_fund_rank2 = 2131558567;
    public static final int icon_fund_rank3 = 2131558568;
    public static final int icon_minus_30 = 2131558570;
    public static final int icon_plus_30 = 2131558571;
    public static final int icon_right_arrow = 2131558572;
    public static final int icon_uncollected = 2131558579;
    /**
     * joy0 to joy4 hold five consecutive values, 2131558588 through 2131558592, so joy0 plus k for
     * k from 0 to 4 gives the same numbers in this table; only the named fields stay correct if
     * the values are renumbered.
     */
    public static final int joy0 = 2131558588;
    public static final int joy1 = 2131558589;
    public static final int joy2 = 2131558590;
    public static final int joy3 = 2131558591;
    public static final int joy4 = 2131558592;
    public static final int k_bling = 2131558593;
    public static final int k_bling_anim = 2131558594;
    /**
     * The four self_select_*_stock_sign_bg entries take 2131558670 to 2131558673, one for each of
     * the prefixes hk, sh, sz and us, in that alphabetical order.
     */
    public static final int self_select_hk_stock_sign_bg = 2131558670;
    public static final int self_select_sh_stock_sign_bg = 2131558671;
    public static final int self_select_sz_stock_sign_bg = 2131558672;
    public static final int self_select_us_stock_sign_bg = 2131558673;
    public static final int shadow_bottom = 2131558674;
    public static final int shadow_left = 2131558675;
    public static final int shadow_right = 2131558676;
    public static final int share_flash_bottom = 2131558678;
    public static final int shhxj_common_notify_green = 2131558684;
    public static final int shhxj_common_notify_red = 2131558685;
    /**
     * sort_down, sort_no and sort_up are three adjacent values, 2131558686 to 2131558688, ordered
     * by name rather than by any direction.
     */
    public static final int shhxj_common_stock_sort_down = 2131558686;
    public static final int shhxj_common_stock_sort_no = 2131558687;
    public static final int shhxj_common_stock_sort_up = 2131558688;
    public static final int shhxj_frame_img_exception = 2131558689;
    public static final int shhxj_frame_img_no_data = 2131558690;
    public static final int shhxj_frame_img_no_network = 2131558691;
    /**
     * white closes both orders, with the largest value 2131558759, which is 68 above
     * shhxj_frame_img_no_network at 2131558691.
     */
    public static final int white = 2131558759;
}
