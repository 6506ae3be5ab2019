/*
 * Robolectric tests that open TemplatePageFragment inside small host activities, run the main
 * looper until the page's data has come back from the StandIn server, then force a tall layout and
 * inspect the resulting view tree. The helpers work as one chain: openPage attaches the fragment
 * synchronously, until polls a condition while idling the looper, layOut measures twice at 720 by
 * 16000 px, and find and collectTexts walk the hierarchy depth-first. Router taps are checked
 * through the postcard that RouterNavigator records. Single element groups are built from inline
 * JSON by showGroup without loading a page.
 */
package com.jd.jr.stock.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.jd.jr.stock.core.chart.MarkViewLineChart;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.market.ui.activity.MarketIndexActivity;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.group.IconsViewPagerElementGroup;
import com.jd.jr.stock.template.group.RankingListCardElementGroupNew;
import com.jd.jr.stock.template.group.StrategyCardElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketHSChartElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceIconMenuHoriGroup;
import com.jd.jr.stock.template.view.StockRiseFallView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.element.adapter.ViewPagerAdapter;
import app.element.card.RankingListElement;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;
import app.market.collapse.TemplatePageFragment;
import app.prefs.StockUtils2;
import app.stat.report.RouterNavigator;
import app.start.AppStart;
import app.start.ShadowDexListing;
import app.start.Touch;
import app.stock.optional.StockOptionalService;
import app.util.AppConfig;
import com.selroza.stock.utils.StockUtils;
import standin.StandIn;

