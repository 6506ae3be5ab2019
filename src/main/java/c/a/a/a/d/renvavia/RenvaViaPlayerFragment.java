/*
 * Shows a DownLoadZoneView in a fragment built from the fragment_vu layout. The root gets a top
 * padding equal to the status bar height, and the single DownLoadZoneView kept in playerView is
 * added to the frame on each view creation. On destroy, pending work on its refreshHandler is
 * removed before its presenter, if any, is destroyed.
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
import c.a.a.a.h.taurusdownload.DownLoadZoneView;

import cn.com.cs.app.R;

public class RenvaViaPlayerFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public DownLoadZoneView playerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.fragment_vu);
        // findViewById returns null when the id is absent from fragment_vu, and the setPadding and
        // addView calls below would then throw NullPointerException.
        frameContainer = view.findViewById(R.id.frame_vu);
        int statusBarHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // One DownLoadZoneView per fragment instance. A repeat call moves it into the new frame.
        if (playerView == null) {
            playerView = new DownLoadZoneView(requireActivity());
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
            // A null argument to removeCallbacksAndMessages removes all pending callbacks and
            // messages, not just one kind.
            playerView.refreshHandler.removeCallbacksAndMessages(null);
            if (playerView.presenter != null) {
                playerView.presenter.destroy();
            }
        }
    }
}
