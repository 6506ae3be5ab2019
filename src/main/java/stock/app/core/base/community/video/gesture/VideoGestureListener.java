package stock.app.core.base.community.video.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jd.jr.stock.core.newcommunity.video.VideoPlayContainer;

/**
 * Touches on a recorded video: a tap shows the controls, or hides them when they are showing.
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoPlayContainer container;

    public VideoGestureListener(VideoPlayContainer container) {
        this.container = container;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (container.bottomBar.getVisibility() != View.VISIBLE) {
            container.showControls(true);
        } else {
            container.hideControls();
        }
        return true;
    }
}
