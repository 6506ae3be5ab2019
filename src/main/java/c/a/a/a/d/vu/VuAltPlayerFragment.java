/*
 * Shows a LiveListLayout in a fragment built from the fragment_vu layout. onViewCreated pads the
 * root below the status bar and adds the LiveListLayout held in playerView to the frame. Since
 * that field outlives each fragment view, the same instance is reused across view rebuilds.
 * onDestroy then empties its handler and destroys its presenter when one exists.
 */
package c.a.a.a.d.vu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;
import app.org.livelist.LiveListLayout;

import cn.com.cs.app.R;

public class VuAltPlayerFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public LiveListLayout playerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager adds the returned view to container, so it is inflated with
        // attachToRoot false.
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.fragment_vu);
        frameContainer = view.findViewById(R.id.frame_vu);
        int statusBarHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // Built once per fragment instance, so a repeat call does not replace the view but moves
        // it into the new frame.
        if (playerView == null) {
            playerView = new LiveListLayout(requireActivity());
        } else if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        // Adding a child that still has a parent would throw IllegalStateException, which the
        // detach branch above prevents.
        frameContainer.addView(playerView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.handler.removeCallbacksAndMessages(null);
            if (playerView.presenter != null) {
                playerView.presenter.destroy();
            }
        }
    }
}
