/*
 * Lists ETFs in the same category as the given code. createContentView only inflates the layout.
 * onViewCreated reads the "code" and "title_name" arguments and builds the list, adapter, click
 * listener and reload listener. onFirstVisible and loadData both send an ETFSameCategoryCallback
 * request whose result fills the adapter. Neither checks the adapter, so both rely on
 * onViewCreated having run.
 */
package app.market.detail.usstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.stock.detail.us.UsEtfSameCategoryAdapter;
import app.stock.us.request.USStockETFSameCategoryRequest;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;

public class USStockETFSameCategoryFragment extends LazyFragment{

    public final static int INITIAL_PAGE = 0;
    public String code;
    public String title;
    public UsEtfSameCategoryAdapter adapter;
    public CustomRecyclerView recyclerView;
    public USStockETFSameCategoryRequest request;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_detail_extra, null);
    }

    @Override
    public void onFirstVisible() {
        // Same request as loadData. The callback uses the adapter, which only exists after
        // onViewCreated.
        request=new ETFSameCategoryCallback(this,host,false,code);
        request.exec(true);
    }

    @Override
    public void loadData() {
        request=new ETFSameCategoryCallback(this,host,false,code);
        request.exec(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here rather than in onCreate, so code and title are only set once the
        // view exists, just before the adapter is built from them.
        if(getArguments()!=null){
            code=getArguments().getString("code");
            title = getArguments().getString("title_name");
        }
        recyclerView = view.findViewById(R.id.rv_stock_detail_list);
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets code and title at construction. Reassigning the fields later does not
        // change what it holds.
        adapter = new UsEtfSameCategoryAdapter(host,code,title);
        // Taps record a stock-attention event, and empty-state reloads call loadData.
        adapter.setOnItemClickListener(new ETFSameCategoryClickListener(this));
        adapter.setOnEmptyReloadListener(new ETFSameCategoryReloadListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
    }
}
