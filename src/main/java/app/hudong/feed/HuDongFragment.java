/*
 * Hosts the interaction screen: a horizontal snapping banner strip and a paged vertical feed
 * inside a refresh layout, plus a search icon and five channel links that open web pages.
 * onViewCreated finds the views, creates the presenter and its model, sets up both adapters and
 * their click listeners, then starts a refresh. Refresh and load-more are routed to
 * PullRefreshListener and LoadMoreListener, and results arrive through showBanner and showList.
 * showList reads pageNum to decide whether a batch replaces the feed or is appended to it. Three
 * LiveEventBus keys are observed while the view is alive.
 */
package app.hudong.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.config.ApiUrls;
import app.util2.AppUtils;
import app.util.BuriedPointLogger;
import app.activity.events.BaseActivity;
import app.ui.decoration.ListDividerDecoration;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.HuDongBean;
import com.jd.jt2.app.view.ScrollRecyclerView;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class HuDongFragment extends BaseFragment implements HuDongView, View.OnClickListener {

    public static final String TAG = HuDongFragment.class.getSimpleName();
    /**
     * Created in onViewCreated and detached in onDestroy. The null check there covers a fragment
     * destroyed before its view was ever created.
     */
    public HuDongPresenter presenter;
    public ConsecutiveScrollerLayout scrollLayout;
    public ScrollRecyclerView bannerRecyclerView = null;
    public List<HuDongBean> bannerData = null;
    public BaseRecyclerAdapter<HuDongBean> bannerAdapter;
    public Jt2RefreshLayout refreshLayout;
    public RecyclerView listRecyclerView;
    public List<HuDongBean> listData;
    public BaseRecyclerAdapter<HuDongBean> listAdapter;
    /**
     * This is the page showList is about to receive. A value of 1 replaces the feed and ends the
     * refresh; any other value appends and ends load-more.
     */
    public int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_hudongfzz, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showBanner(List<HuDongBean> data) {
        // bannerData and the adapter are given the same list instance.
        bannerData = data;
        bannerAdapter.setItems(data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        scrollLayout = view.findViewById(R.id.csLayout);
        this.bannerRecyclerView = view.findViewById(R.id.scrollRV);
        this.listRecyclerView = requireView().findViewById(R.id.recycle_view);
        requireView().findViewById(R.id.searchIV).setOnClickListener(this);
        requireView().findViewById(R.id.channelTV1).setOnClickListener(this);
        requireView().findViewById(R.id.channelTV2).setOnClickListener(this);
        requireView().findViewById(R.id.channelTV3).setOnClickListener(this);
        requireView().findViewById(R.id.channelTV4).setOnClickListener(this);
        requireView().findViewById(R.id.channelTV5).setOnClickListener(this);

        //设置actionBar高度
        ((BaseActivity) requireActivity()).changeActionBarHeight(view.findViewById(R.id.fragment_home));

        // The view is assigned directly on the field. The model is created only when absent,
        // through createModel, which binds a HuDongFgModel to this presenter.
        presenter = new HuDongPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        bannerData = new ArrayList<>();
        // 16dp converted to pixels; SpaceItemDecoration uses it as each banner's left gap and the
        // last banner's right gap.
        int spacing = AppUtils.dp2px(getActivity(), 16.0F);
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        bannerRecyclerView.addItemDecoration(new SpaceItemDecoration(this, spacing));
        bannerRecyclerView.setFocusable(false);
        // LinearSnapHelper settles the horizontal strip so that one card snaps into place after a
        // fling or drag.
        androidx.recyclerview.widget.LinearSnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecyclerView);

        // Layout id 0 is passed; HuDongHeadAdapter overrides getItemLayoutId to choose each card's
        // layout by interactionType.
        bannerAdapter = new HuDongHeadAdapter(this, getActivity(), 0, bannerData);
        bannerRecyclerView.setAdapter(bannerAdapter);
        // Banner taps go to ListItemClickListener, and feed taps go to ItemClickListener below.
        bannerAdapter.childClickListener = new ListItemClickListener(this);

        refreshLayout = requireView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The first load is started programmatically as the screen opens.
        refreshLayout.autoRefresh();

        listData = new ArrayList<>();
        MineLinearLayoutManager layoutManager = new MineLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        ((androidx.recyclerview.widget.SimpleItemAnimator) listRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        listRecyclerView.setLayoutManager(layoutManager);
        // A 7dp gap in color_line separates feed rows.
        listRecyclerView.addItemDecoration(new ListDividerDecoration(
                activity, 0, AppUtils.dp2px(activity, 7.0F), activity.getColor(R.color.color_line), false));
        // Layout id 0 again; HuDongAdapter picks each row's layout by interactionType.
        listAdapter = new HuDongAdapter(this, activity, 0, listData);
        listRecyclerView.setAdapter(listAdapter);
        listAdapter.childClickListener = new ItemClickListener(this);

        // The observers are bound to this fragment's view as lifecycle owner, so they stop
        // receiving events when the view is destroyed.
        LiveEventBus.get("userInfoChange", EventData.class).observe(getViewLifecycleOwner(), new LoginEventObserver(this));
        // The two refresh keys have distinct observers. A post to either one reaches this screen
        // only while its view lifecycle is active.
        LiveEventBus.get("HuDongFragment", EventData.class).observe(getViewLifecycleOwner(), new RefreshEventObserver(this));
        LiveEventBus.get("HuDongFragmentRefresh", EventData.class).observe(getViewLifecycleOwner(), new HuDongEventObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Each channel opens its URL in NoActionBarWebContainer and logs a tracking event with a
        // code and a label. Search opens its page without logging.
        switch (v.getId()) {
            case R.id.searchIV:
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.SEARCH_URL);
                break;
            case R.id.channelTV1:
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.CHANNEL_INTERACTION_URL);
                BuriedPointLogger.logEvent("Z002-002", "金牛汇-交易所互动");
                break;
            case R.id.channelTV2:
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.CHANNEL_COMPANY_URL);
                BuriedPointLogger.logEvent("Z002-003", "金牛汇-公司发声");
                break;
            case R.id.channelTV3:
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.CHANNEL_REPORTER_URL);
                BuriedPointLogger.logEvent("Z002-004", "金牛汇-记者采访");
                break;
            case R.id.channelTV4:
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.CHANNEL_HOT_TOPIC_URL);
                BuriedPointLogger.logEvent("Z002-005", "金牛汇-热门话题");
                break;
            case R.id.channelTV5:
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.CHANNEL_PETITION_URL);
                BuriedPointLogger.logEvent("Z002-001", "金牛汇-传闻求证");
                break;
        }
    }

    @Override
    public void showList(List<HuDongBean> data) {
        // Page 1 swaps in the incoming list itself and never sets no-more-data, even when it is
        // empty. Later pages append to that same list. For example, pageNum 3 returning 0 items
        // calls finishLoadMoreWithNoMoreData, while 10 items calls finishLoadMore.
        if (pageNum == 1) {
            listData = data;
            listAdapter.setItems(data);
            refreshLayout.finishRefresh();
        } else {
            listData.addAll(data);
            listAdapter.setItems(listData);
            if (data.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
