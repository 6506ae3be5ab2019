/*
 * Fragment that shows one template page as a pull-to-refresh list of floors in a FloorAdapter.
 * Page data either arrives as a PageBean in the arguments, which onViewCreated binds directly, or
 * comes from ChannelManager by channel id (using the channel's first page) or by page id. bindPage
 * stores the page as currentPage and refreshes the adapter. Exposure of each element group on the
 * visible floors is reported when the page is shown, when scrolling stops and after a pull
 * refresh; the pull refresh first clears the shared set of reported exposures. Only pageId and the
 * tab position are written to saved state.
 */
package app.market.collapse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.FloorBean;
import com.jd.jr.stock.template.bean.PageBean;

import java.util.List;

import app.activity.base.BaseFragment;
import app.element.adapter.FloorAdapter;
import app.net.task.TaskCallback;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.user.UserUtils;
import app.util2.AppUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import channel.data.ChannelManager;

/**
 * 基础页面Fragment
 */
public class TemplatePageFragment extends BaseFragment {
    public static final int DEFAULT_TAB_POS = 0;

    //页面ID
    public String pageId;
    //业务页面CODE
    public String pageCode;

    //当前页面索引，如果是水平Tab，需要传入，否则不必关心，默认为0
    public int tabPos;

    //频道ID
    public String channelId;
    //频道页面
    public PageBean channelPage;

    //下拉刷新布局
    public MySwipeRefreshLayout swipeRefreshLayout;
    //列表容器
    public CustomRecyclerView recyclerView;
    //适配器
    public FloorAdapter adapter;
    //当前页面
    public PageBean currentPage;
    
