/*
 * Adds a FundFlowFragment for "SH-600000", titled "资金", to a bare AppCompatActivity and polls
 * until its adapter has a holder. It then checks that the "/stockzj/index/query" request carried
 * the code. It also checks the dragon-tiger title "龙虎榜" and value "12-10", that the value view
 * sits directly inside longhubangLayout, and that marginGroup is GONE.
 */
package market.detail.fundflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The detail page's fund-flow tab (资金): stockzj/index/query, then the dragon-tiger row; no margin data hides its group. */
@RunWith(RobolectricTestRunner.class)
public class FundFlowFragmentTest {
    /** The bare host activity is never destroyed: its loading dialog, kept by screen name, goes with the test. */
    @After
    public void forgetHostDialog() {
        // Clears the shared listener list after each test so the next test does not start with
        // this one's entries.
        app.util2.MessageHelper.dismissListeners.clear();
    }

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void fundFlowTabShowsTheDragonTigerRow() throws Exception {
        Bundle args = new Bundle();
        args.putString("code", "SH-600000");
        args.putString("title_name", "资金");
        FundFlowFragment fragment = new FundFlowFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The loop ends once the adapter has a holder, or after 200 rounds.
        for (int i = 0; i < 200 && fragment.adapter.holder == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // A RecyclerView creates and binds its holders only during measure and layout, so each
            // round lays the list out at 480 by 800. Passing 0 as the specs means unspecified.
            fragment.recyclerView.measure(0, 0);
            fragment.recyclerView.layout(0, 0, 480, 800);
        }

        String query = StandIn.received("/stockzj/index/query").query;
        assertTrue(query, query.contains("uCode=SH-600000"));
        assertNotNull(fragment.adapter.holder);
        assertEquals("龙虎榜", fragment.adapter.holder.longhubangTitle.getText().toString());
        assertEquals("12-10", fragment.adapter.holder.longhubangValue.getText().toString());
        // The tapped card holds the row it stands for.
        assertEquals(fragment.adapter.holder.longhubangLayout, fragment.adapter.holder.longhubangValue.getParent());
        // With no margin data in the reply, the whole margin group is expected to be hidden, not
        // just left empty.
        assertEquals(View.GONE, fragment.adapter.holder.marginGroup.getVisibility());
    }
}
