package app.feedback;

import com.jd.jt2.app.bean.FeedbackDetailResponseBean;
import io.reactivex.rxjava3.functions.Consumer;

public final class FeedbackDetailCallback implements Consumer {
    public final FeedbackDetailFragment fragment;

    public FeedbackDetailCallback(FeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        FeedbackDetailFragment fragment = this.fragment;
        FeedbackDetailResponseBean response = (FeedbackDetailResponseBean) result;
        // Any result that is not a FeedbackDetailResponseBean fails the cast. The view updates are
        // posted to the UI thread, and dropped once the fragment has left its activity.
        android.app.Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FeedbackDetailUpdater(fragment, response));
        }
    }
}
