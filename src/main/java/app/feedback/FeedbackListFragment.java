/*
 * Hosts the feedback list screen by placing a FeedbackView inside the layout's frame. initContent
 * hands control to that view's goBack.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.messagecenter.feedback.FeedbackView;
import app.web.fragment.BackPressFragment;

import cn.com.cs.app.R;

public class FeedbackListFragment extends BackPressFragment {
    public FrameLayout container;
    public FeedbackView feedbackListView;

    public FeedbackListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_feedback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = (FrameLayout) view.findViewById(R.id.frame_message_feedback);
        // A view is built and added only when none exists or the existing one is not attached to a
        // window. An attached view is kept as is.
        if (feedbackListView == null || !feedbackListView.isAttachedToWindow()) {
            feedbackListView = new FeedbackView(requireActivity());
            container.addView(feedbackListView);
        }
    }


    @Override
    public void initContent() {
        // Requires onViewCreated to have run first, since feedbackListView is null before then.
        feedbackListView.goBack();
    }
}
