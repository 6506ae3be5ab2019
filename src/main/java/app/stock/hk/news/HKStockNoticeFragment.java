/*
 * Shows a paged list of HK stock announcements for the stock code given in the "code" argument. A
 * full load runs each time the fragment is shown and when the empty view asks for a reload; the
 * adapter's load-more listener asks for the next page. loadNotices resets the page to 1 on a full
 * load and requests 10 items for the current page on the io scheduler. It then replaces or appends
 * the list and sets hasMore from recyclerView.advancePage. Tapping a notice whose first attachment
 * has a URL opens the file-browse route with a JSON skip parameter and sends a click report.
 */
package app.stock.hk.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.base.SlidingTabFragment;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.prefs.StockUtils2;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.router.RouteTable;
import app.stock.fragment.list.BaseListFragment;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import jhttp.callback.HttpCallback;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.hk.bean.HKStockNoticeBean;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HKStockNoticeFragment extends BaseListFragment {
    public final static int DEFAULT_INDEX = 0;
    public String stockCode;
    public NoticeAdapter noticeAdapter;

    @Override
    public AbstractRecyclerAdapter createAdapter() {
        // Reloading from the empty view always starts again from the first page.
        noticeAdapter = new NoticeAdapter();
        noticeAdapter.setOnEmptyReloadListener(new AbstractRecyclerAdapter.OnEmptyReloadListener() {
            @Override
            public void onReload() {
                loadNotices(false);
            }
        });
        return noticeAdapter;
    }

    @Override
    public void initRecyclerView(View view) {
        super.initRecyclerView(view);
        // The load-more listener is attached only if the base class created the adapter during
        // super.initRecyclerView.
        if (getAdapter() != null) {
            getAdapter().setOnLoadMoreListener(new AbstractRecyclerAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadNotices(true);
                }
            });
        }
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
        // Each time the fragment becomes visible the list is fetched again from page 1.
        loadNotices(false);
    }

    public final void loadNotices(final boolean loadMore) {
        // A load-more keeps the page number that advancePage left after the previous success.
        if (!loadMore) {
            recyclerView.setPageNum(1);
        }

        HttpRequest<DetailApi> request = new HttpRequest<>();
        request.createWithType(host, DetailApi.class, 1);
        request.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast straight to a list of notice items.
                List<HKStockNoticeBean.Item> data = (List<HKStockNoticeBean.Item>) response;
                if (getAdapter() != null) {
                    if (data != null && data.size() > 0) {
                        if (!loadMore){
                            getAdapter().refresh(data);
                        } else {
                            getAdapter().appendToList(data);
                        }
                        // advancePage receives the number of items returned, and its result
                        // decides whether the footer keeps asking for more.
                        getAdapter().setHasMore(recyclerView.advancePage(data.size()));
                    } else {
                        // An empty fresh result clears the list; an empty load-more leaves the
                        // existing rows in place.
                        if (!loadMore) {
                            getAdapter().refresh(null);
                        }
                        getAdapter().setHasMore(recyclerView.advancePage(0));
                    }
                    // Only when visible inside a SlidingTabFragment, the pager is asked to lay out
                    // again so it measures the new content.
                    if (getUserVisibleHint()) {
                        if (getParentFragment() instanceof SlidingTabFragment) {
                            ((SlidingTabFragment) getParentFragment()).viewPager.requestLayout();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String alertMsg) {
                // Failures on load-more are ignored; a failed full load switches the adapter to
                // its empty state.
                if (!loadMore) {
                    if (getAdapter() != null) {
                        getAdapter().notifyEmpty();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, request.service.getHkNoticeList(stockCode, recyclerView.getPageNum(), 10)
                .subscribeOn(Schedulers.io()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments stockCode stays null and is still sent in the request.
            stockCode = bundle.getString("code");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class NoticeAdapter extends AbstractRecyclerAdapter<HKStockNoticeBean.Item> {
        @Override
        public boolean hasEmptyView() {
            return true;
        }

        @Override
        public boolean hasFooterLoading() {
            return true;
        }

        @Override
        public String getEmptyInfo() {
            return host.getResources().getString(R.string.self_select_detail_notice_null_data);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int position) {
            View convertView = View.inflate(host, R.layout.stock_detail_news_list_item, null);
            return new NoticeViewHolder(convertView);
        }

        @Override
        public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof NoticeViewHolder) {
                NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
                HKStockNoticeBean.Item item = getList().get(position);
                // The item's time string is parsed as a long and shown relative to the current
                // time.
                String showTime = ConvertUtils.formatRelativeTime(System.currentTimeMillis(),
                        ConvertUtils.parseLong(item.time));
                holder.titleView.setText(item.title);
                holder.dateView.setText(showTime);
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HKStockNoticeBean.AttachmentItem[] items = item.attachments;
                        // Only the first attachment is used; a tap does nothing when there are no
                        // attachments or its URL is empty.
                        if (items != null && items.length > 0 && !StockUtils2.isEmptyString(item.attachments[0].url)){
                            ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                            // The shared builder is reset before use so fields from an earlier
                            // report do not carry over.
                            reportJsonBuilder.reset();
                            reportJsonBuilder.setType("file_browse");
                            reportJsonBuilder.setPage(item.attachments[0].url);
                            reportJsonBuilder.setName("公告详情");
                            String skipParam = reportJsonBuilder.toJson();
                            RouterNavigator routerNavigator = RouterNavigator.getInstance();
                            routerNavigator.setDestination(RouteTable.resolvePath("file_browse"));
                            Postcard postcard = routerNavigator.postcard;
                            // The skip parameter is attached only when the navigator produced a
                            // postcard, but navigate is called either way.
                            if (postcard != null) {
                                postcard.withString("key_skip_param", skipParam);
                            }
                            routerNavigator.navigate();

                            ClickTracker clickTracker = new ClickTracker();
                            clickTracker.setMatId("", "公告");
                            clickTracker.setSkuId(item.id);
                            // The stock type is fixed to "hks" for every notice.
                            clickTracker.putExtra("stocktype", "hks");
                            clickTracker.reportClick("stock_detail", "jdgp_stockdetail_articlelist");
                        }
                    }
                });
            }
        }
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public TextView titleView;
        public TextView dateView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_self_select_list_item);
            // The row was inflated with a null root, so full-width layout params are set here
            // explicitly.
            itemLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView = itemView.findViewById(R.id.tv_stock_detail_news_title);
            dateView = itemView.findViewById(R.id.tv_stock_detail_news_date);
        }
    }
}
