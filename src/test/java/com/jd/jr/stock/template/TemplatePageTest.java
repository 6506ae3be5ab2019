package com.jd.jr.stock.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.core.chart.MarkViewLineChart;
import com.jd.jr.stock.template.group.marketplace.MarketHSChartElementGroup;
import com.jd.jr.stock.template.group.marketplace.MarketPlaceIconMenuHoriGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.market.collapse.TemplatePageFragment;
import standin.StandIn;

/** A template page (getConfigurationByPageId): its floors build the market's element groups, each showing its data. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePageTest {
    /** Its own host, so the progress dialog that the app keeps per activity class stays with this test. */
    public static class Host extends AppCompatActivity {
    }

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void pageShowsEveryGroupWithItsData() throws Exception {
        Bundle args = new Bundle();
        args.putString("pageId", "p1");
        TemplatePageFragment fragment = new TemplatePageFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MarkViewLineChart chart = null;
        for (int i = 0; i < 200 && (chart == null || chart.getData() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chart = find(fragment.recyclerView, MarkViewLineChart.class);
        }

        // The later floors come into view as a person scrolls; here the list is given room for all.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 720, 8000);
        List<String> texts = new ArrayList<>();
        collectTexts(fragment.recyclerView, texts);
        for (String shown : new String[]{"稳健投资", "趋势计划", "价值VIP室", "早盘直播", "老张", "1234.56", "+25.60%",
                "停牌5家", "涨幅榜", "浦发银行", "贵州茅台", "热度98", "价值猎手", "12.50%", "人气牛人榜"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertEquals(3, chart.getData().getXValCount());
        MarketHSChartElementGroup bars = find(fragment.recyclerView, MarketHSChartElementGroup.class);
        assertEquals(3, bars.barChart.getData().getXValCount());
        MarketPlaceIconMenuHoriGroup icons = find(fragment.recyclerView, MarketPlaceIconMenuHoriGroup.class);
        assertEquals(2, find(icons, RecyclerView.class).getChildCount());
        assertNotNull(StandIn.received("/getConfigurationByPageId"));
    }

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
