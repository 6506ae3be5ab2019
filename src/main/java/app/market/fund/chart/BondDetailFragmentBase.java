/*
 * Lazily loaded base for tab pages that list bond detail rows vertically, with subclasses
 * supplying the request and the adapter type code. onCreate reads the "code" argument into
 * stockCode, and createContentView then builds the list and its adapter. The first-visible
 * callback and the no-argument loadData both funnel into loadData(false).
 */
package app.market.fund.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.base.LazyFragment;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;

/**
 * 列表形式详情Tab页的基类
 */
public abstract class BondDetailFragmentBase extends LazyFragment {
    public TabListAdapter adapter;
    public CustomRecyclerView recyclerView;
    public String stockCode;

    @Override
    public void onFirstVisible() {

        loadData(false);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    /**
     * 由子类请求并展示数据
     * @param isRefresh 是否为刷新数据
     */
    public abstract void loadData(boolean isRefresh);

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shhxj_maket_fragment_tab_list, container, false);
        recyclerView = view.findViewById(R.id.rlvData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TabListAdapter(host);
        // Set before setAdapter so the subclass's type code, for example "csbond" from
        // BondRatingFragment, is on the adapter before it is attached to the list.
        adapter.stockType = getTypeCode();
        recyclerView.setAdapter(adapter);

        // When the adapter's empty view asks for a reload, this listener runs loadData(false)
        // again.
        adapter.setOnEmptyReloadListener(new BondReloadListener(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Stays null when no arguments were passed; subclasses send it as the request key.
            stockCode = bundle.getString("code");
        }
    }

    /**
     * 返回传给列表适配器的类型代码
     */
    public abstract String getTypeCode();

    /**
     * A response may arrive after the fragment has left its activity or lost its view; it is
     * applied only while both are still there.
     */
    public boolean isViewValid() {
        return isAdded() && getView() != null;
    }
}
