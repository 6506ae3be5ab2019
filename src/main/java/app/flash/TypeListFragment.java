/*
 * Lazily loaded fragment showing a paged, refreshable flash list with a switch between two info
 * types. initContent builds the presenter and model, the adapter and the refresh listeners, then
 * starts an automatic refresh that loads page one. Replies reach showFlashList, which replaces or
 * appends according to pageNum. pageNum, infoType and flashBeans are shared with the listeners and
 * the adapter, and the detail page opens through openFlashDetail.
 */
package app.flash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.web.fragment.LazyLoadFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.FlashBean;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;
import com.jd.jt2.lib.widget.RecyclerViewEmptySupport;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class TypeListFragment extends LazyLoadFragment implements FlashView, View.OnClickListener {
	public static final String              TAG = TypeListFragment.class.getSimpleName();
	public BaseRecyclerAdapter<FlashBean> adapter;
	public RecyclerViewEmptySupport       recyclerView;
	public HomeWeekView                    presenter;
	public List<FlashBean>                flashBeans;
    public Jt2RefreshLayout refreshLayout;
	public ImageView switchIcon;
	public int     infoType = 0;
	/**
	 * Page 1 means replace the list; any higher page means append to it.
	 */
	public int pageNum = 1;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fg_home_week, container, false);
	}

	@Override
	public void initContent() {
		recyclerView = (RecyclerViewEmptySupport) requireView().findViewById(R.id.recycle_view);
        refreshLayout = (Jt2RefreshLayout) requireView().findViewById(R.id.refreshLayout);
		TextView dateTV = (TextView) requireView().findViewById(R.id.dateTV);
		switchIcon = (ImageView) requireView().findViewById(R.id.switchIV);
		switchIcon.setOnClickListener(this);
		// The presenter gets its view and model here, before any listener can call loadFlashList;
		// the consumers reach back through model.presenter.view.
		presenter = new HomeWeekView();
		presenter.view = this;
		if (presenter.model == null) {
			presenter.model = presenter.createModel();
		}
		flashBeans = new ArrayList<>();
		MineLinearLayoutManager layoutManager = new MineLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setItemViewCacheSize(100);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerView.setLayoutManager(layoutManager);
		// The width passed to the adapter for the expandable text: screen width minus 46dp, in
		// pixels.
		int maxWidth = CommonUtils.getScreenWidth(activity) - CommonUtils.dp2px(activity, 46.0F);

		adapter = new FlashAdapter(this, activity, R.layout.item_week, flashBeans, maxWidth);
		recyclerView.setAdapter(adapter);
		adapter.childClickListener = new ItemClickListener(this);
        this.refreshLayout.setRefreshHeader(new ClassicsHeader(this.activity, null));
        this.refreshLayout.setRefreshFooter(new ClassicsFooter(this.activity, null));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = this.refreshLayout;
        refreshHandle.setOnRefreshListener(new RefreshListener(this));
        refreshHandle.setOnLoadMoreListener(new LoadMoreListener(this));
        // Runs only after the listeners are set, so the automatic refresh goes through
        // RefreshListener and loads page 1.
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switchIV) {
            switchIcon.setSelected(!switchIcon.isSelected());
            // The selected icon maps to infoType 1 and the unselected icon to 0; the page resets
            // to 1, so the reply replaces the list.
            infoType = switchIcon.isSelected() ? 1 : 0;
			pageNum = 1;
			presenter.loadFlashList(pageNum, infoType);
            // Clears an earlier no-more-data state so load-more works again for the new type.
            refreshLayout.resetNoMoreData();
            recyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void showFlashList(List<FlashBean> dataBeans) {
		if (pageNum == 1) {
			// The reply list itself becomes flashBeans, keeping ItemClickListener's lookups in
			// step with the adapter.
			flashBeans = dataBeans;
			adapter.setItems(dataBeans);
            refreshLayout.finishRefresh();
        } else {
			flashBeans.addAll(dataBeans);
			adapter.setItems(flashBeans);
			// An empty later page marks the end of the data; an empty first page does not.
			if (dataBeans.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
			}
		}
	}

	/**
	 * 跳转到快讯详情页
	 */
	public final void openFlashDetail(FlashBean dataBean) {
		// The whole bean is cached as JSON before the detail page opens, with the infoId appended
		// to the detail URL.
		AppConfig.cache.encode("flash_bean_cache", JsonUtils.toJson(dataBean));
		StringHelper.showWebMessage(new StringBuilder().append(ApiUrls.INFO_DETAIL_URL).append("?infoId="), dataBean.infoId, activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			// Detaching clears the presenter's view, so late replies are dropped by
			// FlashListConsumer.
			presenter.detachView();
		}
	}
}
