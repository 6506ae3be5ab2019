/*
 * Opens the dividend detail activity through the open helper, which passes a JSON key_skip_param
 * with a type t and parameters p. One test passes an HK code and a name, polls until three rows
 * load, then checks the page title, the query sent to the HK endpoint and the row count. The other
 * test passes no p and expects the activity to be finishing right after setup.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** Dividends of one stock (分红送配), key bonus_detail: an HK code goes to the HK endpoint, the name joins the title. */
@RunWith(RobolectricTestRunner.class)
public class BonusShareDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    /**
     * Every test builds its activity through this helper, so the skip parameter is the only input
     * that varies between them.
     */
    private static BonusShareDetailActivity open(String skipParam) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BonusShareDetailActivity.class);
        intent.putExtra("key_skip_param", skipParam);
        return Robolectric.buildActivity(BonusShareDetailActivity.class, intent).setup().get();
    }

    @Test
    public void hkCodeLoadsTheSummaryAndOneRowPerDividend() throws Exception {
        BonusShareDetailActivity activity = open("{\"t\":\"bonus_detail\",\"p\":{\"uCode\":\"HK-00700\",\"uName\":\"Tencent\"}}");
        // Waits up to 200 rounds of 50 ms for at least three rows. The later assert needs exactly
        // three, so extra rows would fail it.
        for (int i = 0; i < 200 && activity.getAdapter().getList().size() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("分红送配-Tencent", activity.pageTitle);
        // StandIn.received gives the request recorded for that path. Its query doubles as the
        // assert message, so a failure prints what was sent.
        String query = StandIn.received("/hkstockjk/fhspinfo/query").query;
        assertTrue(query, query.contains("uCode=HK-00700"));
        assertEquals(3, activity.getAdapter().getList().size());
    }

    @Test
    public void withoutParamsThePageCloses() {
        assertTrue(open("{\"t\":\"bonus_detail\"}").isFinishing());
    }
}