/** A template page (getConfigurationByPageId): its floors build the market's element groups, each showing its data. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePageTest {
    /** Its own host, so the progress dialog that the app keeps per activity class stays with this test. */
    public static class Host extends AppCompatActivity {
    }

    /** The icon page's own host, for the same reason. */
    public static class IconsHost extends AppCompatActivity {
    }

    /** The ranking page's own host, for the same reason. */
    public static class RankingHost extends AppCompatActivity {
    }

    @BeforeClass
    public static void startStandIn() {
        // Runs once before any test in the class, so every page load below has StandIn answering
        // before the first fragment starts its requests.
        StandIn.server();
        // Set as a JVM-wide property before any page opens, so code that reads stock.hashKey finds
        // a value in every test.
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void pageShowsEveryGroupWithItsData() throws Exception {
        TemplatePageFragment fragment = openPage();
        // Polls at most 200 times, 50 ms apart, about 10 s in all; each idle() runs queued
        // main-thread work such as response callbacks. The loop ends once a chart exists and holds
        // data. If it times out, chart may still be null and the chart assertions below fail with
        // a NullPointerException rather than an assertion message.
        MarkViewLineChart chart = null;
        for (int i = 0; i < 200 && (chart == null || chart.getData() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chart = find(fragment.recyclerView, MarkViewLineChart.class);
        }

        // The later floors come into view as a person scrolls; here the list is given room for all.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // One measure-and-layout pass only; the layOut helper below does two passes at 16000 px.
        fragment.recyclerView.layout(0, 0, 720, 8000);
        List<String> texts = new ArrayList<>();
        // collectTexts keeps a TextView only if isShown() is true, so a text counts only when the
        // view and each of its ancestors are visible and attached to a window.
        collectTexts(fragment.recyclerView, texts);
        // Each string must match a TextView's whole text, so a value formatted differently, such
        // as 25.6% instead of +25.60%, is reported missing.
        for (String shown : new String[]{"稳健投资", "趋势计划", "价值VIP室", "早盘直播", "老张", "1234.56", "+25.60%",
                "停牌5家", "涨幅榜", "浦发银行", "贵州茅台", "热度98", "价值猎手", "12.50%", "人气牛人榜"}) {
            // The failure message carries the whole collected list, so a miss shows what was drawn
            // instead.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Three x values means the line chart was given three points from the loaded data.
        assertEquals(3, chart.getData().getXValCount());
        MarketHSChartElementGroup bars = find(fragment.recyclerView, MarketHSChartElementGroup.class);
        assertEquals(3, bars.barChart.getData().getXValCount());
        MarketPlaceIconMenuHoriGroup icons = find(fragment.recyclerView, MarketPlaceIconMenuHoriGroup.class);
        // find returns the first RecyclerView in the icon group's subtree, depth-first, and two
        // laid-out children means both menu entries got a row.
        assertEquals(2, find(icons, RecyclerView.class).getChildCount());
        // Confirms the page configuration was requested through the /getConfigurationByPageId
        // path.
        assertNotNull(StandIn.received("/getConfigurationByPageId"));
    }

    @Test
    public void eachGroupsEntryOpensWhatItStandsFor() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        TemplatePageFragment fragment = openPage();
        RecyclerView page = fragment.recyclerView;
        // Waits only for the strategy group; the other floors are expected to have arrived by
        // then.
        until(() -> find(page, StrategyCardElementGroup.class) != null);
        layOut(page);

        // The strategy cards stand side by side in a list as wide as the page.
        RecyclerView strategies = find(find(page, StrategyCardElementGroup.class), RecyclerView.class);
        // 720 is the width layOut forces on the page, so an inner list of exactly 720 spans the
        // full page.
        assertEquals(720, strategies.getWidth());
        // AppStart.find looks the card up by its visible text.
        View card = AppStart.find(strategies, "成长先锋");
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);

        // Each call clears the router's last postcard, taps the entry with that text and compares
        // the recorded path. Several entries share a path: a stock, an index and a second stock
        // all lead to stock_detail, and both AH entries lead to ahlist.
        opens(page, "AH股", "/jdRouterGroupMarket/ahlist");
        opens(page, "港股排行", "/jdRouterGroupMarket/hk_rank");
        opens(page, "美股ETF", "/jdRouterGroupMarket/gomoreetf");
        opens(page, "招商银行", "/jdRouterGroupMarket/stock_detail");
        opens(page, "模拟炒股大赛", "/jdRouterGroupMarket/gobklist");
        opens(page, "新能源话题", "/jdRouterGroupCommunity/topic_detail");
        opens(page, "上证指数", "/jdRouterGroupMarket/stock_detail");
        opens(page, "中国平安", "/jdRouterGroupMarket/stock_detail");
        opens(page, "更多AH股", "/jdRouterGroupMarket/ahlist");
    }

    @Test
    public void aRankingWhoseListsHaveNoNamesStillShowsItsCard() throws Exception {
        // Page p3 is opened in RankingHost, so a loading dialog left by the other hosts cannot
        // touch this test.
        TemplatePageFragment fragment = openPage("p3", RankingHost.class);
        // currentPage being set is taken as the sign that the page data has arrived.
        until(() -> fragment.currentPage != null);
        layOut(fragment.recyclerView);

        // If the ranking group is missing, the outer find returns null and the inner find(null,
        // ...) also returns null, because isInstance and instanceof are both false for null, so
        // the assertion fails cleanly instead of throwing.
        assertNotNull(find(find(fragment.recyclerView, RankingListCardElementGroupNew.class), RankingListElement.class));
    }

    @Test
    public void theMarketPagesFloorsFillItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Called before onAppInit here and in the failing-channel test, the two tests that go
        // through the full market screen.
        ShadowDexListing.newProcess();
        StockUtils.onAppInit(app, "u1"); // the stock part starts (ARouter with it)
        // jumpMarketPage is started from a bare Activity only so that it records an intent; that
        // intent is picked up next.
        StockUtils.jumpMarketPage(Robolectric.buildActivity(Activity.class).setup().get());
        // The intent jumpMarketPage recorded is replayed to build MarketIndexActivity, so the
        // screen opens with whatever extras the app itself put there.
        MarketIndexActivity market = Robolectric.buildActivity(MarketIndexActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TemplatePageFragment page = null;
        // The page fragment sits two levels down, as a child of one of the activity's fragments.
        // The scan keeps the last TemplatePageFragment that has a view, and the loop ends once its
        // list has at least one row or after about 10 s.
        for (int i = 0; i < 200 && (page == null || page.recyclerView.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment vessel : market.getSupportFragmentManager().getFragments()) {
                for (Fragment f : vessel.getChildFragmentManager().getFragments()) {
                    if (f instanceof TemplatePageFragment && f.getView() != null) {
                        page = (TemplatePageFragment) f;
                    }
                }
            }
        }

        // The floors' list takes the whole of its page, which takes the screen below the title and tabs.
        assertTrue(page.recyclerView.getChildCount() > 0);
        // Equal heights mean the list fills its fragment's view rather than wrapping its rows.
        assertEquals(page.getView().getHeight(), page.recyclerView.getHeight());
        View content = market.findViewById(android.R.id.content);
        // Integer half of the content height: with content 1000 px high, a page of 501 px passes
        // and 500 px fails.
        assertTrue(page.getView().getHeight() + " of " + content.getHeight(), page.getView().getHeight() > content.getHeight() / 2);
        // Finishing the activity lets its lifecycle run to the end before the next test starts.
        market.finish();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void iconGroupsShowEachIconAtItsSize() throws Exception {
        // Page p2 is opened in IconsHost, so the loading dialog checked below belongs to this
        // test's own host.
        TemplatePageFragment fragment = openPage("p2", IconsHost.class);
        // Until the groups stand and the page's loading dialog is gone.
        until(() -> find(fragment.recyclerView, IconsViewPagerElementGroup.class) != null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        // Laid out only after the dialog is gone, so the measured rows reflect the loaded data.
        layOut(fragment.recyclerView);

        // An entry without a picture keeps its place in the row.
        MarketPlaceIconMenuHoriGroup icons = find(fragment.recyclerView, MarketPlaceIconMenuHoriGroup.class);
        assertEquals(2, find(icons, RecyclerView.class).getChildCount());
        // Navigation icons are 25dp: 50 px on this screen.
        View icon = find(fragment.recyclerView, IconsViewPagerElementGroup.class).findViewById(R.id.iv_icons);
        // Reads the height asked for in the layout params, not the measured height, and
        // findViewById returns the first iv_icons in the group.
        assertEquals(50, icon.getLayoutParams().height);
    }

    @Test
    public void aRefreshKeepsEachGroupWithItsOwnData() throws Exception {
        // The same p2 page and host as the icon test, so the first load shows the icons floor
        // before the refresh.
        TemplatePageFragment fragment = openPage("p2", IconsHost.class);
        until(() -> fragment.currentPage != null);
        layOut(fragment.recyclerView);

        // A pull to refresh loads the page again; the floor whose first group this app doesn't know
        // keeps its own stocks.
        Object shown = fragment.currentPage;
        // until below compares references, so the wait ends only when loadPageData installs a new
        // page object, not when the old one is changed in place.
        fragment.loadPageData(false);
        until(() -> fragment.currentPage != shown);
        layOut(fragment.recyclerView);
        List<String> texts = new ArrayList<>();
        collectTexts(fragment.recyclerView, texts);
        // Both conditions must hold: the refreshed stock is shown and the earlier one is gone, so
        // a floor that kept its old rows fails.
        assertTrue(texts.toString(), texts.contains("工商银行") && !texts.contains("招商银行"));
    }

    /** A market page whose channel the channel list doesn't hold. */
    public static class UnknownChannel extends MarketIndexActivity {
        /**
         * Returning an id the channel list does not hold makes the channel load fail.
         */
        @Override
        public String getChannelId() {
            return "no_such_channel";
        }
    }

    @Test
    public void aChannelThatFailsShowsTheEmptyViewToReload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDexListing.newProcess();
        StockUtils.onAppInit(app, "u1"); // the stock part starts (ARouter with it)
        StockUtils.jumpMarketPage(Robolectric.buildActivity(Activity.class).setup().get());
        // setClass retargets the intent jumpMarketPage started to this subclass, so the screen
        // gets the app's own extras but runs with the unknown channel id.
        UnknownChannel market = Robolectric.buildActivity(UnknownChannel.class,
                shadowOf(app).getNextStartedActivity().setClass(app, UnknownChannel.class)).setup().get();
        // The empty view is looked up before the wait; until then polls whether it has become
        // shown.
        View empty = market.findViewById(com.jd.jr.stock.template.R.id.rl_empty_layout);
        until(() -> empty.isShown());

        assertTrue(empty.isShown());
        // The main layout is hidden entirely (GONE), so only the empty view can take the screen.
        assertEquals(View.GONE, market.mainLayout.getVisibility());
        market.finish();
    }

    @Test
    public void aTappedTabStandsOutFromTheOthers() {
        // Gson parses a String leniently, so the single-quoted and unquoted JSON here is accepted.
        ElementGroupView tabs = showGroup("{egCode:'template_button',data:[{title:'涨幅榜',plateType:'1',type:'1',column:'1'},"
                + "{title:'跌幅榜',plateType:'1',type:'2',column:'1'}]}");
        View rising = AppStart.find(tabs, "涨幅榜");
        View falling = AppStart.find(tabs, "跌幅榜");
        // Touch.tap is handed the group and the view to tap inside it.
        Touch.tap(tabs, falling);
        layOut(tabs);

        // Compares the resource ids the two backgrounds were inflated from; the ids must differ
        // once the falling tab has been tapped.
        assertNotEquals(shadowOf(rising.getBackground()).getCreatedFromResId(),
                shadowOf(falling.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theEyeShowsASignedInUsersAmountsInsteadOfOpeningTheLogin() {
        // The login flag goes into the shared AppConfig cache, so the group reads the user as
        // signed in.
        AppConfig.cache.encode("user_is_login", true);
        StockUtils2.jumpService = new StockOptionalService();
        ElementGroupView assets = showGroup("{egCode:'template_squaretwo',data:[{title:'总资产',subTitle:'+1.20'}]}");
        // The status is read before the tap, so the test holds whether amounts start shown or
        // hidden.
        boolean shown = StockUtils2.getAssetsStatus();
        Touch.tap(assets, assets.findViewById(R.id.iv_eyes));
        layOut(assets);

        List<String> texts = new ArrayList<>();
        collectTexts(assets, texts);
        // The flag is removed before the assertions, so a failing assertion does not leave a
        // signed-in user for later tests.
        AppConfig.cache.remove("user_is_login");
        assertEquals(!shown, StockUtils2.getAssetsStatus());
        // If amounts were shown before the tap, they are masked after it and "****" appears;
        // otherwise the tap reveals "+1.20".
        assertTrue(texts.toString(), texts.contains(shown ? "****" : "+1.20"));
        // No activity was started, so the tap did not lead to a login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCardPagerKeepsItsPagesHeightOnItsLastPage() {
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        // Auto height makes the pager size itself from its pages instead of taking the size it is
        // handed.
        CustomViewPager pager = new CustomViewPager(activity, null);
        pager.setAutoCalculateHeight(true);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new View(activity));
            // Each page asks for at least 100 px, the height the pager should keep.
            pages.get(i).setMinimumHeight(100);
        }
        activity.setContentView(pager);
        pager.setAdapter(new ViewPagerAdapter(pages));
        layOut(pager);
        // false switches straight to the last page (index 2) without a smooth scroll.
        pager.setCurrentItem(2, false);
        layOut(pager);

        // layOut hands the pager an EXACTLY 16000 px height, so 100 can only come from the pager
        // sizing itself to its current page.
        assertEquals(100, pager.getMeasuredHeight());
    }

    @Test
    public void aRiseFallBarLeftToWrapItsContentTakesItsOwnSize() {
        StockRiseFallView bar = new StockRiseFallView(RuntimeEnvironment.getApplication(), null);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both AT_MOST bounds, 720 and 500, are larger than the expected size, so 400 by 20 is the
        // bar's own wrap-content size and not a clamp.
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));

        assertEquals(400, bar.getMeasuredWidth());
        assertEquals(20, bar.getMeasuredHeight());
    }

    @Test
    public void aRiseFallBarWhereEveryStockFellIsAllGreen() {
        ElementGroupView scale = showGroup("{egCode:'ss_template_scale',data:['0','0','5'],dataSource:[{}]}");
        // A Canvas with no bitmap; Robolectric's ShadowCanvas records what is drawn on it, so the
        // bar's drawing can be checked.
        Canvas canvas = new Canvas();
        scale.findViewById(R.id.rise_fall_view).draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly one path was drawn, and its paint is the green color from resources.
        assertEquals(1, drawn.getPathPaintHistoryCount());
        assertEquals(scale.getContext().getColor(R.color.shhxj_color_green), drawn.getDrawnPathPaint(0).getColor());
    }

    /** One element group built from its JSON, on a screen of its own. */
    private static ElementGroupView showGroup(String json) {
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        // The group type is chosen from the egCode in the JSON by ElementGroupFactory.
        ElementGroupView group = ElementGroupFactory.createElementGroup(activity, new Gson().fromJson(json, ElementGroupBean.class));
        // Set as content so the group is attached to a window; isShown, used by collectTexts,
        // needs that.
        activity.setContentView(group);
        layOut(group);
        return group;
    }

    /** A tap on the entry showing this text leads the router to this page. */
    private static void opens(View page, String text, String path) {
        layOut(page);
        // Cleared first, so a tap that navigates nowhere leaves null and is not confused with an
        // earlier tap's postcard.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(page, AppStart.find(page, text));
        Postcard postcard = RouterNavigator.getInstance().postcard;
        // The tapped text is the assertion message, so a failing entry names itself; a null
        // postcard is compared as a null path.
        assertEquals(text, path, postcard == null ? null : postcard.getPath());
    }

    /**
     * The later floors come into view as a person scrolls; here the list is given room for all, twice, so
     * the lists inside the floors lay out what they were handed at the first pass.
     */
    private static void layOut(View page) {
        // Both dimensions are EXACTLY, so the page gets 720 by 16000 px whatever it asks for.
        for (int pass = 0; pass < 2; pass++) {
            page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(16000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 720, 16000);
        }
    }

    /** Runs the main thread, waiting for the app's requests, until done or 10 s. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms is the 10 s limit; on timeout it returns quietly, so each caller's
        // later assertions are what fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TemplatePageFragment openPage() {
        // Page p1 in the plain Host is the default page for the tests that need the full set of
        // floors.
        return openPage("p1", Host.class);
    }

    private static TemplatePageFragment openPage(String pageId, Class<? extends AppCompatActivity> host) {
        Bundle args = new Bundle();
        // The fragment reads its page id from the "pageId" argument.
        args.putString("pageId", pageId);
        TemplatePageFragment fragment = new TemplatePageFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(host).setup().get();
        // commitNow attaches the fragment to the activity's content frame before returning, so
        // recyclerView exists once openPage returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Depth-first and pre-order, the view itself included: the first match found wins and later
     * matches are never seen. Returns null when nothing matches or the view is null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order walk that adds texts in tree order; a hidden TextView is skipped, but its children
     * would still be visited.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
