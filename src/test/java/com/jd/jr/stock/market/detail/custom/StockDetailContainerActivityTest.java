/*
 * Opens the stock detail container through the key_skip_param JSON, whose p.array lists stocks and
 * p.index picks one. open builds and sets up the activity; page idles the looper and takes the
 * StockDetailFragment the adapter keeps under the code SH-600000. Most tests then wait for
 * responses from the StandIn server, either in bounded sleep-and-idle loops or with Host.await,
 * and check both the recorded requests and the drawn or laid-out views. Recursive helpers walk the
 * view tree for a text, the shown K-line, every chart and the search button. drawnInTheirPanes
 * intercepts canvas calls to check candle geometry. forgetHostDialog resets shared static state
 * after each test.
 */
package com.jd.jr.stock.market.detail.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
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
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.github.mikephil.jdstock.charts.Chart;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.mp.CombineChartLayout;
import com.jd.jr.stock.market.chart.view.KChartView;
import com.jd.jr.stock.market.detail.bean.KLineBean;
import com.jd.jr.stock.market.chart.ui.activity.StockChartLandscapeActivity;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.selroza.stock.utils.StockUtils;
import app.chart.draw.BollDraw;
import com.jd.jt2.app.activities.NoActionBarWebContainer;

import app.chart.draw.CandleDraw2;
import app.market.detail.offer.SearchClickListener;
import app.prefs.SharedPrefs;
import app.stat.report.RouterNavigator;
import app.market.detail.usstock.fragment.USStockFundFragment;
import app.start.Host;
import app.start.Touch;
import app.stock.hk.news.HKStockNoticeFragment;
import app.prefs.StockUtils2;
import app.start.Activities;
import app.stock.detail.page.DetailRefreshListener;
import app.stock.detail.page.StockDetailFragment;
import app.stock.optional.StockOptionalService;
import app.ui.titlebar.TitleBarImageButton;
import app.ui.widget.RightSelectDialog;
import market.composition.list.CompositionFragment;
import standin.StandIn;
import standin.StandInServer;
import stock.detail.extra.news.NewsListFragment;

/** The stock detail page as the router opens it (key stock_detail, pageParams array/index). */
@RunWith(RobolectricTestRunner.class)
public class StockDetailContainerActivityTest {
    /** The page's activity is never destroyed: its loading dialog, kept by screen name, goes with the test. */
    @After
    public void forgetHostDialog() {
        // dismissListeners is a static collection; clearing it keeps entries registered by this
        // test's page out of the next test.
        app.util2.MessageHelper.dismissListeners.clear();
        // Closes the activities this test left open.
        Activities.closeAll();
        // The landscape's back keeps its chart tab in SharedPrefs, which holds the first application's
        // preferences for the whole run: a later test's detail would open on that tab.
        SharedPrefs.instance = null;
    }

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    private static StockDetailContainerActivity open(String skipParam) {
        // setup() drives the activity from create through resume and makes its window visible, so
        // its views are attached when it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailContainerActivity.class);
        intent.putExtra("key_skip_param", skipParam);
        return Robolectric.buildActivity(StockDetailContainerActivity.class, intent).setup().get();
    }

    private static StockDetailFragment page(StockDetailContainerActivity activity) {
        // Idles first so the fragments the pager adds are present. The lookup key is SH-600000, so
        // this helper suits only tests for that stock; the first test passes SH600000 without a
        // dash and still finds it under this key.
        shadowOf(Looper.getMainLooper()).idle();
        return (StockDetailFragment) activity.adapter.fragments.get("SH-600000");
    }

