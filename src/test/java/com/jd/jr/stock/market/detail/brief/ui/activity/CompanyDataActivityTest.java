/*
 * Opens the company data activity with a CN code in its skip parameter and polls until the adapter
 * holds three items. It then checks that the StandIn server received the compinfo query for that
 * code.
 */
package com.jd.jr.stock.market.detail.brief.ui.activity;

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

/** Company data (公司资料), key company_detail_list: stockjk/compinfo/query for a CN code, one header and a row per label. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDataActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void cnCodeLoadsTheCompanyRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDataActivity.class);
        intent.putExtra("key_skip_param", "{\"t\":\"company_detail_list\",\"p\":{\"uCode\":\"SH-600000\"}}");
        CompanyDataActivity activity = Robolectric.buildActivity(CompanyDataActivity.class, intent).setup().get();
        // Up to 200 rounds of 50 ms. Three items are the header and the label rows the server's
        // answer yields.
        for (int i = 0; i < 200 && activity.getAdapter().getList().size() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String query = StandIn.received("/stockjk/compinfo/query").query;
        // The code is sent as the uCode query parameter, keeping its SH-600000 form.
        assertTrue(query, query.contains("uCode=SH-600000"));
        assertEquals(3, activity.getAdapter().getList().size());
    }
}
