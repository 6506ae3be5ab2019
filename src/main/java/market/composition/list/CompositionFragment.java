/*
 * Shows the constituent stocks for one code in a list with three sortable header columns: price,
 * range and exchange. onCreate reads the code from the arguments, createContentView builds the
 * header and the CompositionAdapter, and then it starts a load. Later loads come from
 * onFirstVisible, loadData and every header change. Each header has its own listener that calls
 * applySort with a fixed sortField; applySort resets the other two headers, stores the field and
 * direction on the fragment, and reloads. loadCompositionList reads marketType, sortField,
 * sortDirection, rankMode and stockCode at call time, so these must be set before it runs.
 */
package market.composition.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.base.LazyFragment;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.MarketRankingListBean;
import com.weldezo.sk.widget.stocksortview.StockSortView;

import io.reactivex.schedulers.Schedulers;

public class CompositionFragment extends LazyFragment {

    public ConstraintLayout headerLayout;
    public StockSortView sortPriceView;
    public StockSortView sortRangeView;
    public StockSortView sortExchangeView;

    public CompositionAdapter adapter;

    /**
     * Passed as the first argument of getSecRank; the adapter's footer uses the same 70 as its
     * page type.
     */
    public int marketType = 70;
    public int sortField = 2; // 1:sortPrice  2:sortRange（默认） 4:sortExchange
    public int rankMode = 1;
    /**
     * applySort maps sort type 1 to 0 and sort type 2 to 1. The initial 0 therefore matches the
     * range header being set to type 1 below.
     */
    public int sortDirection = 0;
    public String stockCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shhxj_maket_fragment_composition_stock, container, false);
        headerLayout = view.findViewById(R.id.headerLayout);
        sortPriceView = view.findViewById(R.id.sortPrice);
        sortRangeView = view.findViewById(R.id.sortRange);
        sortExchangeView = view.findViewById(R.id.sortExchange);

        // 默认是涨幅
        sortRangeView.setSortType(1);
        // Each listener passes a fixed field to applySort: price 1, range 2, exchange 4.
        sortPriceView.setOnSortTypeChangeListener(new PriceSortListener(this));
        sortRangeView.setOnSortTypeChangeListener(new RangeSortListener(this));
        sortExchangeView.setOnSortTypeChangeListener(new ExchangeSortListener(this));

        CustomRecyclerView rlvData = view.findViewById(R.id.rlvData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(host, RecyclerView.VERTICAL, false);
        rlvData.setLayoutManager(layoutManager);

        // The adapter takes stockCode as its plateCode, so onCreate must already have read the
        // arguments when this runs.
        adapter = new CompositionAdapter(host, stockCode);
        rlvData.setAdapter(adapter);

        loadCompositionList();
        return view;
    }

    public final void loadCompositionList() {
        HttpRequest<DetailApi> httpRequest = new HttpRequest<>();
        httpRequest.createWithType(host, DetailApi.class, 1);
        httpRequest.setShowDialog(false);
        httpRequest.observe(new HttpCallback<MarketRankingListBean>() {
            @Override
            public void onSuccess(MarketRankingListBean marketRankingListBean) {
                // The response arrives asynchronously and may land after the fragment is no longer
                // added, so views are touched only while isAdded holds.
                if (isAdded()) {
                    // A null bean or an empty list hides the header and shows the no-data empty
                    // view. A non-empty list shows the header and replaces the adapter's rows.
                    if (marketRankingListBean != null && marketRankingListBean.getCompositionList().size() > 0) {
                        headerLayout.setVisibility(View.VISIBLE);
                        adapter.refresh(marketRankingListBean.getCompositionList());
                    } else {
                        headerLayout.setVisibility(View.GONE);
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure only the exception empty view is shown; the header keeps whatever
                // visibility it had.
                if (isAdded()) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
                }
            }

            @Override
            public void onComplete() {

            }
        }, httpRequest.service.getSecRank(marketType, sortField,
                sortDirection, rankMode, 0, 20, stockCode).subscribeOn(Schedulers.io()));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void onFirstVisible() {
        loadCompositionList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stockCode = getArguments().getString("code");
        }
    }

    @Override
    public void loadData() {
        loadCompositionList();
    }

    /**
     * Example: tapping price with type 2 resets the range and exchange headers, sets sortField to
     * 1 and sortDirection to 1, then reloads with getSecRank(70, 1, 1, 1, 0, 20, stockCode).
     */
    public static void applySort(CompositionFragment f, int type, int sortField) {
        // For a sortField other than 1, 2 or 4, no header is reset, but the field is still stored.
        if (sortField == 1) {
            f.sortRangeView.reset();
            f.sortExchangeView.reset();
        } else if (sortField == 2) {
            f.sortPriceView.reset();
            f.sortExchangeView.reset();
        } else if (sortField == 4) {
            f.sortPriceView.reset();
            f.sortRangeView.reset();
        }

        f.sortField = sortField;
        // A type other than 1 or 2 keeps the previous direction, yet the field is still stored and
        // the list reloads.
        if (type == 2) {
            f.sortDirection = 1;
        } else if (type == 1) {
            f.sortDirection = 0;
        }
        f.loadCompositionList();
    }
}