    /**
     * Hook run in onViewCreated before any page is bound or requested; loadPageData reads
     * channelId right after this, so it must be set by then.
     */
    public void initExtras() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageId = getArguments().getString("pageId");
            tabPos = getArguments().getInt("page_tab_pos");
            if (getArguments().containsKey("channelPageBean")) {
                // The page object is removed from the arguments after it is read, so it is bound
                // once and not kept in the arguments bundle.
                channelPage = (PageBean) getArguments().getSerializable("channelPageBean");
                getArguments().putSerializable("channelPageBean", null);
            }
        } else if (savedInstanceState != null) {
            // Saved state is consulted only when there are no arguments.
            pageId = savedInstanceState.getString("pageId");
            tabPos = savedInstanceState.getInt("page_tab_pos");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View pageView = inflater.inflate(R.layout.layout_template_page, container, false);
        pageView.setTag(R.id.shhxj_page_tab_pos, tabPos);
        ViewGroup rootLayout = pageView.findViewById(R.id.container_fl);

        //下拉刷新布局
        swipeRefreshLayout = pageView.findViewById(R.id.template_swipe_refresh_layout);

        //列表容器
        recyclerView = pageView.findViewById(R.id.template_recycler_view);

        //刷新时候数据全部重新拉取
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when data arrives; the request
                // callbacks also stop it.
                swipeRefreshLayout.setRefreshing(false);
                if (adapter == null) {
                    return;
                }
                // Reloads from the network; the true flag on the exposure report below clears
                // already reported exposures, so the visible groups are reported again.
                loadPageData(false);
                if (currentPage != null) {
                    reportExposure(host, currentPage.getPageId(), currentPage.getPageCode(), recyclerView, adapter.getList(), true);
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager linearManager = new CustomLinearLayoutManager(host);
        //开启条目预取，初始预取3个
        linearManager.setItemPrefetchEnabled(true);
        linearManager.setInitialPrefetchItemCount(3);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //任何状态改变到停止都执行一次
                if (newState == 0) {
                    // State 0 is RecyclerView's idle state, so exposure is reported once each time
                    // scrolling settles.
                    if (AppUtils.isContextValid(host) && adapter != null && currentPage != null) {
                        reportExposure(host, currentPage.getPageId(), currentPage.getPageCode(), recyclerView, adapter.getList(), false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        //滑动事件
        recyclerView.setOnListScrollListener(new ListScrollCallback() {
        });

        adapter = new FloorAdapter(host);
        recyclerView.setAdapter(adapter);
        adapter.setOnEmptyReloadListener(new AbstractRecyclerAdapter.OnEmptyReloadListener() {
            @Override
            public void onReload() {
                // A retry from the empty view uses isLoadNative true, the same as the first load.
                loadPageData(true);
            }
        });

        return pageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the page id and tab position are saved; channelPage, channelId and currentPage are
        // not.
        outState.putString("pageId", pageId);
        outState.putInt("page_tab_pos", tabPos);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (titleViewsFound && titleBar != null) {
            titleBar.setHideLine(true);
        }
        initExtras();
        int val = UserUtils.initialValue;
        // A page passed in the arguments is bound without a request; initialized is reset so that
        // dispatchUserShown may still reload it.
        if (channelPage != null) {
            bindPage(channelPage);
            initialized = false;
        } else {
            loadPageData(true);
        }
    }

    /**
     * 页面对用户可见时回调：按需重新加载页面，并上报可见楼层曝光
     */
    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
        // When the page is not yet initialized, it is reloaded if no page is bound, or if the
        // factory's template flag for the bound page id is set; a channel load clears that flag
        // again.
        if (!initialized) {
            if (currentPage != null) {
                int val = UserUtils.initialValue;
                if (ElementGroupFactory.getTemplateFlag(currentPage.getPageId())) {
                    loadPageData(false);
                }
            } else {
                loadPageData(false);
            }
        }
        // Reports on every show, keeping the exposures that were already reported.
        if (adapter != null && currentPage != null) {
            reportExposure(host, currentPage.getPageId(), currentPage.getPageCode(), recyclerView, adapter.getList(), false);
        }
    }
    /**
     * 请求页面数据
     * 频道ID有值时按频道请求并取第一个页面；否则pageId有值时按pageId请求页面
     */
    public void loadPageData(boolean isLoadNative) {
        // A non-empty channel id takes precedence over pageId; when both are empty, nothing is
        // requested.
        if (!StockUtils2.isEmptyString(channelId)) {
            ChannelManager.getInstance().queryChannel(host, isLoadNative, 0, channelId, new TaskCallback() {
                @Override
                public void onSuccess(Object o) {
                    ChannelBean channelBean = (ChannelBean) o;
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a channel with at least one page is bound, and pageId and pageCode are
                    // overwritten from that first page.
                    if (channelBean != null && channelBean.getPage() != null && channelBean.getPage().size() > 0) {
                        initialized = false;
                        //默认取第一个页面
                        PageBean pageBean = channelBean.getPage().get(0);
                        pageId = pageBean.getPageId();
                        pageCode = pageBean.getPageCode();
                        bindPage(pageBean);
                        ElementGroupFactory.setTemplateFlag(pageBean.getPageId(), false);
                    } else if (initialized && currentPage == null)  {
                        // The empty view appears only when no page has ever been bound, so a
                        // failed refresh keeps the current floors on screen.
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (initialized && currentPage == null) {
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }
            }, null);
        } else if (!StockUtils2.isEmptyString(pageId)) {
            ChannelManager.getInstance().requestPage(host, isLoadNative, pageId, new TaskCallback() {
                @Override
                public void onSuccess(Object o) {
                    PageBean pageBean = (PageBean) o;
                    swipeRefreshLayout.setRefreshing(false);
                    // A page counts as loaded only when it has at least one floor.
                    if (pageBean != null && pageBean.getFloor() != null && pageBean.getFloor().size() > 0) {
                        initialized = false;
                        bindPage(pageBean);
                    } else if (initialized && currentPage == null) {
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (initialized && currentPage == null) {
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }
            });
        }
    }

    /**
     * 运营位曝光上报代码
     *
     * @param activity
     * @param pageId   页面ID
     * @param pageCode   ai code
     * @param recycler 列表控件
     * @param floors   列表数据
     * @param islist   是否重新上报
     */
    public void reportExposure(Context activity, String pageId, String pageCode, RecyclerView recycler, List<FloorBean> floors, boolean islist) {
        if (activity == null || recycler == null || floors == null) {
            return;
        }
        // When islist is true, the shared record is cleared first, so every visible group is
        // reported again.
        if (islist) {
            ClickTracker.reportedExposures.clear();
        }
        RecyclerView.LayoutManager rvLayoutManager = recycler.getLayoutManager();
        // Only linear layout managers are handled; with any other manager nothing is reported.
        if (rvLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvLayoutManager;
            int endPosition = linearLayoutManager.findLastVisibleItemPosition();
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // When no item is visible, the position is -1, which is clamped to 0.
            if (firstPosition < 0) {
                firstPosition = 0;
            }
            if (endPosition < 0) {
                endPosition = 0;
            }
            // Clamps to the data size; for example, with the first visible item at 2, the last at
            // 5 and 4 floors, the end becomes 3 and floors 2 and 3 are visited. An empty list
            // leaves the end at -1, so the loop does not run.
            if (endPosition > floors.size() - 1) {

                endPosition = floors.size() - 1;
            }
            for (int position = firstPosition; position <= endPosition; position++) {
                FloorBean floor = floors.get(position);
                if (floor != null && floor.getEGroups() != null) {
                    for (int i = 0; i < floor.getEGroups().size(); i++) {
                        ElementGroupBean model = floor.getEGroups().get(i);
                        if (model != null) {
                            // One exposure is reported per element group, keyed by floor id and
                            // group id, with the floor index as the order id.
                            ClickTracker tracker = new ClickTracker();
                            tracker.putExtra("pageid", pageId);
                            tracker.putExtra("pagecode", pageCode);
                            tracker.setPosId(floor.getFloorId(), model.getEgId(), "");
                            tracker.setOrdId(position + "", "", "");
                            tracker.reportExposure("jdgp_lijian_e");
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定页面数据，并刷新楼层列表
     */
    public void bindPage(PageBean page) {
        if (page != null) {
            currentPage = page;
            // The adapter's page id and code are set before the refresh, so they already hold the
            // new page when the floors are rebuilt.
            adapter.pageId = currentPage.getPageId();
            adapter.pageCode = currentPage.getPageCode();
            if (currentPage != null) {
                adapter.refresh(currentPage.getFloor());
            }
        }
    }


}