    @Test
    public void aCodeWithoutInfoIsFetchedAndThePageIsBuilt() throws Exception {
        // The array holds a bare code with no info, so the page must ask /secInfos/query for it,
        // as checked below.
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH600000']]\",\"index\":0}}");
        StockDetailFragment page = page(activity);
        // Up to 400 rounds of 50 ms, until emptyView exists and stockInfo's mainType reads GP.
        for (int i = 0; i < 400 && (page.emptyView == null || !"GP".equals(page.stockInfo.getString("mainType"))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String query = StandIn.received("/secInfos/query").query;
        assertTrue(query, query.contains("uCodes=SH-600000"));
        assertEquals("Bank A", page.stockInfo.getString("name"));
        assertEquals(View.GONE, page.emptyView.getVisibility());
        // The chart and the tabs get the page's code: the minute chart asks for it, and the page stays open.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        String minute = StandIn.received("/minute/query").query;
        assertTrue(minute, minute.contains("SH-600000"));
        assertFalse(activity.isFinishing());
        // The title names the stock from the quote, and the chart and the F10 pager get room.
        assertEquals("Bank A(600000)", page.header.mainTitleText.getText().toString());
        assertTrue(page.rootView.findViewById(R.id.chartStockTabLayout).getHeight() > 0);
        assertTrue(page.rootView.findViewById(R.id.view_pager).getHeight() > 0);
        // The F10 tabs 公告, 简况 and 财务 show their rows.
        View pager = page.rootView.findViewById(R.id.view_pager);
        assertTrue(hasText(pager, "Bank A annual report"));
        assertTrue(hasText(pager, "Bank A"));
        assertTrue(hasText(pager, "8.5%"));
        // 简况 lists the stock's boards under 所属板块. Scrolled through, 简况 and 财务 draw every chart row
        // from its data: 主营构成's two slices, 股东人数's, 净利润's and 营业总收入's bars, 每股收益's line.
        View boards = pager.findViewById(R.id.rlvLayout);
        assertTrue(boards.getHeight() > 0);
        assertTrue(hasText(boards, "银行"));
        Set<String> drawn = new HashSet<>();
        // Two scroll containers, each two levels above a known view: the board list and the line
        // chart. Each is drawn and then scrolled down by half its height, 20 times, so rows that
        // start off screen get laid out and recorded.
        for (View list : new View[]{(View) boards.getParent().getParent(), (View) pager.findViewById(R.id.lineChart).getParent().getParent()}) {
            for (int step = 0; step < 20; step++) {
                drawCharts(list, drawn);
                list.scrollBy(0, list.getHeight() / 2);
            }
        }
        // For example, a pie that drew two slice paths, no rects and no text is recorded as
        // "PieChart paths=2 rects=0 ".
        assertTrue(drawn.toString(), drawn.contains("PieChart paths=2 rects=0 "));
        assertTrue(drawn.toString(), drawn.contains("LineChart paths=1 rects=0 2023|12/31|2024|12/31|2025|09/30|0|1|2|"));
        // Each axis label, wrapped in bars, must appear in some CombinedChart entry that drew one
        // path and three rects.
        for (String axis : new String[]{"|16.00万|", "|480.0|", "|1760.0|"}) {
            assertTrue(drawn + axis, drawn.stream().anyMatch(d -> d.startsWith("CombinedChart paths=1 rects=3 ") && d.contains(axis)));
        }
    }

    @Test
    public void theDayAndFiveMinuteKLinesDrawTheirRows() throws Exception {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000']]\",\"index\":0}}");
        StockDetailFragment page = page(activity);
        StockChartTabLayout tabs = page.rootView.findViewById(R.id.chartStockTabLayout);
        View screen = activity.getWindow().getDecorView();
        // A positive tab count means the layout has built its tab items and titled can find 日K.
        Host.await(() -> tabs.getTabCount() > 0);
        Touch.tap(screen, titled(tabs.getTabItemList(), "日K"));
        // 日K's chart counts as loaded once the shown CombineChartLayout's adapter holds five rows.
        Host.await(() -> shownKLine(tabs) != null && shownKLine(tabs).adapter.items.size() == 5);
        Set<String> drawn = new HashSet<>();
        drawCharts(shownKLine(tabs), drawn);
        drawnInTheirPanes(shownKLine(tabs));
        // 分钟 opens its periods; 5分钟 asks kline/mk/query, whose rows hold volumePh (the day's don't).
        Touch.tap(screen, titled(tabs.getTabItemList(), "分钟"));
        // The period list is the listView of the latest popup window. Child 1 is the 5分钟 entry,
        // per the comment above.
        View periods = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        Touch.tap(periods, ((ViewGroup) periods).getChildAt(1));
        Host.await(() -> shownKLine(tabs).adapter.items.size() == 6);
        drawCharts(shownKLine(tabs), drawn);
        drawnInTheirPanes(shownKLine(tabs));
        // The day chart's entry has five rects for its five rows and the five-minute chart's has
        // six. Each must begin with the text values given, in that order.
        assertTrue(drawn.toString(), drawn.stream().anyMatch(d -> d.startsWith("KChartView paths=0 rects=5 10.55|9.85|")));
        assertTrue(drawn.toString(), drawn.stream().anyMatch(d -> d.startsWith("KChartView paths=0 rects=6 20.65|19.90|")));
    }

    /** 日K's restore word lists its three choices in order, then 取消; the second picked becomes the word. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theRestoreWordListsItsChoicesInOrder() throws Exception {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000']]\",\"index\":0}}");
        StockChartTabLayout tabs = page(activity).rootView.findViewById(R.id.chartStockTabLayout);
        Host.await(() -> tabs.getTabCount() > 0);
        Touch.tap(activity.getWindow().getDecorView(), titled(tabs.getTabItemList(), "日K"));
        Host.await(() -> shownKLine(tabs) != null && shownKLine(tabs).adapter.items.size() == 5);
        View k = shownKLine(tabs);
        // Climbs the parents of the K-line layout until one of them contains the restore word.
        while (k.findViewById(R.id.candleRightText) == null) {
            k = (View) k.getParent();
        }
        TextView word = k.findViewById(R.id.candleRightText);
        Touch.tap(activity.getWindow().getDecorView(), word);
        // Takes the first shown dialog that is a RightSelectDialog.
        RightSelectDialog dialog = (RightSelectDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RightSelectDialog).findFirst().get();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < dialog.itemLayout.getChildCount(); i++) {
            rows.add(((TextView) dialog.itemLayout.getChildAt(i)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("前复权", "后复权", "不复权", "取消"), rows);
        // Child 1 is 后复权, the second choice; after the tap the word must read it.
        Touch.tap(dialog.getWindow().getDecorView(), dialog.itemLayout.getChildAt(1));
        assertEquals("后复权", word.getText().toString());
    }

    /** A window of one bar scales the lower pane to that bar's volume, from 0. */
    @Test
    public void aLoneKLineBarScalesTheLowerPane() throws Exception {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000']]\",\"index\":0}}");
        StockChartTabLayout tabs = page(activity).rootView.findViewById(R.id.chartStockTabLayout);
        Host.await(() -> tabs.getTabCount() > 0);
        Touch.tap(activity.getWindow().getDecorView(), titled(tabs.getTabItemList(), "日K"));
        Host.await(() -> shownKLine(tabs) != null && shownKLine(tabs).adapter.items.size() == 5);
        CombineChartLayout layout = shownKLine(tabs);
        KLineBean lone = layout.adapter.items.get(4);
        // A one-element list makes the window a single bar. Drawing onto a bitmap-backed canvas
        // then computes the chart attributes read below.
        layout.setData(java.util.Collections.singletonList(lone));
        layout.chartView.draw(new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888)));
        // Both bounds are compared within 0.01: the upper bound must equal the bar's getSt value
        // and the lower bound 0.
        assertEquals(lone.getSt(), layout.chartView.getChartAttr().upperBound, 0.01f);
        assertEquals(0f, layout.chartView.getChartAttr().lowerBound, 0.01f);
    }

