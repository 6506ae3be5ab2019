/*
 * Builds the fund expert activity, idles the main looper once and checks the first row of its
 * list: its header image class, its name and its detail text. There is no polling loop, so the row
 * must already be bound after that single idle.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.jr.stock.frame.widget.CircleImageView;
import com.jd.jr.stock.market.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The fund expert list: each expert's head image, name and detail. */
@RunWith(RobolectricTestRunner.class)
public class JDFundExpertActtivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void listsTheExperts() {
        JDFundExpertActtivity activity = Robolectric.buildActivity(JDFundExpertActtivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View row = activity.recyclerView.getChildAt(0);
        // Class equality fails for a subclass, so the header must be exactly a CircleImageView.
        assertEquals(CircleImageView.class, row.findViewById(R.id.iv_header).getClass());
        assertEquals("name01", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("detai.......0", ((TextView) row.findViewById(R.id.tv_detail)).getText().toString());
    }
}
