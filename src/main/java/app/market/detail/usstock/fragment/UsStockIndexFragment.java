/*
 * Lazily loads and lists the US market index stocks for one stock code. onViewCreated reads the
 * code and title arguments, then builds the RecyclerView and its adapter; onFirstVisible and
 * loadData both go through loadData5, which issues a StockListRequest whose callbacks refresh that
 * adapter. Because the callbacks use adapter, a load must not start before onViewCreated has run.
 */
package app.market.detail.usstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import stock.detail.request.StockListRequest;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.MarketStockListByMBean;

import app.stock.detail.us.MarketStockListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：美股市场指数
 */

public class UsStockIndexFragment extends LazyFragment {
    public MarketStockListAdapter adapter;

    public CustomRecyclerView recyclerView;
    /**
     * Replaced by a new request on every loadData5 call; earlier requests are not cancelled here.
     */
    public StockListRequest loadTask = null;

    public String stockCode;

    public String titleName;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onFirstVisible() {
        loadData5();
    }

    @Override
    public void loadData() {
        loadData5();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_usstock_index_component, container, false);
        return root;
    }

    public final void loadData5() {
        // host and stockCode are captured when the request is built, so stockCode must already
        // have been read from the arguments.
        loadTask = new StockListRequest(host, false, stockCode, 4) {
            @Override
            public void onExecFault(String errorMsg) {
                super.onExecFault(errorMsg);
                //刷新异常
                adapter.notifyEmpty();
            }

            @Override
            public void onExecSuccess(Object helper) {
                MarketStockListByMBean resp = (MarketStockListByMBean) helper;
                // Marked loaded before the null checks, so a null response or null data still
                // counts as loaded.
                dataLoaded = true;
                if (resp != null) {
                    List<MarketStockListByMBean.DataBean> dataBeans = resp.data;
                    if (dataBeans != null) {
                        adapter.refresh(resp.data);
                        return;
                    }
                }
                // A null response or null data falls through to here, so the adapter is refreshed
                // with zero rows.
                adapter.refresh(new ArrayList<>());
            }
        };
        loadTask.exec(true);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Without arguments, stockCode and titleName stay null and are passed on as null to the
        // adapter and to later requests.
        if (getArguments() != null) {
            stockCode = getArguments().getString("code");
            titleName = getArguments().getString("title_name");
        }
        recyclerView = contentView.findViewById(R.id.usstock_index_component_list);
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(host);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MarketStockListAdapter(host, stockCode, titleName);
        // Both listeners get this fragment, so an empty-view reload or item click can act on it.
        adapter.setOnEmptyReloadListener(new FundPositionReloadListener(this));
        adapter.setOnItemClickListener(new StockListItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
    }
}
