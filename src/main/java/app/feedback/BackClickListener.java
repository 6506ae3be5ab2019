package app.feedback;

import android.view.View;

import app.nav.FragmentRouter;

public final class BackClickListener implements View.OnClickListener {
    public final FeedbackDetailFragment fragment;

    public BackClickListener(FeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Rebinds the router to this fragment's requireActivity() before popping, so the pop uses that manager.
        FragmentRouter.getInstance(this.fragment.requireActivity()).popBack();
    }
}
