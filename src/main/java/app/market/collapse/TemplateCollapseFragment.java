/*
 * Shows a template page as a stack of floor views inside a collapsing app-bar header, with
 * pull-to-refresh, an optional content fragment and exposure reporting. loadPage fetches by
 * channelId, taking the channel's first page, or else by pageId. renderPage then either rebuilds
 * headerContent with one FloorView per floor or rebinds the existing views in place, and
 * reportVisibleFloors reports the floors that are on screen. The listener classes of this package
 * read and write this fragment's public fields, and event-bus registration lasts from
 * onViewCreated to onDestroyView.
 */
package app.market.collapse;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.base.BaseFragment;
import app.event.FoldFloorRefreshEvent;
import app.event.ListSlideEvent;
import app.net.task.TaskCallback;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.ui.appbar2.AppBarStateListener.AppBarState;
import app.user.UserUtils;
import channel.data.ChannelManager;
import floor.view.FloorView;

import com.google.android.material.appbar.AppBarLayout;
import com.jd.jr.stock.core.view.titleBar.TitleBar;
import com.jd.jr.stock.frame.widget.CustomCollapseingToolbarLayout;
import com.jd.jr.stock.frame.widget.CustomCoordinatorLayout;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.FloorBean;
import com.jd.jr.stock.template.bean.PageBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateCollapseFragment extends BaseFragment {
    /**
     * 二层的fragment
     */
    public Fragment floorFragment;
    // 下拉刷新控件
    public MySwipeRefreshLayout refreshLayout;
    // coordinatorLayout控件
    public CustomCoordinatorLayout coordinatorLayout;
    // 可折叠的头部头布局
    public AppBarLayout appBarLayout;              // 下拉可折叠的ab_asset容器
    // 填充多层二层
    public LinearLayout headerContent;
    /**
     * Shown when a load succeeds but yields no page; its retry action reloads the page.
     */
    public EmptyNewView emptyView;
    /**
     * When non-empty, loadPage queries by channel and does not use pageId for the request.
     */
    public String channelId;
    public String pageId;
    public String pageCode;
    /**
     * Floors of the last rendered page; the i-th child of headerContent belongs to floor i, and
     * reportVisibleFloors relies on this.
     */
    public List<FloorBean> floors;
    /**
     * Compared with the new page's version number; any difference forces the header to be rebuilt.
     */
    public int pageVersion = 0;/* 数据版本 */

    /**
     * Written by AppBarStateListener; it is null until the first state change, and null fails the
     * EXPANDED test.
     */
    public AppBarState appBarState;
    /**
     * Values from the previous render; any difference from the new values forces a rebuild.
     */
    public int lastFloorCount = 0;
    /**
     * Ids of the floors that have data, each followed by an underscore, e.g. "11_12_".
     */
    public String floorIdsKey;
    public String lastFloorIdsKey;
    public int validFloorCount;
    /**
     * Set from ListSlideEvent; pull-to-refresh needs this flag and an expanded app bar.
     */
    public boolean refreshEnabled = true;

    /**
     * Returns null here, so renderPage attaches no content fragment unless an override supplies
     * one.
     */
    public Fragment createFloorFragment() {
        return null;
    }

    /**
     * 加载数据
     *
     * @param shouldRefresh 是否刷新
     */
    public void loadPage(final boolean shouldRefresh) {
        // channelId takes precedence over pageId; if both are empty, nothing is requested. Both
        // requests get the inverse of shouldRefresh as their second argument.
        if (!StockUtils2.isEmptyString(channelId)) {
            ChannelManager.getInstance().queryChannel(
                    host,
                    !shouldRefresh,
                    0,
                    channelId, // 根据channelId查询
                    new TaskCallback() {
                        // Failures are ignored, so the floors, the header views and the empty view
                        // keep their current state.
                        @Override
                        public void onError(String errorCode, String errorMsg) {
                        }

                        @Override
                        public void onSuccess(Object result) {
                            ChannelBean mChannelBean = (ChannelBean) result;

                            // Only the channel's first page is used; a null or empty page list
                            // shows the empty view and keeps the old floors.
                            if (mChannelBean != null && mChannelBean.getPage() != null && mChannelBean.getPage().size() > 0) {

                                emptyView.setVisibility(View.GONE);
                                // Clearing initialized changes the next dispatchUserShown: it then
                                // reloads only when the template flag for pageId is set.
                                initialized = false;
                                PageBean pageBean = mChannelBean.getPage().get(0);
                                // Updated before renderPage, which reads the template flag for
                                // pageId and builds new FloorViews with both values.
                                pageId = pageBean.getPageId();
                                pageCode = pageBean.getPageCode();
                                renderPage(pageBean, shouldRefresh);
                                // Cleared after rendering, so a rebuild forced by the flag happens
                                // once for each time the flag is set.
                                ElementGroupFactory.setTemplateFlag(pageBean.getPageId(), false);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    null);
        } else if (!StockUtils2.isEmptyString(pageId)) {
            // Same handling as the channel branch, but for a page fetched directly by pageId.
            ChannelManager.getInstance().requestPage(
                    host,
                    !shouldRefresh,
                    pageId,
                    new TaskCallback() {
                        @Override
                        public void onError(String errorCode, String errorMsg) {
                        }

                        @Override
                        public void onSuccess(Object result) {
                            PageBean pageBean = (PageBean) result;
                            if (pageBean != null) {
                                emptyView.setVisibility(View.GONE);
                                initialized = false;
                                pageId = pageBean.getPageId();
                                pageCode = pageBean.getPageCode();
                                renderPage(pageBean, shouldRefresh);
                                ElementGroupFactory.setTemplateFlag(pageBean.getPageId(), false);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Builds or refreshes headerContent from the page's floors, then attaches the content fragment
     * if there is one, and posts FoldFloorRefreshEvent when shouldRefresh is set. A page with null
     * floors skips the header work but still runs the later steps.
     */
    public void renderPage(PageBean pageBean, boolean shouldRefresh) {
        if (pageBean.getFloor() != null) {
            floors = pageBean.getFloor();

            validFloorCount = 0; /*总共有效的二层数目*/
            StringBuffer floorIds = new StringBuffer(); // id的连接

            for (FloorBean fb : floors) {
                // A floor counts as valid only when its first element group has a non-empty
                // dataSource or data list; later groups are not checked.
                if (fb != null && fb.getEGroups() != null && fb.getEGroups().size() != 0) {
                    ElementGroupBean elementGroupBean = fb.getEGroups().get(0);
                    if (elementGroupBean != null
                            && ((elementGroupBean.getDataSource() != null && elementGroupBean.getDataSource().size() > 0) ||
                            (elementGroupBean.getData() != null && elementGroupBean.getData().size() > 0))) { /*有数据*/
                        validFloorCount++;
                        // Only valid floors enter the key, e.g. valid floors 11 and 12 give
                        // "11_12_". Invalid floors still get a view below.
                        floorIds.append(fb.getFloorId());
                        floorIds.append("_");
                    }
                }
            }
            floorIdsKey = floorIds.toString();

            // A rebuild is forced by any of: the template flag, a new version number, a changed
            // valid count or id key, or a child count that differs from the total number of
            // floors. lastFloorIdsKey starts null, so the first render always clears. Example:
            // keys "11_12_" and then "11_13_" rebuild even though the count is the same.
            if (ElementGroupFactory.getTemplateFlag(pageId)
                    || pageVersion != pageBean.getPageVersionNum()
                    || lastFloorCount != validFloorCount
                    || !floorIdsKey.equals(lastFloorIdsKey)
                    || headerContent.getChildCount() != floors.size()) {
                headerContent.removeAllViews();
            }
            // New views are created only when the header is empty. Otherwise child i is rebound to
            // floor i, and it exists for every i because the count check above makes the child
            // count equal floors.size().
            boolean shouldAdd = headerContent.getChildCount() == 0; /*是否是新的*/
            lastFloorIdsKey = floorIdsKey;
            // 添加2层数据
            for (int i = 0; i < floors.size(); i++) {
                FloorBean floorBean = floors.get(i);
                FloorView floorView;

                if (shouldAdd) { /*重新生成*/
                    floorView = new FloorView(host, pageId, pageCode);
                } else {
                    floorView = (FloorView) headerContent.getChildAt(i);
                }

                if (floorView != null) {
                    floorView.setFloorPosition(i);
                    floorView.bindFloor(floorBean);

                    if (shouldAdd) {
                        headerContent.addView(floorView); /*用创建的*/
                    }

                }
            }
            // Stored after rebinding, so the next render compares against this page.
            pageVersion = pageBean.getPageVersionNum();
            lastFloorCount = validFloorCount;
        }

        // 生成二层的fragment
        if (createFloorFragment() != null) {
            // createFloorFragment is called once as a test and again below to build the instance,
            // so an override should return a new fragment on each call.
            androidx.fragment.app.FragmentManager mFragmentHost = host.getSupportFragmentManager();
            // A recreated activity keeps the floor fragment that the system restored.
            if (floorFragment == null) {
                floorFragment = mFragmentHost.findFragmentById(R.id.fl_scroll_content);
            }
            if (floorFragment == null) { // 生成对应的fragment
                floorFragment = createFloorFragment();
                androidx.fragment.app.FragmentTransaction transaction = mFragmentHost.beginTransaction();
                transaction.replace(R.id.fl_scroll_content, floorFragment, null);
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // was saved, though the change is lost if that state is later restored.
                transaction.commitAllowingStateLoss();
            }
        }

        // Posted only for explicit refreshes, and only after the header has been rebound.
        if (shouldRefresh) {
            StockUtils2.postEvent(new FoldFloorRefreshEvent());
        }

    }

    /**
     * Reports one exposure for each non-null element group of each header floor whose visible
     * rectangle starts below the top of the screen. Each report carries the page id, page code,
     * floor id, group id and floor index. When refreshed is true, the shared reportedExposures
     * collection is cleared first. Returns early on a null context, floors or header, or an empty
     * header.
     */
    public void reportVisibleFloors(Context context, String pageId, String pageCode, List<FloorBean> floors, boolean refreshed) {
        if (context == null || floors == null) {
            return;
        }
        if (headerContent == null) {
            return;
        }
        if (headerContent.getChildCount() == 0) {
            return;
        }
        if (refreshed) {
            ClickTracker.reportedExposures.clear();
        }
        FloorView floorView;
        // Child i is matched with floors.get(i), relying on renderPage adding one view per floor
        // in order.
        for (int i = 0; i <= headerContent.getChildCount(); i++) {
            floorView = (FloorView) headerContent.getChildAt(i);
            if (floorView != null) {
                Rect r = new Rect();
                floorView.getGlobalVisibleRect(r);
                // r is in screen coordinates; a floor whose visible part starts at or above the
                // top edge is skipped.
                if (r.top > 0) {
                    FloorBean mFloorBean = floors.get(i);
                    if (mFloorBean != null && mFloorBean.getEGroups() != null) {
                        for (int j = 0; j < mFloorBean.getEGroups().size(); j++) {
                            ElementGroupBean mElementGroupBean = mFloorBean.getEGroups().get(j);
                            if (mElementGroupBean == null) {
                                continue;
                            }
                            ClickTracker tracker = new ClickTracker();
                            tracker.putExtra("pageid", pageId);
                            tracker.putExtra("pagecode", pageCode);
                            tracker.setPosId(mFloorBean.getFloorId(), mElementGroupBean.getEgId(), "");
                            // The order id is the floor index as text, e.g. "2" for the third
                            // floor.
                            tracker.setOrdId("" + i, "", "");
                            tracker.reportExposure("jdgp_lijian_e");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The "pageId" argument gives pageId a value for loadPage's by-page request.
            pageId = getArguments().getString("pageId");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_template_collapse, container, false);
        ViewGroup containerFl = view.findViewById(R.id.container_fl);
        refreshLayout = view.findViewById(R.id.template_swipe_refresh_layout);
        appBarLayout = view.findViewById(R.id.ab_asset);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        CustomCollapseingToolbarLayout collapseingToolbarLayout = view.findViewById(R.id.collapse_toolbar_layout);
        headerContent = view.findViewById(R.id.ll_header_content);
        emptyView = view.findViewById(R.id.rl_empty_layout);

        // 监听器
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener(this));
        // Each listener keeps this fragment and uses its view fields, so the listeners are
        // attached only after the views above are found.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        coordinatorLayout.setOnCoordinatorLayoutTouchListener(new CoordinatorTouchListener(this));
        emptyView.setListener(new RetryClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerIfNeeded in onViewCreated, so ListSlideEvent arrives only while the
        // view exists.
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar's bottom line is hidden only when the inherited title views were found.
        if (this.titleViewsFound) {
            TitleBar titleBar = this.titleBar;
            if (titleBar != null) {
                titleBar.setHideLine(true);
            }
        }

        StockUtils2.registerIfNeeded(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListSlideEvent event) {
        // isListSliding becomes refreshEnabled, and the rule used by AppBarStateListener (expanded
        // and enabled) is reapplied at once.
        this.refreshEnabled = event.isListSliding;
        // 此时判断下拉刷新是否可用
        if (this.refreshLayout != null) {
            this.refreshLayout.setEnabled(this.appBarState == AppBarState.EXPANDED && this.refreshEnabled);
        }
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
        // While initialized is false, as each successful load leaves it, a show reloads with
        // shouldRefresh true only if the template flag is set; otherwise every show reloads with
        // shouldRefresh false.
        if (!this.initialized) {
            int userState = UserUtils.initialValue;
            if (this.pageId != null && ElementGroupFactory.getTemplateFlag(this.pageId)) {
                this.loadPage(true);
            }
        } else {
            this.loadPage(false);
        }

        // Exposures are re-reported on every show once floors exist, without clearing earlier
        // ones.
        if (this.floors != null) {
            this.reportVisibleFloors(this.host, this.pageId, this.pageCode, this.floors, false);
        }
        int userState = UserUtils.initialValue;

    }
}
