/*
 * Shows an OrgListLayout in a fragment built from the fragment_vu layout. Each onViewCreated pads
 * the root below the status bar and puts the single OrgListLayout kept in playerView into the
 * frame. Teardown happens in onDestroy rather than per view, because the OrgListLayout lives as
 * long as the fragment. There, its handler is emptied and then its presenter, if set, is
 * destroyed.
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
import app.org.list.OrgListLayout;

import cn.com.cs.app.R;

public class VuPlayerFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public OrgListLayout playerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.fragment_vu);
        frameContainer = view.findViewById(R.id.frame_vu);
        // For example, a 72 px status bar gives the root padding 0, 72, 0, 0, which replaces any
        // padding the layout set on all four sides.
        int statusBarHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // Built once per fragment instance. A repeat call moves the existing view into the new
        // frame.
        if (playerView == null) {
            playerView = new OrgListLayout(requireActivity());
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
            playerView.handler.removeCallbacksAndMessages(null);
            // presenter may be null, in which case only the handler is cleared.
            if (playerView.presenter != null) {
                playerView.presenter.destroy();
            }
        }
    }
}
