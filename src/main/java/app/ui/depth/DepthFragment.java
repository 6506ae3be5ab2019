/*
 * Shows a PrizeDetailView inside the shared fragment_vu layout, padded below the status bar. The
 * view is kept for the fragment's lifetime and moved into each newly created frame.
 */
package app.ui.depth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coupon.prize.PrizeDetailView;
import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class DepthFragment extends BaseFragment {
    public FrameLayout frame;
    public ConstraintLayout container;
    public PrizeDetailView depthView;

    public DepthFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    /**
     * Only delegates to the superclass. No teardown is done for depthView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = (ConstraintLayout) view.findViewById(R.id.fragment_vu);
        frame = (FrameLayout) view.findViewById(R.id.frame_vu);
        // The top padding equals the status bar height reported by KeyValueStore, so the content
        // starts below that bar.
        int statusBarOrNotchHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        container.setPadding(0, statusBarOrNotchHeight, 0, 0);
        // Built once per fragment instance. Later onViewCreated calls keep the existing depthView
        // and attach it to the new frame.
        if (depthView == null) {
            depthView = new PrizeDetailView(requireActivity());
        } else if (depthView.getParent() instanceof ViewGroup) {
            ((ViewGroup) depthView.getParent()).removeView(depthView);
        }
        // Safe to add here because any earlier parent was removed above.
        frame.addView(depthView);
    }
}
