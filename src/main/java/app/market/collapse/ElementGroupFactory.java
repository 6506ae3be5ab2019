/*
 * Builds the on-screen group for a template element by mapping the trimmed code of an
 * ElementGroupBean to one ElementGroupView subclass. Each match is constructed with the same
 * context and bean, and a code with no match gives null. The two flag methods keep one boolean per
 * code in the static map AppUtils.dialogFlags, so they share that state with any other code using
 * the map. Until setTemplateFlag has stored a code, getTemplateFlag reports false for it.
 */
package app.market.collapse;

import android.content.Context;

import app.prefs.StockUtils2;
import app.util2.AppUtils;

import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.group.AHListCardElementGroup;
import com.jd.jr.stock.template.group.AdSlideElementGroup;
import com.jd.jr.stock.template.group.ExchangeIndexElementGroup;
import com.jd.jr.stock.template.group.ExpertListElementGroup;
import com.jd.jr.stock.template.group.GoldTradeElementGroup;
import com.jd.jr.stock.template.group.HotStockElementGroup;
import com.jd.jr.stock.template.group.HotStockRecommendElementGroup;
import com.jd.jr.stock.template.group.HotSubjectElementGroup;
import com.jd.jr.stock.template.group.IconsViewPagerElementGroup;
import com.jd.jr.stock.template.group.ImgBannerElementGroup;
import com.jd.jr.stock.template.group.IndexGridElementGroup;
import com.jd.jr.stock.template.group.IndustryCardElementGroup;
import com.jd.jr.stock.template.group.LiveElementGroup;
import com.jd.jr.stock.template.group.MyAssetsElementGroup;
import com.jd.jr.stock.template.group.MyHomeElementGroup;
import com.jd.jr.stock.template.group.NavigationElementGroup2;
import com.jd.jr.stock.template.group.NiuRenCardElementGroup;
import com.jd.jr.stock.template.group.NiuRenRecommendCardElementGroup;
import com.jd.jr.stock.template.group.NiurenChartElementGroup;
import com.jd.jr.stock.template.group.RankingListCardElementGroupNew;
import com.jd.jr.stock.template.group.RightsCardElementGroup;
import com.jd.jr.stock.template.group.RiseFallElementGroup;
import com.jd.jr.stock.template.group.SimulateGameElementGroup;
import com.jd.jr.stock.template.group.StockRemindElementGroup;
import com.jd.jr.stock.template.group.StrategyCardElementGroup;
import com.jd.jr.stock.template.group.TabsElementGroup;
import com.jd.jr.stock.template.group.TaskCardElementGroup;
import com.jd.jr.stock.template.group.TopicRecElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketExpertPlanElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketExpertVipElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketHSChartElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceExpertElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceHotStockElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceIconMenuGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceIconMenuHoriGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceIconMenuVertGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceStrategyElementGroup;
import com.jd.jr.stock.template.group.marketplace.NiurenIndexElementGroup;
import com.jd.jr.stock.template.group.newfund.FundChoiceElementGroup;
import com.jd.jr.stock.template.group.newfund.FundTopElementGroup;

import java.util.HashMap;

public class ElementGroupFactory {

    public static boolean elementGroupEnabled;

