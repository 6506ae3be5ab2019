/*
 * Builds the collection list screen: it inflates the layout, connects a presenter and model, and
 * sets up the RecyclerView with its adapter and spacing. Pull-to-refresh and load-more listeners
 * set pageNum and ask the presenter for a page. Results come back through showCollectionList,
 * which posts them to handler. The handler then runs setLoadData, which ends the indicator that
 * matches pageNum and either replaces or appends the adapter's items. The constructor ends by
 * starting an automatic refresh, so the first page loads without user action.
 */
package app.vu.collectionlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.ui.adapter.CollectionAdapter2;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CompilationsDataBean;
import com.jd.jt2.app.vu.collectionlist.CollectionListModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

/**
 * 合集列表
 */
@SuppressLint("ViewConstructor, HandlerLeak")
public class CollectionListView extends FrameLayout implements CollectionListContract {

    public Activity activity;
    public Context context;
    public LinearLayout backLayout;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;
    public CollectionAdapter2 adapter;
    public CollectionListPresenter presenter;
    public TextView titleView;
    // 当前页标
    public int pageNum = 1;
    // 每页条数
    final int pageSize = 10;

    public CollectionListView(Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.collection_list_vu_item, this, true);
        // The view is attached before the model exists, because the consumers reach the view
        // through model.presenter.view.
        presenter = new CollectionListPresenter();
        presenter.view = this;
        // A model is created only when the presenter has none. It is built with the presenter so
        // it can route results back.
        if (presenter.model == null) {
            presenter.model = new CollectionListModel(presenter);
        }
        //获取View
        this.titleView = (TextView)view.findViewById(R.id.tv_top_title);
        this.backLayout = (LinearLayout)view.findViewById(R.id.ll_top_back);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        this.refreshLayout = (Jt2RefreshLayout) view.findViewById(R.id.refreshLayout);
        adapter = new CollectionAdapter2(context);
        // Vertical and not reversed, so pages appended later appear below earlier ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 
                RecyclerView.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CollectionItemDecoration(this));
        //返回按钮事件
        backLayout.setOnClickListener(new BackClickListener(this));
        titleView.setText(context.getString(R.string.collection_list));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // This runs after the listeners are registered, so RefreshListener loads page 1.
        refreshLayout.autoRefresh();
    }

    //刷新，加载，处理数据
    private void setLoadData(List<CompilationsDataBean> dataBeans) {
        if (refreshLayout != null) {
            //刷新数据结束，否则刷新状态一直存在
            if (pageNum <= 1) {
                this.refreshLayout.finishRefresh();
            } else {
                this.refreshLayout.finishLoadMore();
            }
        }
        //判断加载的数据是否为空
        if (CommonUtils.isEmptyList(dataBeans)) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        //处理刷新后的数据
        if (pageNum == 1) {
            // A refresh replaces the whole list instead of adding to it.
            this.adapter.items.clear();
            this.adapter.items.addAll(dataBeans);
            this.adapter.notifyDataSetChanged();
        } else {
            // For example, with 10 items shown and a second page of 10, the size becomes 20 and
            // the insert covers positions 10 to 19.
            this.adapter.items.addAll(dataBeans);
            // The start index is the item count before this page and the count is this page's size.
            this.adapter.notifyItemRangeInserted(this.adapter.items.size() - dataBeans.size(), dataBeans.size());
        }
    }

    /**
     * Built without an explicit Looper, so messages are handled on the thread that constructed
     * this view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // This code must match the what value set in showCollectionList.
                case 333:
                    List<CompilationsDataBean> list = (List<CompilationsDataBean>) msg.obj;
                    dispatchLoadData(CollectionListView.this,list);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 显示数据列表
     */
    public static void dispatchLoadData(CollectionListView view, List<CompilationsDataBean> arg1) {
        // Lets the handler's anonymous class call the private setLoadData.
        view.setLoadData(arg1);
    }
    /**
     * 合集列表加载完成
     */
    @Override
    public void showCollectionList(List<CompilationsDataBean> bean) {
        // The presenter's response can arrive off the handler's thread, so the list is passed
        // through a message instead of being applied directly.
        Message message = handler.obtainMessage();
        message.what = 333;
        message.obj = bean;
        handler.sendMessage(message);
    }
}
