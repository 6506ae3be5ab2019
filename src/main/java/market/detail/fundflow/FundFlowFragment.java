/*
 * Loads a single fund-flow record (DetailZj) for a stock code and shows it through
 * FundDetailAdapter. onCreate reads the title and code from the arguments, and createContentView
 * builds the list and adapter. Loads start from onFirstVisible, from loadData and from the
 * adapter's empty-view reload through EmptyReloadListener. A successful response marks dataLoaded
 * and refreshes the adapter with a list of zero or one items. If the fragment is visible inside a
 * SlidingTabFragment, it then asks that parent's pager to lay out again.
 */
package market.detail.fundflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.activity.base.LazyFragment;
import app.activity.base.SlidingTabFragment;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.stock.detail.fund.FundDetailAdapter;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.DetailZj;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流向
 */
public class FundFlowFragment extends LazyFragment {

    public CustomRecyclerView recyclerView;
    public FundDetailAdapter adapter;

    public String title;
    public String stockCode;
    /**
     * Blank static final, assigned 0 exactly once in the static initializer at the end of the
     * class.
     */
    public final static int defaultMode;

    @Override
    public void onFirstVisible() {
        loadFundFlow();
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
    }

    @Override
    public void loadData() {
        loadFundFlow();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_extra, null);
        recyclerView = view.findViewById(R.id.rv_stock_detail_list);
        recyclerView.setHasFixedSize(true);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);

        // stockCode and title come from the arguments read in onCreate and are handed to the
        // adapter here.
        adapter = new FundDetailAdapter(host, stockCode, title);
        adapter.setOnEmptyReloadListener(new EmptyReloadListener(this));

        recyclerView.setAdapter(adapter);
        return view;
    }

    public final void loadFundFlow() {
        HttpRequest<DetailApi> httpRequest = new HttpRequest<>();
        httpRequest.createWithType(host, DetailApi.class, 1);
        // Unlike the composition list, this request shows a loading dialog.
        httpRequest.setShowDialog(true);
        httpRequest.observe(new HttpCallback<DetailZj>() {
            @Override
            public void onSuccess(DetailZj detailData) {
                // The adapter and parent are touched only while AppUtils.isContextValid accepts
                // the host, since the response arrives asynchronously.
                if (AppUtils.isContextValid(host, true)) {
                    dataLoaded = true;
                    // The single record is wrapped in a list. A null record yields an empty list,
                    // so refresh still runs and clears any earlier row.
                    List<DetailZj> list = new ArrayList<>();
                    if (detailData != null) {
                        list.add(detailData);
                    }
                    adapter.refresh(list);
                    Fragment fragment = FundFlowFragment.this;
                    // Only a tab visible to the user triggers a new layout pass of the parent's
                    // viewPager, letting it measure the refreshed content.
                    if (fragment.getUserVisibleHint()) {
                        Fragment parent = fragment.getParentFragment();
                        if (parent instanceof SlidingTabFragment) {
                            ((SlidingTabFragment) parent).viewPager.requestLayout();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {

                // Shows the adapter's default empty view, whose reload callback was set to
                // EmptyReloadListener in createContentView.
                adapter.notifyEmpty();
            }

            @Override
            public void onComplete() {
            }
        }, httpRequest.service.getZjIndex(stockCode).subscribeOn(Schedulers.io()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString("title_name");
            stockCode = getArguments().getString("code");
        }
    }

    static {
        defaultMode = 0;
    }
}
