/*
 * Inflates the shared fragment_vu layout, pads its root by the status bar height and adds one
 * TopicListLayout into frame_vu. onDestroyView clears that layout's handler, destroys its
 * presenter and drops the reference, so the next onViewCreated builds a fresh one.
 */
package app.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.topiclist.TopicListLayout;
import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

/**
 * Shows a TopicListLayout inside the shared fragment_vu layout.
 */
public class TopicListFragment extends BaseFragment {
    public ConstraintLayout vuRoot;
    public FrameLayout frameVu;
    public TopicListLayout topicListView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        vuRoot = view.findViewById(R.id.fragment_vu);
        frameVu = view.findViewById(R.id.frame_vu);
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        int statusHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        vuRoot.setPadding(0, statusHeight, 0, 0);
        if (topicListView == null) {
            topicListView = new TopicListLayout(requireActivity());
            frameVu.addView(topicListView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (topicListView != null) {
            // Passing null removes every pending callback and message of that handler, so none of
            // them runs after the view is gone.
            topicListView.handler.removeCallbacksAndMessages(null);
            if (topicListView.presenter != null) {
                topicListView.presenter.destroy();
            }
            topicListView = null;
        }
    }
}
