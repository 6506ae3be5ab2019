package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.feedback.FeedbackDetailFragment;
import app.nav.FragmentRouter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.FeedbackDataBean;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackAdapter adapter;
    public final FeedbackDataBean.FeedbackBean feedback;

    public FeedbackClickListener(FeedbackAdapter feedbackAdapter, FeedbackDataBean.FeedbackBean feedbackBean) {
        this.adapter = feedbackAdapter;
        this.feedback = feedbackBean;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = new FeedbackDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("messageId", this.feedback.getMessageId());
        bundle.putString("status", this.feedback.getStatus());
        fragment.setArguments(bundle);
        // The adapter's context must be a FragmentActivity or this cast throws. The arguments are set
        // before the fragment is added, so they exist when it is created.
        FragmentRouter.getInstance((androidx.fragment.app.FragmentActivity) this.adapter.context).replaceFragment(R.id.manager_root, fragment, "FeedbackDetailFragment");
    }
}
