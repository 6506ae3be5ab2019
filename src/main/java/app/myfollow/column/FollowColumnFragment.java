/*
 * One page of the follow list, loading items for its infoType ten at a time. onViewCreated builds
 * the presenter and model, wires refresh and load-more listeners that reset or advance pageNum,
 * then requests the first page. Replies arrive on a background thread, and showList posts them to
 * handler. The handler ends the refresh or load-more animation and then either replaces the
 * adapter's list on page 1 or appends to it. The listeners write pageNum, and handleMessage reads
 * it when the message arrives.
 */
package app.myfollow.column;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.dialog2.DividerItemDecoration;
import app.net.StringHelper;
import app.ui.adapter.MyFollowAdapter;
import app.util.ApiClient;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyFollowBean;
import com.jd.jt2.app.vu.myfollow.column.FollowColumnModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class FollowColumnFragment extends Fragment implements FollowColumnView {

    public Context context;
    public   RecyclerView  recyclerView;
    public int pageNum = 1;
    public MyFollowAdapter adapter;
    public Jt2RefreshLayout refreshLayout;

    // 请求类型 1 图文资讯 2 视频 10 直播
    public String infoType;
    // The system rebuilds a restored fragment with this constructor; infoType then comes back from
    // the arguments in onAttach.
    public FollowColumnFragment() {
    }

    public FollowColumnFragment(String infoType){
        this.infoType = infoType;
        Bundle arguments = new Bundle();
        arguments.putString("infoType", infoType);
        setArguments(arguments);
    }
    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.infoType = requireArguments().getString("infoType");
    }

    public FollowColumnPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_column, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages stops a late page from touching the adapter and the refresh
        // layout after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter = new FollowColumnPresenter();
        presenter.view = this;
        // requestData sends nothing while model is null, so the model must exist before the first
        // request below.
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this) );

        adapter = new MyFollowAdapter(context, infoType);
        recyclerView.setLayoutManager(new LinearLayoutManager(null, RecyclerView.VERTICAL, false));
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        int line = context.getColor(R.color.color_line);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, line, 1.0F));

        // pageNum is still 1 here, so the reply replaces the adapter's list.
        requestData();

    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * showList relies on it to move list updates off the IO thread that delivers replies.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 330) {
                List<MyFollowBean>  list = (List<MyFollowBean>) msg.obj;
                if (refreshLayout != null) {
                    // The animation is ended before the emptiness check, so even an empty page
                    // stops the spinner.
                    if (pageNum == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // An empty page leaves the adapter untouched and puts the layout into its
                // no-more-data state.
                if (CommonUtils.isEmptyList(list)) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (pageNum == 1) {
                        adapter.followList.clear();
                        adapter.followList.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.followList.addAll(list);
                        // Example: with 10 rows shown and 10 new ones appended, size is 20, so the
                        // inserted range starts at 20 − 10 = 10 and spans 10 rows.
                        adapter.notifyItemRangeInserted(adapter.followList.size() - list.size(), list.size());
                    }
                }
            }
        }

    };

    //数据
    @Override
    public void showList(List<MyFollowBean> list) {
        // 330 is only the what code that handleMessage checks for; the list travels as msg.obj.
        Message message = handler.obtainMessage(330, list);
        handler.sendMessage(message);
    }

    public final void requestData() {
        BaseModel model = presenter.model;
        if (model != null) {
            FollowColumnModel columnModel = (FollowColumnModel) model;
            // The server pages by pageNum with a fixed page size of 10.
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.MY_FOLLOW_LIST_URL)
                    .addParam("infoType", infoType)
                    .addParam("pageNum", pageNum)
                    .addParam("pageSize", 10);
            // There is no observeOn here, so the consumers run on an IO thread, which is why
            // showList goes through handler.
            ApiClient.INSTANCE.requestJson(request)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FollowResponseConsumer(columnModel), columnModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
