/*
 * Shows a US ETF's fund position data. onCreate reads the "code" argument. createContentView
 * builds the list and adapter only when a code is present. onFirstVisible, loadData and the
 * empty-state reload listener all go through loadFund. loadFund sends a USStockETFPositionRequest
 * whose inline handlers fill the adapter with the response as a single row, or show the empty
 * state on failure.
 */
package app.market.detail.usstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.stock.detail.fund.UsStockFundAdapter;
import app.stock.us.request.USStockETFPositionRequest;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailFundBean;

import java.util.ArrayList;
import java.util.List;

public class USStockFundFragment extends LazyFragment {

    public final static int INITIAL_PAGE = 0;
    /**
     * Null until createContentView sees a stock code. loadFund returns early while it is null.
     */
    public UsStockFundAdapter adapter;
    public CustomRecyclerView recyclerView;
    public USStockETFPositionRequest request;
    public String stockCode;


    @Override
    public void onFirstVisible() {
        loadFund();
    }


    @Override
    public void loadData() {
        loadFund();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_extra, null);
        if (stockCode != null) {
            recyclerView = view.findViewById(R.id.rv_stock_detail_list);
            recyclerView.setHasFixedSize(true);
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new UsStockFundAdapter(host);
            adapter.setOnEmptyReloadListener(new FundReloadListener(this));
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    public final void loadFund(){
        // No adapter means no list was built, so nothing is requested.
        if (adapter == null) {
            return;
        }
        // Anonymous subclass: its handlers reach adapter and dataLoaded through the enclosing
        // fragment.
        request=new USStockETFPositionRequest(host,false,stockCode) {
            @Override
            public void onExecFault(String msg) {
                super.onExecFault(msg);
                // The superclass fault handling runs first, then the list shows its empty state.
                adapter.notifyEmpty();
            }

            @Override
            public void onExecSuccess(Object object) {
                USStockDetailFundBean bean = (USStockDetailFundBean) object;
                // Marked loaded on every success, even when the list ends up empty.
                dataLoaded = true;
                ArrayList<USStockDetailFundBean> list=new ArrayList<>();
                // Example: a bean whose data.info has 3 entries gives a one-item list holding the
                // whole bean. A null bean, null data, null info or an empty info gives an empty
                // list.
                if(bean!=null&&bean.data!=null){
                    List<USStockDetailFundBean.DataBean> data = bean.data.info;
                    if(data!=null&&data.size()>0){
                        list.add(bean);
                    }
                }
                adapter.refresh(list);
            }
        };
        // Called with no argument, unlike the exec(true) calls in the other fragments here.
        request.exec();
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
