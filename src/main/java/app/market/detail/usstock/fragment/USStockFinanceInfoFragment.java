/*
 * Shows a US stock's finance information in a single list. onCreate reads the stock code from the
 * "code" argument. createContentView builds the list, adapter and reload listener only when that
 * code is set. loadData, run on first visibility and on reload, sends a FinanceInfoCallback
 * request that refreshes the adapter or shows its empty state.
 */
package app.market.detail.usstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.stock.detail.fund.USFinanceInfoAdapter;
import app.stock.us.request.USStockFinanceInfoRequest;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;

public class USStockFinanceInfoFragment extends LazyFragment {
    public final static int INITIAL_PAGE = 0;

    /**
     * Null when no stock code was given. loadData then returns without sending anything.
     */
    public USFinanceInfoAdapter adapter;
    public CustomRecyclerView recyclerView;
    public USStockFinanceInfoRequest request;
    public String stockCode;

    @Override
    public void onFirstVisible() {
        loadData();
    }

    @Override
    public void loadData() {
        // Guards the callback's adapter use: no list means no request.
        if (adapter == null) {
            return;
        }
        // FinanceInfoCallback takes no progress flag, because its request class always passes
        // false for it.
        request= new FinanceInfoCallback(this,host,stockCode);
        request.exec(true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_extra, null);
        if (stockCode != null) {
            recyclerView = view.findViewById(R.id.rv_stock_detail_list);
            recyclerView.setHasFixedSize(true);
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new USFinanceInfoAdapter(host);
            // The empty state's reload action calls loadData on this fragment.
            adapter.setOnEmptyReloadListener(new FinanceInfoReloadListener(this));
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            stockCode=getArguments().getString("code");
        }
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
    }
}
