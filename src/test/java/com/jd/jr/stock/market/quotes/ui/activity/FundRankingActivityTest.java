/*
 * A Robolectric test for the fund ranking activity. It polls the main looper until the activity's
 * view pager holds four fragments and the first fragment reports its data loaded. It then checks
 * the tab count, the first tab's default selector titles, its first fund row and a declaration
 * view inside its laid-out list. Finally it scans every request the StandIn server recorded for a
 * fund-list call that carries the expected rank, fund and time type parameters.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fund.rank.ui.FundRankFragment;
import standin.StandIn;
import standin.StandInServer;

/** Fund rankings (key fund_top): the board config builds four tabs; the first asks for its list with the selected choices. */
@RunWith(RobolectricTestRunner.class)
public class FundRankingActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // The server is started before any activity is built, so the activity's network calls get
        // replies. The hash key property is process-wide and holds for the whole class.
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void theFirstBoardListsFundsForItsSelectedTypeAndPeriod() throws Exception {
        FundRankingActivity activity = Robolectric.buildActivity(FundRankingActivity.class).setup().get();
        FundRankFragment first = null;
        // The loop polls at most 400 times at 50 ms, about 20 seconds. The first fragment is only
        // taken once all four exist, and the loop stops when its dataLoaded2 flag is true. If the
        // limit is hit, first may still be null and the assertions below fail.
        for (int i = 0; i < 400 && (first == null || !first.dataLoaded2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.fragments.size() == 4) {
                first = (FundRankFragment) activity.fragments.get(0);
            }
        }

        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals("股票型", first.selectView.leftTitle.getText().toString());
        assertEquals("近1月涨跌幅", first.selectView.rightTitle.getText().toString());
        assertEquals("Fund one", first.rankAdapter.getList().get(0).fundSortName);
        // Nothing lays this list out here, so it is measured and laid out at 720 by 1600 pixels by
        // hand. Without that, findViewById below finds no declaration child.
        first.rankList.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        first.rankList.layout(0, 0, 720, 1600);
        android.widget.TextView declaration = first.rankList.findViewById(com.jd.jr.stock.market.R.id.tv_fund_declaration);
        assertEquals("Rankings by the stand-in", declaration.getText().toString());
        boolean asked = false;
        for (StandInServer.Received r : StandIn.server().received()) {
            // The |= keeps asked true once any recorded request matches. The query check is a
            // plain substring, so the three parameters must appear in exactly this order.
            asked |= r.path.equals("/fund_ranking/getFundList") && r.query.contains("rankType=1&fundType=2&timeType=3");
        }
        assertTrue(asked);
    }
}
