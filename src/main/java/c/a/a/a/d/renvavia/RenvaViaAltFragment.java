/*
 * Shows a LatestNewsLayout in a fragment built from the fragment_vu layout. onViewCreated pads the
 * root below the status bar, then creates the LatestNewsLayout once and adds it to the frame,
 * moving it there again when the fragment view is rebuilt. Because the layout is kept in a field,
 * it outlives each fragment view. For that reason onDestroy, not view teardown, clears its
 * messageHandler and destroys its presenter when one is set.
 */
package c.a.a.a.d.renvavia;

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
import app.taurus.latestnews.mvp.LatestNewsLayout;

import cn.com.cs.app.R;

public class RenvaViaAltFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public LatestNewsLayout playerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.fragment_vu);
        frameContainer = view.findViewById(R.id.frame_vu);
        int statusBarHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        // setPadding sets all four sides, so a 72 px status bar gives top 72 and zero left, right
        // and bottom, replacing any padding the layout gave the root.
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // Created once per fragment instance. A repeat call moves the existing view into the new frame.
        if (playerView == null) {
            playerView = new LatestNewsLayout(requireActivity());
        } else if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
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
            // A null token removes every pending callback and message on this handler.
            playerView.messageHandler.removeCallbacksAndMessages(null);
            if (playerView.presenter != null) {
                playerView.presenter.destroy();
            }
        }
    }
}
