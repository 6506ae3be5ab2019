/*
 * Shows a swipe-refreshable list for one market type, read from the fragment arguments, with a
 * header block above the rows. onCreateView builds the refresh layout, adapter and recycler view,
 * then starts two independent network loads: one fills the adapter's header data and the other
 * fills its rows. Each successful load records the current system time and, when headerCallback is
 * set, writes the formatted update time into the title view of the listener it is cast to.
 * Failures do nothing, so the previous content stays on screen.
 */
package app.market.fundflow.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.activity.base.BaseFragment;
import app.ui.divider.DividerDecoration;
import app.market.adapter.HshkAdapter;
import app.market.quotes.api.MarketApi;
import app.market.dragontiger.callback.HSHKTongTitleListener;
import app.quote.cache.memory.MemoryCache;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.callback.BooleanCallback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.HSHKHeadBean;
import com.jd.jr.stock.market.ui.activity.HSHKTongActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HshkTongFragment extends BaseFragment implements BooleanCallback {
    public MySwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;
    /**
     * Stays empty when the fragment has no arguments; newInstance is what supplies it.
     */
    public String marketType = "";
    public View.OnClickListener itemClickListener;
    public HshkAdapter adapter;
    /**
     * Only ever read as an HSHKTongTitleListener, which both load callbacks cast it to before
     * updating the title.
     */
    public HSHKTongActivity.HsgtListener headerCallback;
    /**
     * System time of the most recent successful header or list load, formatted into the title.
     */
    public long lastUpdateTime = 0;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Stores marketType under the key that onCreate reads back, so the value survives the system
     * recreating the fragment from its arguments.
     */
    public static HshkTongFragment newInstance(String marketType) {

        Bundle args = new Bundle();

        HshkTongFragment fragment = new HshkTongFragment();
        args.putString("marketType", marketType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载头部信息
     */
    public void loadHeadData(String marketType){
        // A new request is built on every call, so a refresh runs alongside any load still in
        // flight instead of replacing it.
        HttpRequest<MarketApi> request = new HttpRequest<>();
        request.create(getActivity(), MarketApi.class, 1);

        // The service call is subscribed on the io scheduler, and this callback receives its
        // result.
        request.observe(new HttpCallback<HSHKHeadBean.Data>() {
            @Override
            public void onSuccess(HSHKHeadBean.Data data) {
                // A null body leaves the old header and title untouched.
                if (data != null) {
                    adapter.headerData = data;
                    adapter.notifyDataSetChanged();

                    //重新设置标题
                    lastUpdateTime = MemoryCache.getInstance().getSystemTime(getContext());
                    if (headerCallback != null){
                        // The listener's view field is the title target, and its activity field is
                        // the context for formatting the time.
                        HSHKTongTitleListener titleListener = (HSHKTongTitleListener) headerCallback;
                        titleListener.view.setText(HSHKTongActivity.formatUpdateTime(titleListener.activity, lastUpdateTime));
                    }
                }
            }
            @Override
            public void onFailure(String code, String msg) {
            }
            @Override
            public void onComplete() {
            }
        }, request.service.getHkHeadGraph(marketType).subscribeOn(Schedulers.io()));
    }

    /**
     * 加载列表数据
     */
    public void loadListData(String marketType){
        HttpRequest<MarketApi> request = new HttpRequest<>();
        request.create(getActivity(), MarketApi.class, 1);

        // The list response is a raw List, which is handed to the adapter unchanged.
        request.observe(new HttpCallback<List>() {
            @Override
            public void onSuccess(List data) {
                // An empty list is treated like no data: the old rows stay and the update time
                // does not advance.
                if (data != null && data.size() != 0) {
                    adapter.refresh(data);
                    adapter.notifyDataSetChanged();

                    //重新设置标题
                    lastUpdateTime = MemoryCache.getInstance().getSystemTime(getContext());
                    if (headerCallback != null){
                        HSHKTongTitleListener titleListener = (HSHKTongTitleListener) headerCallback;
                        titleListener.view.setText(HSHKTongActivity.formatUpdateTime(titleListener.activity, lastUpdateTime));
                    }
                }
            }
            @Override
            public void onFailure(String code, String msg) {
            }
            @Override
            public void onComplete() {
            }
        }, request.service.getTopTenActive(marketType).subscribeOn(Schedulers.io()));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // getString returns null when the key is absent, which replaces the empty default.
            marketType = args.getString("marketType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.shhxj_market_fragment_h_s_hk_tong, null);
        // Captured once, so the refresh listener, the click listener and the adapter all share the
        // value present at view creation.
        String currentMarketType = marketType;

        refreshLayout = view.findViewById(R.id.fragment_h_s_hk_swiperefresh_layout);
        refreshLayout.setOnRefreshListener(new HshkRefreshListener(this, currentMarketType));

        // The same listener is given to the adapter, and its more button opens the history screen.
        itemClickListener = new MoreButtonClickListener(this, currentMarketType);
        adapter = new HshkAdapter(host, itemClickListener, currentMarketType);

        recyclerView = (CustomRecyclerView) view.findViewById(R.id.fragment_h_s_hk_custom_recycler_view);
        recyclerView.setAdapter(adapter);
        // Tells the recycler view that adapter changes never change its own size, which saves a
        // relayout on each data update.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerDecoration(host, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp));

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //初始化数据
        loadListData(marketType);
        // Both loads start on every view creation and run in parallel; the header does not wait
        // for the list.
        loadHeadData(marketType);

        return view;
    }

    @Override
    public void onResult(boolean is_success) {
        // Only a failure stops the refresh spinner here; a success leaves it as it is.
        if (!is_success) {
            refreshLayout.setRefreshing(false);
        }
    }
}
