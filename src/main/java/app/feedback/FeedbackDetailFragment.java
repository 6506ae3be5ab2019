/*
 * Shows one feedback entry and its reply. onViewCreated binds the header and detail views, reads
 * the entry's messageId and status from the arguments, and starts the detail request. The response
 * reaches FeedbackDetailCallback, which posts a FeedbackDetailUpdater to the UI thread to fill the
 * public TextView fields set here. Those fields must be bound before any response can arrive,
 * which holds because the request is started only after they are looked up. The back row pops the
 * activity's back stack through BackClickListener.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.util.ApiClient;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.FeedbackDetailResponseBean;
import com.jd.jt2.lib.model.NetModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedbackDetailFragment extends BaseFragment {
    public TextView userNameView;
    public TextView createTimeView;
    public TextView typeView;
    public TextView questionView;
    public TextView replyView;
    public TextView titleView;
    public TextView replyTimeView;
    public LinearLayout backLayout;
    /**
     * Taken from the fragment arguments and sent unchanged as the request's messageId and status
     * parameters.
     */
    public String messageId;
    public String status;

    public FeedbackDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = (TextView) view.findViewById(R.id.tv_top_title);
        userNameView = (TextView) view.findViewById(R.id.tvUserName);
        createTimeView = (TextView) view.findViewById(R.id.tvCreateTime);
        typeView = (TextView) view.findViewById(R.id.tvType);
        questionView = (TextView) view.findViewById(R.id.tvQuestion);
        replyView = (TextView) view.findViewById(R.id.tvReply);
        CircleImageView headView = (CircleImageView) view.findViewById(R.id.ivHead);
        replyTimeView = (TextView) view.findViewById(R.id.replyTime);

        backLayout = (LinearLayout) view.findViewById(R.id.ll_top_back);
        // The back row pops through FragmentRouter, which is rebound to this fragment's activity
        // on each click.
        backLayout.setOnClickListener(new BackClickListener(this));

        // The arguments bundle must be set before the view is created, because getArguments()
        // returning null would throw here.
        messageId = getArguments().getString("messageId");
        status = getArguments().getString("status");
        // The response is parsed into FeedbackDetailResponseBean and handed to
        // FeedbackDetailCallback. No error handler is supplied beyond RxJava's default
        // missing-handler, and the completion action does nothing.
        StringHelper.queryWithMapper(FeedbackDetailResponseBean.class, ApiClient.INSTANCE, new NetModel.RequestModel().url(ApiUrls.FEEDBACK_DETAIL).addParam("messageId", messageId).addParam("status", status), null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new FeedbackDetailCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        // Set synchronously, so the title shows before the detail response arrives.
        titleView.setText("意见回复详情");
    }
}
