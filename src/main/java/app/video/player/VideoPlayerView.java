/*
 * A frame layout that fills itself with a video view and gives it the path from the hosting
 * activity's "pathUrl" intent extra. Each tap on the frame toggles between pause and start. A
 * centered icon text view sits over the video, starts hidden, and is shown only by a tap that
 * pauses playback.
 */
package app.video.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jd.jt2.lib.widget.IconFontTextView;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

/**
 * Full-screen player for one video, the activity's "pathUrl" extra. A tap pauses or resumes it;
 * the play glyph shows while paused.
 */
public class VideoPlayerView extends FrameLayout implements View.OnClickListener {
    public final QuanoRioVideoView videoView;
    public final IconFontTextView statusIcon;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());

    public VideoPlayerView(Activity activity) {
        super(activity);
        videoView = new QuanoRioVideoView(activity);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusIcon = new IconFontTextView(activity, null);
        // The size is 48 scaled pixels, the default unit of TextView.setTextSize.
        statusIcon.setTextSize(48);
        statusIcon.setText("\ue6b4");
        statusIcon.setVisibility(GONE);
        addView(statusIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Without the extra, setVideoPath is never called on the video view.
        String url = activity.getIntent().getStringExtra("pathUrl");
        if (url != null) {
            videoView.setVideoPath(url);
        }
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap reads the player's state through isPlaying instead of a stored flag, so the
        // icon follows whatever the player reports at the moment of the tap.
        if (videoView.isPlaying()) {
            videoView.pause();
            statusIcon.setVisibility(VISIBLE);
        } else {
            videoView.start();
            statusIcon.setVisibility(GONE);
        }
    }
}