    /**
     * Returns null for an empty code or a null context. Otherwise it tests the code against a
     * fixed chain of literals, top to bottom, and builds the first match. Matching uses exact,
     * case-sensitive equals after trimming, so " hot_stock " picks HotStockElementGroup but
     * "Hot_Stock" matches nothing. Callers must handle a null result.
     */
    public static ElementGroupView createElementGroup(Context context, ElementGroupBean gBean) {
        // gBean is dereferenced here before any other check, so callers must pass a non-null bean.
        if (StockUtils2.isEmptyString(gBean.getEgCode())) {
            return null;
        }
        // A null context also yields null, so no group is ever constructed without one.
        if (context == null || StockUtils2.isEmptyString(gBean.getEgCode()))
            return null;
        ElementGroupView egView = null;
        // Trimming lets codes with leading or trailing spaces still match the literals below.
        String egCode = gBean.getEgCode().trim();
        //行情首页
        //行情首页-列表卡大盘
        if ("ss_template_square".equals(egCode)) {
            egView = new ExchangeIndexElementGroup(context, gBean);
        }
        //行情首页-列表卡行业
        else if ("ss_template_industry".equals(egCode)) {
            egView = new IndustryCardElementGroup(context, gBean);
        }
        //行情首页-榜单范围
        else if ("ss_template_scale".equals(egCode)) {
            egView = new RiseFallElementGroup(context, gBean);
        }
        //行情首页-icon
        else if ("ss_template_icon".equals(egCode)) {
            egView = new IconsViewPagerElementGroup(context, gBean);
        }
        //行情首页-tab按钮
        else if ("template_button".equals(egCode)) {
            egView = new TabsElementGroup(context, gBean);
        }
        //股票提醒
        else if ("market_stock_remind".equals(egCode)) {
            egView = new StockRemindElementGroup(context, gBean);
        }

        //我的模板-icon
        else if ("icon".equals(egCode) || "me_quick_entry".equals(egCode)) {
            // Two codes share one group class here; "icon" and "me_quick_entry" both build
            // NavigationElementGroup2.
            egView = new NavigationElementGroup2(context, gBean);
        }
        //行情首页-排行榜卡片
        else if ("data_template_associate".equals(egCode)) {
            egView = new RankingListCardElementGroupNew(context, gBean);
        }
        //行情首页-grid九宫格行业
        else if ("template_industry".equals(egCode)) {
            egView = new IndexGridElementGroup(context, gBean);
        }
        //行情首页-热门股票
        else if ("hot_stock".equals(egCode) || "me_hotStock".equals(egCode)) {
            egView = new HotStockElementGroup(context, gBean);
        }
        //行情首页-实时大盘
        else if ("market_realtime_bigplate".equals(egCode)) {
            egView = new MarketHSChartElementGroup(context, gBean);
        }
        //行情首页-AH列表卡片
        else if ("four_column_template".equals(egCode) || "hk_quotation_ah_card".equals(egCode)) {
            egView = new AHListCardElementGroup(context, gBean);
        }
        //行情首页-banner轮播图
        else if ("slide_advert".equals(egCode)) {
            egView = new AdSlideElementGroup(context, gBean);
        }


        //资讯首页-人气牛人榜
        else if ("information_rankingList".equals(egCode)) {
            egView = new NiuRenCardElementGroup(context, gBean);
        }
        //资讯首页-牛人策略
        else if ("information_expertStrategy".equals(egCode)) {
            egView = new StrategyCardElementGroup(context, gBean);
        }
        //资讯首页-热门股票
        else if ("information_hotStock".equals(egCode)) {
            egView = new HotStockRecommendElementGroup(context, gBean);
        }
        //资讯首页-热门主题
        else if ("hot_theme".equals(egCode)) {
            egView = new HotSubjectElementGroup(context, gBean);
        }
        //我的首页-个人信息
        else if ("myicon".equals(egCode) || "person_list".equals(egCode) || "template_wordicon".equals(egCode)) {
            // Three distinct codes all lead to the same personal-info group.
            egView = new MyHomeElementGroup(context, gBean);
        }
        //我的首页-待办待开通卡片
        else if ("new_icon".equals(egCode)) {
            egView = new RightsCardElementGroup(context, gBean);
        }
        //任务/成就
        else if ("task".equals(egCode)) {
            egView = new TaskCardElementGroup(context, gBean);
        }

        //牛人推荐banner
        else if ("me_recommend_expert".equals(egCode)) {
            egView = new NiuRenRecommendCardElementGroup(context, gBean);
        }


        //icon
        else if ("market_icons".equals(egCode)) {
            egView = new MarketPlaceIconMenuGroup(context, gBean);
        }
        //热门标签
        else if ("stock_list_tag".equals(egCode)) {
            egView = new MarketPlaceHotStockElementGroup(context, gBean);
        }
        //精选个股策略
        else if ("selected_celue_list".equals(egCode)) {
            egView = new MarketPlaceStrategyElementGroup(context, gBean);
        }
        //热门组合
        else if ("zuhe_list".equals(egCode)) {
            egView = new MarketPlaceExpertElementGroup(context, gBean);
        }
        //牛人指数
        else if ("niuren_index".equals(egCode)) {
            egView = new NiurenIndexElementGroup(context, gBean);
        }
        //牛人指数走势
        else if ("niuren_index_chat".equals(egCode)) {
            egView = new NiurenChartElementGroup(context, gBean);
        }

        //达人组合分类
        else if ("sdk_rank_list".equals(egCode)) {
            egView = new ExpertListElementGroup(context, gBean);
        }
        //牛人计划
        else if ("market-niuren-vipplan".equals(egCode)) {
            egView = new MarketExpertPlanElementGroup(context, gBean);
        }
        //牛人VIP
        else if ("market-niuren-viproom".equals(egCode)) {
            egView = new MarketExpertVipElementGroup(context, gBean);
        }

        //两个图标+文字（左右排列）
        else if ("market_new_icons".equals(egCode) || "two_banner_template".equals(egCode)) {
            // Both codes build the horizontal two-icon layout; the vertical layout has its own
            // single code just below.
            egView = new MarketPlaceIconMenuHoriGroup(context, gBean);
        }
        //两个图标+文字（上下排列）
        else if ("left_image_right_text".equals(egCode)) {
            egView = new MarketPlaceIconMenuVertGroup(context, gBean);
        }
        // 基金直投定制元素
        //精选基金
        else if ("wmp_list".equals(egCode)) {
            egView = new FundChoiceElementGroup(context, gBean);
        }
        //最值基金
        else if ("fund_distinct_ranking".equals(egCode)) {
            egView = new FundTopElementGroup(context, gBean);
        }

        //行情首页_模拟游戏
        else if ("jr_homePage_simulateGame".equals(egCode)) {
            egView = new SimulateGameElementGroup(context, gBean);
        }
        //行情首页_专题推荐
        else if ("jr_homePage_topicRec".equals(egCode)) {
            egView = new TopicRecElementGroup(context, gBean);
        }
        //我的首页_图片banner
        else if ("my_template_banner".equals(egCode) || "top_slide_advert".equals(egCode)) {
            egView = new ImgBannerElementGroup(context, gBean);
        }
        //黄金交易
        else if ("word_template".equals(egCode)) {
            egView = new GoldTradeElementGroup(context, gBean);
        }
        //直播卡片
        else if ("expert_live_template".equals(egCode)) {
            egView = new LiveElementGroup(context, gBean);
        }
        //我的首页-金融资产
        else if ("template_squaretwo".equals(egCode)) {
            egView = new MyAssetsElementGroup(context, gBean);
        }


        // Still null when none of the branches matched.
        return egView;
    }

    /**
     * Returns false for an empty code, a missing or empty map, or an absent key. Otherwise it
     * returns the value stored for that code.
     */
    public static boolean getTemplateFlag(String egCode) {
        if (StockUtils2.isEmptyString(egCode)) return false;
        HashMap<String, Boolean> map = AppUtils.dialogFlags;
        if (null == map || 0 == map.size()) return false;
        if (map.containsKey(egCode)) {
            // The stored Boolean is unboxed here. Values written through setTemplateFlag come from
            // a primitive, so they are never null.
            return map.get(egCode);
        }
        return false;
    }

    /**
     * Ignores empty codes. Otherwise it stores ready under the code and overwrites any earlier
     * value for it.
     */
    public static void setTemplateFlag(String egCode, boolean ready) {
        if (StockUtils2.isEmptyString(egCode)) return;
        HashMap<String, Boolean> map = AppUtils.dialogFlags;
        if (null == map) {
            // The map is created lazily, with initial capacity 16, the first time a flag is set.
            map = new HashMap<>(16);
        }
        map.put(egCode, ready);
        // Writing the map back makes a freshly created map the shared one. When the map already
        // existed, this reassigns the same instance.
        AppUtils.dialogFlags = map;
    }

}
