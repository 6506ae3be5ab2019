package app.home.video;

import static app.home.video.Screens.next;
import static app.home.video.Screens.run;
import static app.home.video.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.PagerSnapActivity;
import com.jd.jt2.app.activities.ShortVideoActivity;
import com.jd.jt2.app.activities.report.ReportActivity;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import app.live.pagersnap.PagerSnapLiveFragment;
import app.start.Activities;
import app.start.Touch;
import app.pagersnap.comment.PagerSnapFragment;
import app.renvavia.view.RenvaViaFragment;
import app.ui.adapter.PagerSnapAdapter2;
import app.ui.adapter.PagerSnapLiveAdapter;
import cn.com.cs.app.R;
import standin.StandIn;

/**
 * The live pager, the VOD pager and short video load their lists; the player SDK's licence is refused
 * (no licence is granted here), and each page ends in the state its error listener gives, without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
        // The live adapter's list and the VOD pager's paused flag are static: each test starts with them
        // cleared, as a new process does.
        PagerSnapLiveAdapter.dataList.clear();
        PagerSnapAdapter2.paused = false;
    }

    static Fragment page(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.manager_root);
    }

    static Activity open(boolean shortVideo, String liveOrVod, String infoId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        if (shortVideo) {
            ShortVideoActivity.launch(from, liveOrVod, infoId);
        } else {
            PagerSnapActivity.Companion.launch(from, liveOrVod, infoId);
        }
        Activity activity = next();
        run(1500);
        return activity;
    }

    @Test
    public void livePagerCountsDownToTheStartAndHidesThePlayerThatTheLicenceRefuses() throws Exception {
        Activity activity = open(false, "1", "l5");
        assertTrue(StandIn.received("/customer/app/traininglist").body.contains("\"infoId\":\"l5\""));
        PagerSnapLiveFragment live = (PagerSnapLiveFragment) page(activity);
        // The opened live has not started: its page counts down to the start.
        shown(live.getView(), "直播预告");
        assertTrue(live.currentHolder().countdownTimeView.getText().toString().matches("\\d+:\\d\\d:\\d\\d"));

        live.recyclerView.scrollToPosition(1);
        run(1500);
        assertEquals(1, live.currentPosition);
        assertEquals(View.INVISIBLE, live.currentHolder().playerView.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** An empty first page ends the VOD and short-video feeds instead of asking for page 1 again and again. */
    @Test
    public void anEmptyFirstPageEndsTheVodAndShortVideoFeeds() throws Exception {
        File dir = new File(StandIn.class.getResource("/standin-data/customer/app").toURI());
        for (String path : new String[] {"vodinfolist", "shortvideolistbyid"}) {
            File page = new File(dir, path + ".json");
            byte[] kept = Files.readAllBytes(page.toPath());
            Files.write(page.toPath(), "{\"code\":\"0\",\"msg\":\"\",\"list\":[]}".getBytes());
            try {
                open("shortvideolistbyid".equals(path), "3", "v1");
                long asked = requests("/customer/app/" + path);
                run(1500);
                assertEquals(asked, requests("/customer/app/" + path));
            } finally {
                Files.write(page.toPath(), kept);
            }
        }
    }

    static long requests(String path) {
        return StandIn.server().received().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void theChatSocketFollowsTheLiveRoomSwipedTo() throws Exception {
        PagerSnapLiveFragment live = (PagerSnapLiveFragment) page(open(false, "1", "l5"));
        assertTrue(live.socketClient.getURI().getPath().endsWith("/l5"));
        live.recyclerView.scrollToPosition(1);
        run(1500);
        assertTrue(live.socketClient.getURI().getPath().endsWith("/l1"));
    }

    /** Swiping on to the last live before the page asked for at the second-to-last arrives asks for that page once. */
    @Test
    public void theLivePagerAsksForEachPageOnce() throws Exception {
        PagerSnapLiveFragment live = (PagerSnapLiveFragment) page(open(false, "1", "l5"));
        live.recyclerView.scrollToPosition(1);
        run(1500);
        assertEquals(4, live.pagerSnapList.size());
        long asked = requests("/customer/app/traininglist");
        for (int position = 2; position < 4; position++) {
            // Lay the list out at once: the main thread runs no answer in between.
            live.recyclerView.scrollToPosition(position);
            live.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(live.recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(live.recyclerView.getHeight(), View.MeasureSpec.EXACTLY));
            live.recyclerView.layout(0, 0, live.recyclerView.getWidth(), live.recyclerView.getHeight());
            assertEquals(position, live.currentPosition);
            for (int i = 0; i < 100 && requests("/customer/app/traininglist") == asked; i++) {
                Thread.sleep(20);
            }
        }
        run(1500);
        assertEquals(asked + 1, requests("/customer/app/traininglist"));
        assertEquals(6, live.pagerSnapList.size());
    }

    @Test
    public void vodPagerStopsAtTheRefusedLicence() throws Exception {
        Activity activity = open(false, "3", "v1");
        StandIn.received("/customer/app/vodinfolist");
        PagerSnapFragment vod = (PagerSnapFragment) page(activity);
        shown(vod.getView(), "点播一");
        QuanoRioVideoView player = vod.currentItemView().findViewById(R.id.jdPlayerView);
        assertFalse(player.isPlaying());
        // The error listener's first pass marks the pager paused.
        assertTrue(PagerSnapAdapter2.paused);

        // The comment icon opens the comments; a reply shows under its comment as a row of its own,
        // and its like asks a logged-out user to log in.
        vod.currentItemView().findViewById(R.id.ivComment).performClick();
        View replyRow = shown(vod.commentListView, "Reply one");
        assertEquals(R.id.vod_son_item, replyRow.getId());
        RecyclerView comments = vod.commentListView;
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 1200);
        TextView replyName = replyRow.findViewById(R.id.tvChildName);
        assertEquals("User two", replyName.getText().toString());
        assertTrue(replyName.getHeight() > 0 && replyRow.getHeight() < 1200 / 2);
        replyRow.findViewById(R.id.cl_child_zan).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Closing the VOD pager leaves none of its rows or its listener held for the next screen. */
    @Test
    public void theVodPagerLetsGoOfItsScreenWhenClosed() throws Exception {
        PagerSnapFragment vod = (PagerSnapFragment) page(open(false, "3", "v1"));
        shown(vod.getView(), "点播一");
        Activities.closeAll();
        assertNull(PagerSnapAdapter2.lastHolder);
        assertNull(PagerSnapAdapter2.playerCallback);
    }

    /** The comment box stays up while the keyboard opens under it, and goes when the keyboard closes. */
    @Test
    public void theCommentBoxStaysWhileTheKeyboardIsOpen() throws Exception {
        Activity activity = open(false, "3", "v1");
        PagerSnapFragment vod = (PagerSnapFragment) page(activity);
        shown(vod.getView(), "点播一");
        vod.currentItemView().findViewById(R.id.ivComment).performClick();
        vod.showCommentDialog(0, "");
        ViewTreeObserver layouts = activity.getWindow().getDecorView().getViewTreeObserver();
        layouts.dispatchOnGlobalLayout();
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height - 300);
        layouts.dispatchOnGlobalLayout();
        assertTrue(vod.inputDialog != null && vod.inputDialog.isShowing());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        layouts.dispatchOnGlobalLayout();
        assertNull(vod.inputDialog);
    }

    @Test
    public void shortVideoStopsAtTheRefusedLicence() throws Exception {
        Activity activity = open(true, "3", "v1");
        StandIn.received("/customer/app/shortvideolistbyid");
        RenvaViaFragment shortVideo = (RenvaViaFragment) page(activity);
        shown(shortVideo.getView(), "点播一");
        assertTrue(shortVideo.presenter.pagerAdapter.paused);
        assertFalse(activity.isFinishing());

        // 举报 opens the report page for this video.
        Touch.tap(activity.getWindow().getDecorView(), shown(shortVideo.getView(), "举报"));
        Activity report = next();
        assertTrue(report instanceof ReportActivity);
        assertEquals("v1", report.getIntent().getStringExtra("infoId"));
    }
}
