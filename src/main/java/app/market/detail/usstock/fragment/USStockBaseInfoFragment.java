/*
 * Shows a US stock's base information in a single-list fragment. onCreate reads the stock code
 * from the "code" argument. createContentView builds the list, its adapter and its reload listener
 * only when that code is present. loadData, run on first visibility and on each reload, sends a
 * BaseInfoCallback request whose result fills the adapter. Without a code the adapter stays null
 * and loading does nothing.
 */
package app.market.detail.usstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.stock.detail.fund.USBaseInfoAdapter2;
import app.stock.us.request.USStockBaseInfoRequest;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;

public class USStockBaseInfoFragment extends LazyFragment{

    public final static int INITIAL_PAGE = 0;

    /**
     * Null until createContentView runs with a non-null stockCode. loadData and the callback both
     * depend on it.
     */
    public USBaseInfoAdapter2 adapter;
    public CustomRecyclerView recyclerView;
    public String stockCode;
    public USStockBaseInfoRequest request;

    @Override
    public void onFirstVisible() {
        loadData();
    }

    @Override
    public void loadData() {
        // Skips the request when no list was built, so a callback is only made while an adapter
        // exists.
        if (adapter == null) {
            return;
        }
        // A new request object is made for each load, and the field keeps only the latest one.
        request=new BaseInfoCallback(this,host,false,stockCode);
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
            adapter = new USBaseInfoAdapter2(host);
            // The reload listener routes the adapter's empty-state reload back into loadData.
            adapter.setOnEmptyReloadListener(new BaseInfoReloadListener(this));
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
}
