/*
 * Shows a VideoInfoFunctionView in the shared fragment_vu layout, padded below the status bar. The
 * view is built once, moved into each new frame, and its presenter is destroyed with the fragment.
 */
package app.ui.quote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.videoinfo.VideoInfoFunctionView;
import app.mvp.BasePresenter;
import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class TradeFragment extends BaseFragment {
    public FrameLayout frame;
    public ConstraintLayout container;
    public VideoInfoFunctionView tradeView;

    public TradeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    /**
     * Runs at fragment destruction only, so the view and its presenter outlive view re-creation
     * until then.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tradeView != null) {
            BasePresenter presenter = tradeView.presenter;
            if (presenter != null) {
                presenter.destroy();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = (ConstraintLayout) view.findViewById(R.id.fragment_vu);
        frame = (FrameLayout) view.findViewById(R.id.frame_vu);
        int statusBarOrNotchHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        // The top padding equals the status bar height from KeyValueStore.
        container.setPadding(0, statusBarOrNotchHeight, 0, 0);
        // Created on the first pass. Later passes detach the retained view from its old parent,
        // because addView rejects a child that already has one.
        if (tradeView == null) {
            tradeView = new VideoInfoFunctionView(requireActivity());
        } else if (tradeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tradeView.getParent()).removeView(tradeView);
        }
        frame.addView(tradeView);
    }
}
