package app.morevideo;

import static app.home.video.Screens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.jt2.app.activities.MoreVideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** More videos: the video list, read as the fastjson reply its consumer parses. */
@RunWith(RobolectricTestRunner.class)
public class MoreVideoViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    static MoreVideoView find(View view) {
        if (view instanceof MoreVideoView) {
            return (MoreVideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MoreVideoView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsTheVideos() throws Exception {
        Activity activity = Robolectric.buildActivity(MoreVideoActivity.class).setup().get();
        MoreVideoView view = find(activity.getWindow().getDecorView());
        for (int i = 0; i < 100 && view.adapter.getItemCount() == 0; i++) {
            run(50);
        }
        assertTrue(StandIn.received("/customer/app/videolist").body.contains("\"infoType\":\"2\""));
        assertEquals(1, view.adapter.getItemCount());
    }
}