    @Test
    public void aLandscapeGivenNoStocksCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockChartLandscapeActivity.class);
        // With an empty stock array "[]" the landscape must finish on its own, once setup and one
        // idle are done.
        intent.putExtra("detail_basedatas", "[]");
        StockChartLandscapeActivity landscape = Activities.keep(Robolectric.buildActivity(StockChartLandscapeActivity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landscape.isFinishing());
    }

    /** Each candle's body runs from its open to its close on one price scale inside the price pane (contentRect); each
     *  volume bar rises from the lower pane's (fullRect's) bottom inside it, taller for a larger volume. */
    private static void drawnInTheirPanes(CombineChartLayout layout) {
        // The view is drawn once onto a bitmap canvas whose drawRect and drawLine are overridden,
        // so every call is recorded and nothing is painted.
        KChartView view = layout.chartView;
        // What each paint drew, rects and lines apart, as a phone's canvas is handed them.
        Map<Paint, List<RectF>> rects = new IdentityHashMap<>(), lines = new IdentityHashMap<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // IdentityHashMap keys on the Paint object itself, so two distinct paints that
                // compare equal still keep separate lists.
                rects.computeIfAbsent(paint, p -> new ArrayList<>()).add(new RectF(left, top, right, bottom));
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Lines are stored as RectF with the start point in left/top and the end point in
                // right/bottom, so a vertical line has left == right.
                lines.computeIfAbsent(paint, p -> new ArrayList<>()).add(new RectF(startX, startY, stopX, stopY));
            }
        });
        Rect price = view.getChartAttr().contentRect, lower = view.getChartAttr().fullRect;
        List<KLineBean> rows = layout.adapter.items;
        // The bodies are the rects drawn with chartDraw's risePaint. Their count equals the row
        // count only because every row here rises.
        List<RectF> bodies = rects.getOrDefault(view.chartDraw.risePaint, new ArrayList<>());
        assertEquals(rows.size(), bodies.size());
        float firstHigh = Math.max(rows.get(0).getOpenPrice(), rows.get(0).getClosePrice());
        // Pixels per price unit, from the first body's height over its open-to-close distance. For
        // example, a 40 px body for open 10.0 and close 10.4 gives 100. It must exceed 1, so the
        // position checks below are not met trivially by flat bodies.
        float perUnit = bodies.get(0).height() / Math.abs(rows.get(0).getClosePrice() - rows.get(0).getOpenPrice());
        assertTrue(bodies.get(0).toString(), perUnit > 1);
        for (int i = 0; i < rows.size(); i++) {
            RectF body = bodies.get(i);
            float high = Math.max(rows.get(i).getOpenPrice(), rows.get(i).getClosePrice());
            float low = Math.min(rows.get(i).getOpenPrice(), rows.get(i).getClosePrice());
            assertTrue(body + " in " + price, price.top <= body.top && body.bottom <= price.bottom);
            // Every body is placed relative to the first on one scale. A row whose higher end is
            // 0.2 below the first's must sit 0.2 × perUnit lower, within 1 px, and its bottom is
            // set the same way from its lower end.
            assertEquals(bodies.get(0).top + (firstHigh - high) * perUnit, body.top, 1);
            assertEquals(bodies.get(0).top + (firstHigh - low) * perUnit, body.bottom, 1);
        }
        // Every row rises: a solid body in risePaint (above), and a volume bar outlined by two sides, its base and top.
        float lastTop = lower.bottom;
        int sides = 0;
        for (RectF line : lines.getOrDefault(((CandleDraw2) view.bottomChartDraw).risePaint, new ArrayList<>())) {
            // Only vertical lines are counted as sides; horizontal base and top lines are skipped.
            if (line.left == line.right) {
                sides++;
                // Every side ends 1.5 px above the lower pane's bottom.
                assertEquals(lower.bottom - 1.5f, line.bottom, 0.01f);
                assertTrue(line + " in " + lower, lower.top <= line.top && line.top <= lastTop);
                lastTop = line.top;
            }
        }
        // Two sides per row, so five rows must give ten.
        assertEquals(2 * rows.size(), sides);
        // The last top must be strictly above the base line, so at least one bar has a real
        // height.
        assertTrue(lastTop + " in " + lower, lastTop < lower.bottom - 1.5f);
    }

    private static View titled(java.util.List<StockChartTabLayout.TabItemHolder> tabs, String title) {
        // Returns the title view of the first tab whose title equals the text. get() throws
        // NoSuchElementException when no tab matches.
        return tabs.stream().filter(tab -> title.equals(tab.titleView.getText().toString())).findFirst().get().titleView;
    }

    /** The K-line chart the chart tabs show now (each K tab keeps its own). */
    private static CombineChartLayout shownKLine(View view) {
        // isShown is true only when this view and all its ancestors are visible and attached, so
        // the charts kept by hidden K tabs are skipped. The search is depth-first and the first
        // match wins.
        if (view instanceof CombineChartLayout && view.isShown()) {
            return (CombineChartLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CombineChartLayout found = shownKLine(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What each chart laid out under the view draws: its paths (lines, slices), rects (bars) and texts. */
    private static void drawCharts(View view, Set<String> drawn) {
        // Charts with zero height are skipped, but a chart that is a ViewGroup is still searched
        // further. Each chart is drawn on a fresh canvas, so the shadow's history holds only that
        // chart's calls.
        if ((view instanceof Chart || view instanceof KChartView) && view.getHeight() > 0) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
            view.draw(canvas);
            ShadowCanvas shadow = shadowOf(canvas);
            StringBuilder texts = new StringBuilder();
            for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
                texts.append(shadow.getDrawnTextEvent(i).text).append('|');
            }
            // The entry is the class name, the path and rect counts, then each drawn text followed
            // by a bar. The set drops identical entries.
            drawn.add(view.getClass().getSimpleName() + " paths=" + shadow.getPathPaintHistoryCount() + " rects=" + shadow.getRectPaintHistoryCount() + " " + texts);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawCharts(((ViewGroup) view).getChildAt(i), drawn);
        }
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    public void theLandscapeButtonShowsTheStocksChartsAndBackReturns() throws Exception {
        StockDetailContainerActivity detail = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000']]\",\"index\":0}}");
        StockDetailFragment page = page(detail);
        // A fixed 3 s wait (60 × 50 ms) before the landscape button is tapped.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        page.rootView.findViewById(R.id.iv_landscape).performClick();
        // Marks how many requests were recorded so far, so only those made after the landscape
        // opens are read below.
        int before = StandIn.server().received().size();
        // Robolectric only records the intent the detail started for a result, so the landscape
        // activity is built here from that intent.
        StockChartLandscapeActivity landscape = Activities.keep(Robolectric.buildActivity(StockChartLandscapeActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent)).setup().get();
        // Up to 200 rounds until chartManager is set.
        for (int i = 0; i < 200 && landscape.chartManager == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals("Bank A", landscape.stockInfoView.nameText.getText().toString());
        titled(landscape.tabLayout.getTabItemList(), "日K").performClick();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        String asked = "";
        // Joins path and query of each request after the mark, one per line, so the failure
        // message lists them all.
        for (StandInServer.Received r : StandIn.server().received().subList(before, StandIn.server().received().size())) {
            asked += r.path + "?" + r.query + "\n";
        }
        assertTrue(asked, asked.contains("/minute/query?uCode=SH-600000") && asked.contains("/kline/query?uCode=SH-600000"));
        View chart = landscape.chartManager.getCurrentFragment().getView();
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        // The page asks for landscape: the K-line takes the screen's height below the title, its
        // restore and indicator words beside it; a touch on BOLL, the lowest word, draws BOLL in the lower pane.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        View screen = landscape.getWindow().getDecorView();
        // The K-line layout must be taller than half the screen.
        assertTrue(chart.findViewById(R.id.kLayout).getHeight() > screen.getHeight() / 2);
        View boll = chart.findViewById(R.id.barBOLLText);
        // BOLL's bottom edge must lie within the screen, so the tap below can reach it.
        assertTrue(boll.getHeight() > 0 && Touch.top(boll) + boll.getHeight() <= screen.getHeight());
        Touch.tap(screen, boll);
        assertTrue(shownKLine(chart).getKChartView().bottomChartDraw instanceof BollDraw);
        // 分钟 shows its five periods whole, the last as high as the first; a touch on 15分钟 asks for it.
        Touch.tap(screen, titled(landscape.tabLayout.getTabItemList(), "分钟"));
        ViewGroup periods = shadowOf(landscape.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // The first and fifth period rows are equally tall, so the last one is not squeezed.
        assertEquals(periods.getChildAt(0).getHeight(), periods.getChildAt(4).getHeight());
        // Child 2 is 15分钟. The tap is dispatched from the list's parent.
        Touch.tap((View) periods.getParent(), periods.getChildAt(2));
        // Waits for any recorded request whose query contains type=15, then checks that it came
        // through /kline/mk/query.
        Host.await(() -> StandIn.server().received().stream().anyMatch(r -> r.query != null && r.query.contains("type=15")));
        assertTrue(StandIn.received("/kline/mk/query").query.contains("type=15"));
        // The close button sits in the title bar, in a finger's reach.
        Touch.tap(screen, landscape.closeButton);
        assertTrue(landscape.isFinishing());
        // Closing the landscape must leave the detail page running.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anHkAndAUsStockShowTheirOwnNames() throws Exception {
        // Each pair is a code and the expected title: the name, then the code without its market
        // prefix in parentheses. Every pass opens a new activity.
        for (String[] stock : new String[][]{{"HK-00700", "Tech HK(00700)"}, {"US-AAPL", "Fruit US(AAPL)"}}) {
            StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['" + stock[0] + "']]\",\"index\":0}}");
            shadowOf(Looper.getMainLooper()).idle();
            StockDetailFragment page = (StockDetailFragment) activity.adapter.fragments.get(stock[0]);
            // Up to 400 rounds, until the title reads the expected text.
            for (int i = 0; i < 400 && !stock[1].equals(page.header.mainTitleText.getText().toString()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
            assertEquals(stock[1], page.header.mainTitleText.getText().toString());
        }
    }

    @Test
    public void aUsFundsPositionsShowAGroupWithoutSubtitleAndEachTopHoldingOnceAfterARefresh() throws Exception {
        // This entry is an object in single-quoted JSON that already carries a name and mainType
        // 12, unlike the bare-code arrays.
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[{'code':'US-SPY','name':'Fund US','mainType':'12'}]\",\"index\":0}}");
        shadowOf(Looper.getMainLooper()).idle();
        StockDetailFragment page = (StockDetailFragment) activity.adapter.fragments.get("US-SPY");
        Host.await(() -> page.tabModule != null && page.tabModule.viewPager != null);
        // Selects the second tab, where the fund fragment lives.
        page.tabModule.viewPager.setCurrentItem(1);
        // The 行业分布 group has no subTitle; its pie shows all the same.
        USStockFundFragment fund = tab(activity, "US-SPY", USStockFundFragment.class, R.id.ll_us_stock_detail_pie);
        ViewGroup pies = fund.getView().findViewById(R.id.ll_us_stock_detail_pie);
        ViewGroup top = fund.getView().findViewById(R.id.rv_us_stock_detail_top_list);
        assertEquals(1, pies.getChildCount());
        assertTrue(hasText(pies, "行业分布"));
        // A pull to refresh binds the row again: the top holdings are listed once, not appended.
        new DetailRefreshListener(page).onRefresh();
        // Waits until /usstock/getETFPosition has been recorded twice, the first load and the
        // refresh.
        Host.await(() -> StandIn.server().received().stream().filter(r -> r.path.equals("/usstock/getETFPosition")).count() == 2);
        // Runs the host for 500 ms so the refresh's result can bind before the rows are counted.
        Host.run(java.time.Duration.ofMillis(500));
        // Two rows, one per holding; a second set added to the first would give four.
        assertEquals(2, top.getChildCount());
        assertTrue(hasText(top, "Fruit US") && hasText(top, "Soft US"));
    }

    private static boolean hasText(View view, String text) {
        // Matches only a TextView whose whole text equals the given text; the search goes
        // depth-first through children.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theTitleBarsArrowsStepThroughTheListedStocks() {
        // Two stocks are listed, so the arrow layouts apply.
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000'],['SZ-000001']]\",\"index\":0}}");
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.detailHelper.rightChangeLayout.getVisibility());
        // The right arrow's first child moves the pager to index 1; the left arrow's then moves it
        // back to 0.
        Touch.tap(bar, activity.detailHelper.rightChangeLayout.getChildAt(0));
        assertEquals(1, activity.pager.getCurrentItem());
        Touch.tap(bar, activity.detailHelper.leftChangeLayout.getChildAt(0));
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void anIndexShowsItsConstituentsUnderTheirSortHeader() throws Exception {
        // The entry names an index with mainType 11, so the page shows its constituents tab.
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[{'code':'SH-000001','name':'上证指数','mainType':'11'}]\",\"index\":0}}");
        CompositionFragment composition = tab(activity, "SH-000001", CompositionFragment.class, R.id.rlvData);
        ViewGroup rows = composition.getView().findViewById(R.id.rlvData);

        // The sort header and the constituents' rows get room under the chart, each row with its stock.
        assertTrue(composition.sortPriceView.getWidth() > 0 && composition.sortPriceView.getHeight() > 0);
        View first = rows.getChildAt(0);
        // The first row has a real height that is still smaller than the whole list's.
        assertTrue(first.getHeight() > 0 && first.getHeight() < rows.getHeight());
        assertTrue(hasText(first, "浦发银行"));
        assertTrue(hasText(first, "10.50"));
        // The constituent rank query must name the index code.
        assertTrue(StandIn.received("/mktHs/index/secRank").query.contains("SH-000001"));
    }

    @Test
    public void aHongKongStocksNoticeOpensItsDocument() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[{'code':'HK-00700','name':'腾讯控股','mainType':'10'}]\",\"index\":0}}");
        HKStockNoticeFragment notices = tab(activity, "HK-00700", HKStockNoticeFragment.class, R.id.tv_stock_detail_news_title);

        // Cleared so the assertions see only the postcard set by this tap.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(notices.recyclerView, notices.getView().findViewById(R.id.tv_stock_detail_news_title));
        // The tap routes to the file browse path, with a skip parameter naming the notice's pdf.
        assertEquals("/jdRouterGroupCore/file_browse", RouterNavigator.getInstance().postcard.getPath());
        assertTrue(RouterNavigator.getInstance().postcard.getExtras().getString("key_skip_param").contains("notice/n1.pdf"));
    }

    /** A pull to refresh asks 公告 for its first page again, not for the page after the one shown. */
    @Test
    public void aRefreshAsksTheNoticesFirstPageAgain() throws Exception {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000']]\",\"index\":0}}");
        StockDetailFragment page = page(activity);
        Host.await(() -> page.tabModule != null && page.tabModule.viewPager != null);
        page.tabModule.viewPager.setCurrentItem(1);
        tab(activity, "SH-600000", NewsListFragment.class, R.id.rv_stock_detail_list);
        // The number of article-flow requests before the refresh; the wait below needs one more.
        long asked = StandIn.server().received().stream().filter(r -> r.path.equals("/getSceneStockArticleFlowByKey")).count();

        new DetailRefreshListener(page).onRefresh();
        Host.await(() -> StandIn.server().received().stream().filter(r -> r.path.equals("/getSceneStockArticleFlowByKey")).count() > asked);
        String body = StandIn.received("/getSceneStockArticleFlowByKey").body;
        // The body must carry lastId as an empty string, the request for the first page.
        assertTrue(body, body.contains("\\\"lastId\\\":\\\"\\\""));
    }

    /** The stock page's tab of this type, once its view shows a view with this id laid out. */
    private static <T extends Fragment> T tab(StockDetailContainerActivity activity, String code, Class<T> type, int shown) throws Exception {
        // Up to 400 rounds, each of 50 ms sleep and 50 ms looper time. The page fragment is read
        // again each round because the adapter may not have made it yet. A fragment matches only
        // if it is of the type, its view holds the id at a positive height, and, when that view is
        // a ViewGroup, it has children.
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            StockDetailFragment page = (StockDetailFragment) activity.adapter.fragments.get(code);
            for (Fragment f : page == null ? new java.util.ArrayList<Fragment>() : page.getChildFragmentManager().getFragments()) {
                View view = f.getView() == null ? null : f.getView().findViewById(shown);
                if (type.isInstance(f) && view != null && view.getHeight() > 0
                        && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0)) {
                    return type.cast(f);
                }
            }
        }
        // After about 20 s without a match, throws AssertionError naming the type.
        throw new AssertionError("no " + type.getSimpleName() + " showing its rows");
    }

    @Test
    public void theTitleBarsSearchButtonOpensTheStockSearch() {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // as the app does after 同意
        StockUtils2.jumpService = new StockOptionalService(); // as MainActivity joins it
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH-600000']]\",\"index\":0}}");
        // findSearch returns the title bar button whose listener is a SearchClickListener.
        findSearch(activity.getWindow().getDecorView()).performClick();
        // The application's shadow records the next activity started, here the web container
        // opened with the search page url.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(NoActionBarWebContainer.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("/search.html"));
    }

    private static View findSearch(View view) {
        // Matches on the listener's type rather than on the view itself.
        if (view instanceof TitleBarImageButton && ((TitleBarImageButton) view).listener instanceof SearchClickListener) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findSearch(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anEntryWithoutMainTypeShowsTheErrorView() {
        // The entry has a code and a name but no mainType; emptyView is visible right after the
        // idle in page, with no wait.
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[{'code':'SH-600000','name':'x'}]\",\"index\":0}}");
        StockDetailFragment page = page(activity);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }

    @Test
    public void withoutAnArrayThePageCloses() {
        // Without an array the activity is already finishing when setup returns.
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"index\":0}}");
        assertTrue(activity.isFinishing());
    }
}
