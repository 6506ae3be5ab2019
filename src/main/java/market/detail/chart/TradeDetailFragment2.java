/*
 * Shows a stock's trade-by-trade list and pages it from DetailApi.getTradeDetail as the user
 * scrolls. The stock code and layout mode come from the arguments read in onCreate, and
 * createContentView builds the list and its scroll listener. Both loadData and the scroll listener
 * call requestPage, which merges each response into tradeDetails, the list the adapter displays.
 * Rows are compared by their tid value, so a page that overlaps the current list by one row does
 * not duplicate it. hasMore works as a one-request gate: requestPage clears it, and only the
 * scroll listener sets it again.
 */
package market.detail.chart;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import app.activity.base.LazyFragment;
import app.chart.callback.ChartEventListener;
import app.market.quotes.api.DetailApi;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.MeasureListView;
import com.jd.jr.stock.market.detail.bean.QueryTradeDetailBean;
import com.jd.jr.stock.market.detail.bean.TradeDetailBean;

import io.reactivex.schedulers.Schedulers;

import market.detail.trade.TradeDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailFragment2 extends LazyFragment {

    public String digits;
    public boolean isLandscape;
    public MeasureListView recyclerView;
    public TextView emptyView;
    /**
     * The adapter holds this same list, so merges made in requestPage show up after
     * notifyDataSetChanged.
     */
    public List<TradeDetailBean> tradeDetails = new ArrayList<TradeDetailBean>();
    public boolean isFirstPage = true;//是否第一页
    public boolean hasMore = true;//是否有更多
    /**
     * Holds the tid used as the anchor of the next request; null means no anchor, and an empty
     * string is sent instead.
     */
    public String lastTid;
    public TradeDetailAdapter adapter;

    public ChartEventListener touchListener;
    //股票代码
    public String stockCode;
    @Override
    public void loadData() {
        requestPage();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chart_min_detail, container, false);
        emptyView = rootView.findViewById(R.id.emptyText);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // When the list comes to rest at its top, paging restarts: the gate reopens
                    // and the anchor is cleared.
                    if (recyclerView.getFirstVisiblePosition() == 0) {
                        //下拉刷新
                        hasMore = true;
                        isFirstPage = true;
                        lastTid = null;
                        requestPage();
                    } else if (tradeDetails != null
                            && tradeDetails.size() > 0
                            && recyclerView.getLastVisiblePosition() == tradeDetails.size() - 1) {
                        //加载更多
                        isFirstPage = false;
                        // This branch runs when the last list row is visible at rest; the next
                        // page is anchored on the tid of the current last row.
                        hasMore = true;
                        //记录新的tid
                        lastTid = ((TradeDetailBean) StringHelper.getFromEnd(tradeDetails, 1)).getString("tid");
                        requestPage();
                    } else {
                        // A stop in the middle of the list closes the gate, so the next
                        // requestPage call does nothing until another stop at an edge.
                        hasMore = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // The listener is only attached if it was set before the view is created.
        if (touchListener != null) {
            recyclerView.setOnTradeDetailTouchListener(touchListener);
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float textSize = getResources().getDimension(R.dimen.chart_text_size_11);
        mPaint.setTextSize(textSize);

        adapter = new TradeDetailAdapter(host, tradeDetails, isLandscape, mPaint);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * The gate is cleared before sending, so repeated scroll stops cannot start a second request
     * while one is pending.
     */
    public void requestPage() {
        if (!hasMore) return;
        hasMore = false;
        // The page type is captured now, because the scroll listener may change isFirstPage before
        // the response arrives.
        final boolean requestedFirstPage = isFirstPage;

        HttpRequest httpRequest = new HttpRequest<QueryTradeDetailBean>();
        httpRequest.createWithType(host, DetailApi.class, 1);
        HttpCallback<QueryTradeDetailBean> httpCallback = new HttpCallback<QueryTradeDetailBean>() {
            @Override
            public void onSuccess(QueryTradeDetailBean data) {
                if (data != null && data.data != null && data.data.size() > 0) {

                    if (requestedFirstPage) {
                        TradeDetailBean firstDetail = null;
                        if (tradeDetails.size() > 0) {
                            firstDetail = tradeDetails.get(0);
                        }
                        TradeDetailBean lastDetail = (TradeDetailBean) StringHelper.getFromEnd(data.data, 1);

                        if (firstDetail == null) {
                            tradeDetails.addAll(data.data);
                        } else if (firstDetail.getLong("tid") == lastDetail.getLong("tid")) {
                            tradeDetails.remove(0);
                            tradeDetails.addAll(0, data.data);
                        } else if (firstDetail.getLong("tid") < lastDetail.getLong("tid")) {
                            tradeDetails.addAll(0, data.data);
                        }

                        // After a first-page merge, the anchor moves to the tid of the newest row.
                        if (tradeDetails.size() > 0) {
                            lastTid = tradeDetails.get(0).getString("tid");
                        } else {
                            lastTid = null;
                        }
                    } else {
                        hasMore = false;
                        TradeDetailBean firstDetail = data.data.get(0);
                        TradeDetailBean lastDetail = null;
                        if (tradeDetails.size() > 0) {
                            lastDetail = (TradeDetailBean) StringHelper.getFromEnd(tradeDetails, 1);
                        }

                        if (lastDetail == null) {//第一次加载
                            tradeDetails.addAll(data.data);
                        } else if (lastDetail.getLong("tid") == firstDetail.getLong("tid")) {//重复第一条数据
                            tradeDetails.remove(tradeDetails.size() - 1);
                            tradeDetails.addAll(data.data);
                        } else {
                            tradeDetails.addAll(data.data);
                        }
                    }

                    if (tradeDetails.size() > 0) {
                        adapter.trades = tradeDetails;
                        adapter.notifyDataSetChanged();
                    }

                    // The loaded flag is set only when a non-empty page arrived.
                    dataLoaded = true;
                }
                // The empty state is refreshed after success (empty or not) and after failure.
                updateEmptyState(TradeDetailFragment2.this);
            }

            @Override
            public void onFailure(String errType, String errMsg) {
                updateEmptyState(TradeDetailFragment2.this);
            }

            @Override
            public void onComplete() {

            }

        };
        // Argument rule: an anchor of "" is sent when lastTid is null. The count is -50 when there
        // is no anchor or when loading more, and 50 when refreshing from a set anchor. For
        // example, the first load sends ("", -50).
        httpRequest.observe(httpCallback, ((DetailApi) httpRequest.service).getTradeDetail(stockCode, lastTid == null ? "" : lastTid,
                (lastTid == null || !isFirstPage) ? -50 : 50)
                .subscribeOn(Schedulers.io()));
    }
    /**
     * When the list is empty, the empty text is shown in its place. If the empty text has not been
     * laid out yet (height 0), its height is set to the height of the host window's decor view.
     */
    public static void updateEmptyState(TradeDetailFragment2 fragment) {
        if (fragment.emptyView != null) {
            if (fragment.tradeDetails.size() > 0) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                if (fragment.emptyView.getHeight() == 0) {
                    fragment.emptyView.getLayoutParams().height = fragment.host.getWindow().getDecorView().getHeight();
                }
                fragment.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isLandscape must be set here before createContentView builds the adapter, and stockCode
        // must be set before requestPage sends it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            digits = bundle.getString("digitStr");
            isLandscape = bundle.getBoolean("isLandscape");
            stockCode = bundle.getString("stockCode");
        }
    }

}
