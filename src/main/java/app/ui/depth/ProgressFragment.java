/*
 * Shows a LuckyDrawView2 in the shared fragment_vu layout, padded below the status bar. The view
 * survives view re-creation and is moved into each new frame. onDestroy clears its pending handler
 * work and destroys its presenter.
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

import app.luckydraw.LuckyDrawView2;
import app.mvp.BasePresenter;
import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class ProgressFragment extends BaseFragment {
    public FrameLayout frame;
    public ConstraintLayout container;
    public LuckyDrawView2 progressView;

    public ProgressFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressView != null) {
            // Passing a null token removes every pending callback and message on the view's
            // handler, so none run after the fragment is destroyed.
            progressView.uiHandler.removeCallbacksAndMessages((Object)null);
            BasePresenter presenter = progressView.presenter;
            if (presenter != null) {
                // The presenter may be null, and it is destroyed only when present.
                presenter.destroy();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = (ConstraintLayout) view.findViewById(R.id.fragment_vu);
        frame = (FrameLayout) view.findViewById(R.id.frame_vu);
        int statusBarOrNotchHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        container.setPadding(0, statusBarOrNotchHeight, 0, 0);
        if (progressView == null) {
            progressView = new LuckyDrawView2(requireActivity());
        } else if (progressView.getParent() != null) {
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        // Reached with either a new view or one just detached, so addView gets a parentless child.
        frame.addView(progressView);
    }
}
