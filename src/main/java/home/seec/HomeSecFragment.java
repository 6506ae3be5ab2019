/*
 * Shows a paged list of SecBean items in a RecyclerView inside a pull-to-refresh layout, loading
 * pages through HomeSecPresenter. A refresh resets pageNum to 1 and a load-more raises it. Each
 * reply comes back through showSecList, which posts a SecListUpdater that runs updateSecList.
 * pageNum is shared with the listeners, and its value when a reply is applied decides whether the
 * list is replaced or appended.
 */
package home.seec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SecAdapter;
import app.util.CommonUtils;
import app.web.fragment.LazyLoadFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SecBean;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

public class HomeSecFragment extends LazyLoadFragment implements SecView {
    public HomeSecPresenter presenter;
    public SecAdapter adapter;
    public RecyclerView recyclerView;
    public int pageNum = 1;

    public Jt2RefreshLayout refreshLayout;
    public static final String TAG = HomeSecFragment.class.getSimpleName();

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle saveBundle) {
        return inflater.inflate(R.layout.fragment_home_seec, container, false);
    }

    @Override
    public void initContent() {
        // The view and model are set before the first page of 20 is requested. That request starts
        // before the adapter exists, which works because the reply reaches the adapter only
        // through the posted runnable.
        presenter = new HomeSecPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        presenter.requestList(20, pageNum, "1");

        refreshLayout = requireView().findViewById(R.id.refreshLayout);
        recyclerView = requireView().findViewById(R.id.rv_seec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SecAdapter(getContext());
        recyclerView.setAdapter(adapter);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SecRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new SecLoadMoreListener(this));
        }
    }

    /**
     * Refresh path: closes the header after a 2000 ms delay and reloads page 1.
     */
    void setNextPageReady(com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(2000);
        pageNum = 1;
        presenter.requestList(20, pageNum, "1");
    }

    public void updateSecList(List secList) {
        // An empty page only marks the footer as having no more data; the adapter keeps its items,
        // even on page 1.
        if (CommonUtils.isEmptyList(secList)) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            if (pageNum == 1) {
                adapter.secs.clear();
                adapter.secs.addAll(secList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.secs.addAll(secList);
                // The appended range starts at the old size: 20 items plus 20 new ones gives
                // positions 20 to 39.
                adapter.notifyItemRangeInserted(adapter.secs.size() - secList.size(), secList.size());
            }
        }
    }

    @Override
    public void showSecList(List<SecBean> secList) {
        // Adapter changes are posted to the UI thread through runOnUiThread; a reply after the
        // fragment has left its activity is dropped.
        android.app.Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SecListUpdater(this, secList));
        }
    }
}
