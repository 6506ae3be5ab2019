/*
 * Builds the institution list screen: the constructor inflates the layout, wires a presenter and
 * model, sets up a four-column grid and requests page 1 with 24 items per page. Refresh and
 * load-more listeners change the shared page field and ask the presenter for that page. Results
 * arrive in setListData, which posts them to the handler. setOrgListData then runs on the
 * handler's thread, ends the animation that matches the page and fills the adapter.
 */
package app.org.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.InstitutionAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.InstitutionListBean;
import com.jd.jt2.app.vu.homevideo.org.orglist.OrgListModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class OrgListLayout extends FrameLayout implements OrgListView {
    public Jt2RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout backButton;

    public Context context;
    public Activity activity;

    public InstitutionAdapter adapter;
    public OrgListPresenter presenter;

    /**
     * Page most recently requested: 1 for the first load and for each refresh, and incremented by
     * load-more before its request is sent.
     */
    public int page = 1;

    /**
     * No Looper is passed, so the handler is bound to the thread that constructs the layout and
     * handles list messages on that thread.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Must match the message code that setListData posts.
                case 333:
                    List<InstitutionListBean> list = (List<InstitutionListBean>) msg.obj;
                    setOrgListData(list);
                    break;
            }
        }
    };

    public OrgListLayout(@NonNull @NotNull Activity activity) {
        super(activity);
        context = activity;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.org_list_vu, this, true);

        // The view and model are set before the first loadPage call, because loadPage sends
        // nothing while the model is null.
        presenter = new OrgListPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new OrgListModel(presenter);
        }

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_top_title);
        backButton = findViewById(R.id.ll_top_back);

        titleView.setText("机构列表");

        adapter = new InstitutionAdapter(context);
        // Four columns, so a full 24-item page fills six rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new OrgListItemDecoration(this));

        backButton.setOnClickListener(new OrgListBackListener(this));

        refreshLayout.setOnRefreshListener(new OrgListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrgListLoadMoreListener(this));

        page = 1;
        presenter.loadPage(page, 24);
    }

    private void setOrgListData(List<InstitutionListBean> data) {
        if (refreshLayout != null) {
            // Page 1 comes from the first load or a refresh and any later page from load-more, so
            // the animation that matches it is ended.
            if (page <= 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // An empty page marks the list as having no more data and leaves the adapter's current
        // items unchanged.
        if (CommonUtils.isEmptyList(data)) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        adapter.setData(data, page, 24);
    }

    @Override
    public void setListData(List<InstitutionListBean> obj) {
        // 切回主线程刷新列表
        Message message = handler.obtainMessage(333, obj);
        handler.sendMessage(message);
    }
}
