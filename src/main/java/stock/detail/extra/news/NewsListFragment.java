/*
 * Lazily loads a stock's news feed, page by page, into a StockNewsAdapter and routes the adapter's
 * reload, load-more and item-click callbacks back to itself. The stock code comes from the "code"
 * argument in onCreate. The list views and adapter are created in createContentView, which must
 * run before loadNews or onViewCreated touch them. Paging uses a cursor: each response's lastId is
 * sent with the next request, and a fresh load resets both the cursor and the recycler view's page
 * number.
 */
package stock.detail.extra.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.market.detail.listener.DetailTabFactory;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.stock.detail.fund.StockNewsAdapter;
import app.ui.divider.DividerDecoration;
import jhttp.callback.HttpCallback;
import stock.detail.state.DetailState;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.NewsCommonResponseBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class NewsListFragment extends LazyFragment {
    public CustomRecyclerView recyclerView;
    public String stockCode;
    public DetailState dataLoader;
    public static final int initialPage = 0;
    public StockNewsAdapter newsAdapter;
    /**
     * Cursor for the next page. It is empty for the first page and replaced by every successful
     * response.
     */
    public String lastId = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_extra, container, false);
        recyclerView = view.findViewById(R.id.rv_stock_detail_list);
        recyclerView.setHasFixedSize(true);

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(host);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(host, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp));

        newsAdapter = new StockNewsAdapter(host);
        // An empty-view reload and a scroll to the end both go back into loadNews, the first from
        // the start and the second from lastId.
        newsAdapter.setOnEmptyReloadListener(new NewsReloadListener(this));
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnLoadMoreListener(new NewsLoadMoreListener(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stockCode = bundle.getString("code");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than in createContentView; it relies on newsAdapter already existing
        // from that earlier callback.
        newsAdapter.setOnItemClickListener(new NewsItemClickListener(this));
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
    }

    /**
     * The first time the tab becomes visible, and any later loadData call, both reload from the
     * first page.
     */
    @Override
    public void onFirstVisible() {
        loadNews(false);
    }

    @Override
    public void loadData() {
        loadNews(false);
    }

    public final void loadNews(final boolean loadMore) {
        if (!loadMore){
            // A fresh load restarts the page counter at 1 and clears the cursor; load-more keeps
            // both.
            recyclerView.setPageNum(1);
            lastId = "";
        }

        ensureDataLoader();
        HttpRequest request = new HttpRequest();
        request.createWithType(host, DetailApi.class, 2);
        // Requests 20 articles after lastId, subscribed on an io scheduler thread.
        Observable<ResponseBean<NewsCommonResponseBean>> observable = ((DetailApi) request.service).getSceneArticleFlow(108, "jdstock", stockCode, lastId, 20).subscribeOn(Schedulers.io());
        request.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                NewsCommonResponseBean data = (NewsCommonResponseBean) o;
                // dataLoaded is set on any success, even when the result list is null.
                dataLoaded = true;
                lastId = data.getLastId();
                if (data.getResultList()!=null){
                    if (!loadMore){
                        newsAdapter.refresh(data.getResultList());
                    }else{
                        newsAdapter.appendToList(data.getResultList());
                    }
                    if (data.getResultList() != null) {
                        // advancePage receives the number of items just returned, and its result
                        // decides whether the adapter offers another page.
                        newsAdapter.setHasMore(recyclerView.advancePage(data.getResultList().size()));
                    }

                }else{
                    // A null list on a fresh load clears the adapter. On load-more the existing
                    // items stay, and paging is updated as if zero items arrived.
                    if (!loadMore){
                        newsAdapter.refresh(null);
                    }
                    newsAdapter.setHasMore(recyclerView.advancePage(0));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures show the empty view only for a fresh load; a failed load-more leaves
                // the list as it is.
                if (!loadMore) newsAdapter.notifyEmpty();
            }

            @Override
            public void onComplete() {

            }
        }, observable);
    }

    /**
     * Looks up the stock state once and caches it. While the lookup keeps returning null, it is
     * retried on each call and the host activity is finished.
     */
    public final void ensureDataLoader(){
        if (dataLoader == null){
            dataLoader = DetailTabFactory.findStockInfo(host, stockCode);
        }
        if (dataLoader == null){
            host.finish();
        }
    }
}
