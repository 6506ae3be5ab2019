/*
 * Drives the organisation list with real pull-up drags against the StandIn server. The test reads
 * from the recorded requests which page was asked for. The first pull loads page 2 and leaves the
 * list ready to load more. The second pull gets an empty page 3 and shows the no-more-data footer.
 * The third pull sends no request at all.
 */
package app.org.list;

import static app.home.video.Screens.run;
import static app.home.video.Screens.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.OrgListActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.Activities;
import app.start.Touch;
import c.a.a.a.d.vu.VuPlayerFragment;
import standin.StandIn;

/** The organisation list pages on pull-up: a short page leaves it ready for the next, an empty page ends it. */
@RunWith(RobolectricTestRunner.class)
public class OrgListLayoutTest {
    /**
     * The path under which StandIn records each list request; lastPage and requests both filter on
     * it.
     */
    static final String PATH = "/customer/app/orglist";

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    /** A finger drags the list up from near its bottom and lets go. */
    static void pullUp(View view) throws InterruptedException {
        // The drag starts at 90% of the view's height and moves 300 px up, which is enough to
        // trigger loading more.
        float y = view.getHeight() * 0.9f;
        Touch.drag(view, view.getWidth() / 2f, y, y - 300);
        run(2000);
    }

    static int lastPage() {
        // Reads pageNum from the JSON body of the latest request to PATH, so the page number is
        // taken from the request as it was sent.
        return JSON.parseObject(StandIn.received(PATH).body).getIntValue("pageNum");
    }

    static long requests() {
        return StandIn.server().received().stream().filter(r -> r.path.equals(PATH)).count();
    }

    @Test
    public void shortPageLeavesTheListReadyAndAnEmptyPageEndsIt() throws Exception {
        OrgListActivity activity = Activities.setup(OrgListActivity.class);
        View screen = activity.getWindow().getDecorView();
        OrgListLayout list = ((VuPlayerFragment) activity.fragment).playerView;
        shown(screen, "机构乙");
        // Lets the first page settle before the pull, so the drag meets an idle list.
        run(1000);

        pullUp(list.refreshLayout);
        assertEquals(2, lastPage());
        shown(screen, "机构丙");
        // Three items means page 2 was appended to the first page, not put in its place.
        assertEquals(3, list.adapter.getItemCount());
        // A state of None shows the footer finished loading instead of staying stuck.
        assertEquals(RefreshState.None, list.refreshLayout.getState());

        pullUp(list.refreshLayout);
        assertEquals(3, lastPage());
        assertEquals(RefreshState.None, list.refreshLayout.getState());
        assertEquals(3, list.adapter.getItemCount());
        shown(screen, activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing));

        // After the empty page ends the list, a further pull must leave the request count
        // unchanged.
        long asked = requests();
        pullUp(list.refreshLayout);
        assertEquals(asked, requests());
    }
}
