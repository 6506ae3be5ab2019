/*
 * Opens MainActivity, switches to the video tab with tabDV2, and runs the Looper through
 * Screens.run until its four tabs exist. It then selects tab 2 and waits for the intelligent list
 * and its three-entry report-type popup. Choosing a report type and then tapping the time sort
 * each send the list query again, and the last body the server received shows both choices.
 */
package app.home.intelligent;

import static app.home.video.Screens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jd.jt2.app.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.Activities;
import app.home.video.HomeVideoFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** Intelligent videos: the report-type filter and the two sort toggles each query the list again. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    @Test
    public void filterAndSortQueryTheListAgain() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        main.findViewById(R.id.tabDV2).performClick();
        HomeVideoFragment video = (HomeVideoFragment) main.fragments.get(1);
        // tabLayout can still be null before the fragment's view exists, so it is checked for null
        // before the count.
        for (int i = 0; i < 200 && (video.tabLayout == null || video.tabLayout.getTabCount() < 4); i++) {
            run(50);
        }
        video.tabLayout.getTabAt(2).select();
        IntelligentFragment intelligent = (IntelligentFragment) video.fragments.get(2);
        for (int i = 0; i < 200 && (intelligent.popList.size() < 3 || intelligent.adapter.getItemCount() == 0); i++) {
            run(50);
        }
        assertEquals(1, intelligent.adapter.getItemCount());
        assertEquals("全部", intelligent.noticeTypeEdit.getText().toString());
        assertEquals(3, intelligent.popList.size());

        // The popup's selection handler is called directly, without opening the popup; the label
        // changes at once to 策略.
        intelligent.onPopupSelect("2");
        assertEquals("策略", intelligent.noticeTypeEdit.getText().toString());
        // Gives the new query time to reach the server before its body is read.
        run(500);
        assertTrue(StandIn.received("/customer/app/intelligentvideolist").body.contains("\"reportType\":2"));

        intelligent.liveTimeSortView.performClick();
        run(500);
        String body = StandIn.received("/customer/app/intelligentvideolist").body;
        assertTrue(body, body.contains("{\"field\":\"issuerDttm\",\"sort\":\"asc\"}"));
        // The sort query still carries reportType 2, so the toggle keeps the filter.
        assertTrue(body, body.contains("\"reportType\":2"));
    }
}
