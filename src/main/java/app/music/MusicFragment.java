/*
 * Hosts a single MusicInfoView that is reused across view re-creations of the fragment. The
 * fragment inflates its layout, places the view into the music_manager container, and refreshes
 * its play state on resume. On pause, if the view's exiting flag is set, it clears the flag,
 * cancels pending progress updates and posts message 1900 to the view's handler after 300 ms.
 */
package app.music;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class MusicFragment extends BaseFragment {

    public static final String TAG = MusicFragment.class.getSimpleName();

    public FrameLayout container;
    /**
     * Kept as a field, so it outlives each fragment view and is created once per fragment
     * instance.
     */
    public MusicInfoView musicView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = view.findViewById(R.id.music_manager);
        // The view is built only on the first call and added to the container each time. Later
        // calls keep the existing instance.
        if (musicView == null) {
            musicView = new MusicInfoView(requireActivity());
        } else if (musicView.getParent() instanceof ViewGroup) {
            ((ViewGroup) musicView.getParent()).removeView(musicView);
        }
        // addView throws IllegalStateException if the view still has a parent, which is why a
        // reused view is first detached from its old container.
        container.addView(musicView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (musicView != null) {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (musicView != null) {
            long time = System.currentTimeMillis();
            // Cleared first so the delayed message is posted only once per exit.
            if (musicView.exiting) {
                musicView.exiting = false;
                // Removes any queued progress update before the delayed message is sent.
                musicView.handler.removeCallbacks(musicView.progressRunnable);
                Message msg = musicView.handler.obtainMessage(1900);
                musicView.handler.sendMessageDelayed(msg, 300);
            }

            time = System.currentTimeMillis() - time;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicView != null) {

            long time = System.currentTimeMillis();

            // Brings the view's play state up to date after the fragment becomes visible again.
            musicView.refreshPlayState();

            time = System.currentTimeMillis() - time;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (musicView != null) {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
        }

    }
}
