/*
 * Click handler that leaves the live player. It reports watch time, shuts down the holder's
 * player, clears the watch-time state and finishes the top activity.
 */
package app.ui.adapter;

import android.view.View;

import app.pagersnap.tracking.WatchTimeReporter;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import java.util.Objects;

public final class ExitPlayerClickListener implements View.OnClickListener {
    public final PagerSnapLiveAdapter owner;
    public final PagerSnapBean pagerSnap;
    public final PagerSnapLiveAdapter.PagerSnapLiveHolder holder;

    @Override
    public final void onClick(View view) {
        // The watch time of this session is reported before the teardown below.
        WatchTimeReporter.reportWatchTime();
        PagerSnapLiveAdapter adapter = owner;
        PagerSnapLiveAdapter.PagerSnapLiveHolder liveHolder = this.holder;
        Objects.requireNonNull(adapter);
        QuanoRioVideoView videoView = liveHolder.playerView;
        // The player is paused, released and stopped before the activity finishes, so playback is
        // already halted while the screen closes.
        videoView.pause();
        videoView.release(false);
        videoView.stopPlayback();
        // reset runs after the report above, so the reported time is the one gathered in this
        // session.
        WatchTimeReporter.reset();
        // The activity finished is whichever one AppApplication reports as top, not one held by
        // this listener.
        AppApplication.getTopActivity().finish();
    }

    public ExitPlayerClickListener(PagerSnapLiveAdapter owner, PagerSnapBean pagerSnap,
            PagerSnapLiveAdapter.PagerSnapLiveHolder holder) {
        this.owner = owner;
        this.pagerSnap = pagerSnap;
        this.holder = holder;
    }
}
