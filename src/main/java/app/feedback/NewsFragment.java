/*
 * Hosts the news message list in a NewsView that is kept across view re-creations. onStart asks
 * the view's presenter to load messages. initContent marks them read and pops the back stack.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message.news.NewsView;
import app.nav.FragmentRouter;
import app.web.fragment.BackPressFragment;

import cn.com.cs.app.R;

public class NewsFragment extends BackPressFragment {
    public FrameLayout frame;
    public NewsView newsView;

    public NewsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (newsView != null) {
            // Reloads on every start, not just the first. The arguments are passed to the
            // presenter unchanged, and the third one is the same 2 that initContent sends as the
            // string "2".
            newsView.presenter.loadMessages(1, 10, 2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        frame = (FrameLayout) view.findViewById(R.id.frame_news);
        // The view is built once per fragment instance. A reused view is first removed from its
        // old parent, because addView throws when the child still has a parent.
        if (newsView == null) {
            newsView = new NewsView(requireActivity());
        } else if (newsView.getParent() instanceof ViewGroup) {
            ((ViewGroup) newsView.getParent()).removeView(newsView);
        }
        frame.addView(newsView);
    }

    @Override
    public void initContent() {
        newsView.presenter.markRead("2");
        // Pops through the manager of the activity the view was built with.
        FragmentRouter.getInstance(newsView.activity).popBack();
    }
}
