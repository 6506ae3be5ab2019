/*
 * Plays video in a VideoPlayerView placed in the frame_manager container of the fragment_short_vod
 * layout. Playback follows the fragment lifecycle: onResume hides the status icon and starts the
 * inner videoView, onPause pauses it only while it plays, and onDestroy pauses, stops playback and
 * clears the progressHandler. No status bar padding is applied, and a new player view is built on
 * every onViewCreated.
 */
package c.a.a.a.d.renvavia;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.web.fragment.BaseFragment;
import app.video.player.VideoPlayerView;

import cn.com.cs.app.R;

public class RenvaViaVideoFragment extends BaseFragment {

    public FrameLayout frameContainer;
    public VideoPlayerView videoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_vod, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        frameContainer = view.findViewById(R.id.frame_manager);
        RelativeLayout root_layout = view.findViewById(R.id.rl_root);

        videoView = new VideoPlayerView(requireActivity());
        frameContainer.addView(videoView);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoView != null) {
            videoView.statusIcon.setText("\ue6b4");
            videoView.statusIcon.setVisibility(View.GONE);
            videoView.videoView.start();
            videoView.videoView.setFocusable(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking isPlaying keeps pause from being called on a player that is already paused or
        // stopped.
        if (videoView != null && videoView.videoView.isPlaying()) {
            videoView.videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (videoView == null) {
            return;
        }

        videoView.videoView.pause();
        videoView.videoView.stopPlayback();

        Handler handler = videoView.progressHandler;
        // Removing what 5200 clears that message. The next call then empties the handler of every
        // remaining message and callback.
        handler.removeMessages(5200);

        handler.removeCallbacksAndMessages(null);
    }
}
