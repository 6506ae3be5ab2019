/*
 * Shows one fund category's ranked list with paging. onCreate reads the category, type, title and
 * sort options from the arguments and picks the first option marked selected. createContentView
 * sets the header column titles by fund type and wires the adapter. loadFundList fetches a page on
 * the io scheduler, then refreshes or appends rows. The sort, empty-reload and load-more listeners
 * in this package read and write this fragment's public fields (selectedSort, sortPopup,
 * rightTitle, headerLayout) and call loadFundList, so these fields are shared state.
 */
package app.fund.rank.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundMarketListBean;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.bean.NewFundSortListBean;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.stock.market.StockCategory;
import app.util2.AppUtils;
import app.activity.base.LazyFragment;
import app.ui.divider.DividerDecoration;
import app.market.quotes.api.MarketApi;
import app.market.adapter2.FundMarketAdapter;
import app.market.quotes.ui.fund.head.NewFundFilterPopup;

import io.reactivex.schedulers.Schedulers;

/**
 * 基金列表页
 */
public class FundListFragment extends LazyFragment {
    public static final int defaultIndex = 0;
    public String category;
    public String type;
    public String title;
    public LinearLayout headerLayout;
    public TextView centerTitle;
    public TextView rightTitle;
    /**
     * Current equity sort option. Null means none is chosen: the request then sends sort id "5"
     * and the change column shows no prefix.
     */
    public NewFundSortBean selectedSort;

    public CustomRecyclerView recyclerView;
    public FundMarketAdapter adapter;
    public NewFundSortListBean sortList;
    /**
     * Created on the first header tap by FundSortClickListener and reused after that.
     */
    public NewFundFilterPopup sortPopup;

    @Override
    public void loadData() {
        loadFundList(false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_fund_list, null);

        headerLayout = (LinearLayout) view.findViewById(R.id.ll_header_layout);
        centerTitle = (TextView) view.findViewById(R.id.tv_center_title);
        rightTitle = (TextView) view.findViewById(R.id.tv_right_title);

        // 权益类基金显示单位净值与涨跌幅
        if (StockCategory.FUND_EQUITY.getValue().equals(type)) {
            centerTitle.setText("单位净值");
            // Prefixes the selected sort's title to the change column text; with no sort selected
            // only the base text shows.
            rightTitle.setText((selectedSort == null ? "" : selectedSort.title) + "涨跌幅");
            // The arrow and tap-to-sort handler are attached only when equity sort options exist;
            // otherwise the header stays static.
            if (sortList != null && sortList.equity != null && sortList.equity.size() > 0) {
                rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fund_arrow_down, 0);
                rightTitle.setCompoundDrawablePadding(10);
                rightTitle.setOnClickListener(new FundSortClickListener(this));
            }
        } else {
            // Any other type, null included, shows the money-fund column pair instead.
            centerTitle.setText("万份收益");
            rightTitle.setText("七日年化");
        }

        recyclerView = (CustomRecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(host,
                R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp));

        // loadFundList dereferences recyclerView and adapter, so it relies on this method having
        // run first; both listeners call back into loadFundList.
        adapter = new FundMarketAdapter(host, type, category, title);
        adapter.setOnEmptyReloadListener(new FundEmptyReloadListener(this));
        adapter.setOnLoadMoreListener(new FundLoadMoreListener(this));
        recyclerView.setAdapter(adapter);

        return view;
    }


    /**
     * 加载基金列表数据
     *
     * @param more 是否为加载更多
     */
    public final void loadFundList(final boolean more) {
        // A fresh load resets paging to page 1 before the request so getPageNum below asks for the
        // first page; load-more keeps the page advanced by the previous response.
        if (!more) {
            recyclerView.setPageNum(1);
        }
        // Returns without a request when the host is no longer valid; the page reset above has
        // already happened.
        if (!AppUtils.isContextValid(host)) {
            return;
        }
        // The MarketApi service is created for the host, then observe subscribes the callback to
        // getFundTypeList with the category, the sort id (default "5"), the page number and the
        // page size, run on the io scheduler.
        HttpRequest request = new HttpRequest<>();
        request.create(host, MarketApi.class);
        request.observe(new HttpCallback<NewFundMarketListBean>() {
            @Override
            public void onSuccess(NewFundMarketListBean result) {
                if (result.data != null && result.data.result != null && result.data.result.size() > 0) {
                    // Data counts as loaded only when at least one row came back.
                    dataLoaded = true;
                    if (!more) {
                        adapter.refresh(result.data.result);
                    } else {
                        adapter.appendToList(result.data.result);
                    }
                    // advancePage gets the returned row count, and its result decides whether the
                    // adapter keeps offering more pages.
                    adapter.setHasMore(recyclerView.advancePage(result.data.result.size()));
                } else {
                    // An empty or missing result clears the list only on a fresh load; on
                    // load-more the existing rows stay and the more-flag comes from
                    // advancePage(0).
                    if (!more) {
                        adapter.refresh(null);
                    }
                    adapter.setHasMore(recyclerView.advancePage(0));
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }

            @Override
            public void onComplete() {

            }
        }, ((MarketApi) request.service).getFundTypeList(category, selectedSort == null ? "5" : selectedSort.id, recyclerView.getPageNum(), recyclerView.getPageSize())
                .subscribeOn(Schedulers.io()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments every field stays null, so the header takes the non-equity titles and
        // the request sends a null category.
        if (bundle == null) {
            return;
        }
        this.category = bundle.getString("category");
        this.type = bundle.getString("type");
        this.title = bundle.getString("title");
        // FundMarketFragment puts the same sort list object into every tab's arguments.
        this.sortList = (NewFundSortListBean) bundle.getSerializable("sorts");
        // Picks the first equity option flagged selected. If none is flagged, selectedSort stays
        // null and the default sort id is used.
        if (sortList != null && sortList.equity != null) {
            for (int i = 0; i < sortList.equity.size(); i++) {
                if (sortList.equity.get(i).selected) {
                    selectedSort = sortList.equity.get(i);
                    break;
                }
            }
        }

    }
}
