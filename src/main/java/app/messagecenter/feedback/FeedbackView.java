/*
 * Screen that shows the replies to a user's feedback as a paged, pull-to-refresh list. The
 * constructor inflates the layout, creates the adapter and presenter, links the presenter back to
 * this view, and requests page 1 right away. The refresh and load-more listeners change pageIndex
 * and request pages. Results come back through setFeedbackList, which posts a
 * FeedbackListUpdateTask to the UI thread. Pressing back leaves the screen and sends a request to
 * the feedback-read URL.
 */
package app.messagecenter.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.nav.FragmentRouter;
import app.ui.adapter.FeedbackAdapter;
import app.util.ApiClient;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.FeedbackDataBean;
import com.jd.jt2.app.vu.messagecenter.feedback.FeedbackModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class FeedbackView extends FrameLayout implements View.OnClickListener, FeedbackListView {
    public Jt2RefreshLayout refreshLayout;
    public TextView titleView;
    public Context context;
    public androidx.fragment.app.FragmentActivity activity;
    public LinearLayout emptyView, backButton;
    public RecyclerView recyclerView;
    public FeedbackPresenter presenter;
    public FeedbackAdapter adapter;
    /**
     * Page currently shown. Refresh resets it to 1, load-more raises it by one, and
     * FeedbackListUpdateTask reads it to choose between replacing and appending items.
     */
    public int pageIndex = 1;//起始页为1

    public FeedbackView(@NonNull androidx.fragment.app.FragmentActivity hostActivity) {
        super(hostActivity);
        context = hostActivity;
        activity = hostActivity;
        // Attaches the inflated layout to this FrameLayout, so the findViewById calls below search
        // it.
        LayoutInflater.from(hostActivity).inflate(R.layout.message_feedback_vu, this, true);
        refreshLayout = findViewById(R.id.refresh_layout);
        backButton = findViewById(R.id.ll_top_back);
        titleView = findViewById(R.id.tv_top_title);
        emptyView = findViewById(R.id.layout_show_null);
        recyclerView = findViewById(R.id.rvFeedback);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FeedbackAdapter(context);
        recyclerView.setAdapter(adapter);
        presenter = new FeedbackPresenter();
        // The presenter's view must be set before any response arrives, because
        // FeedbackListConsumer reads it.
        presenter.view = this;
        // A model is created only when the presenter has none, and loadFeedbacks does nothing
        // without one.
        if (presenter.model == null) {
            presenter.model = new FeedbackModel(presenter);
        }
        // The first page is requested before the refresh and load-more listeners are installed,
        // and it matches pageIndex's starting value of 1.
        presenter.loadFeedbacks(1, 10);

        titleView.setText("意见反馈回复");
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));//监听并设置刷新
        refreshLayout.setOnLoadMoreListener(new FeedbackLoadMoreListener(this));//载入时加载更多
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_top_back) {
            goBack();
        }
    }

    @Override
    public void setFeedbackList(List<FeedbackDataBean.FeedbackBean> feedbackList) {
        // The list may arrive off the main thread, so the update is posted to the activity's UI
        // thread.
        activity.runOnUiThread(new FeedbackListUpdateTask(this, feedbackList));//设置反馈清单
    }

    /**
     * Pops this screen through FragmentRouter. Then, if a model exists, it sends the feedback-read
     * request with no parameters and does not observe the result.
     */
    public void goBack() {//返回上一层
        FragmentRouter.getInstance(activity).popBack();
        BaseModel baseModel = presenter.model;
        if (baseModel != null) {
            FeedbackModel feedbackModel = (FeedbackModel) baseModel;

            String url = ApiUrls.FEEDBACK_READ;
            NetModel.RequestModel req = new NetModel.RequestModel()
                    .url(url);

            ApiClient.INSTANCE.requestJson(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe();

        }

    }
}
