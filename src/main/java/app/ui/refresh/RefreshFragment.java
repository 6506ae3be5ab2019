/*
 * Shows a LivePlayBackView in the shared fragment_vu layout, padded below the status bar. The view
 * is reused across view re-creations, and its handler is emptied when the fragment is destroyed.
 */
package app.ui.refresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.liveplayback.LivePlayBackView;
import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class RefreshFragment extends BaseFragment {
    public FrameLayout frame;
    public ConstraintLayout container;
    public LivePlayBackView refreshView;

    public RefreshFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshView != null) {
            // A null token clears all pending callbacks and messages, so none reach the view after
            // destruction.
            refreshView.handler.removeCallbacksAndMessages((Object)null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = (ConstraintLayout) view.findViewById(R.id.fragment_vu);
        frame = (FrameLayout) view.findViewById(R.id.frame_vu);
        int statusBarOrNotchHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        // The top padding equals the status bar height, pushing content below it.
        container.setPadding(0, statusBarOrNotchHeight, 0, 0);
        if (refreshView == null) {
            refreshView = new LivePlayBackView(requireActivity());
        }
        // Checked separately from creation. A freshly built view has no parent and skips this,
        // while a retained one is detached before addView.
        if (refreshView.getParent() != null) {
            ((ViewGroup) refreshView.getParent()).removeView(refreshView);
        }
        frame.addView(refreshView);
    }
}
