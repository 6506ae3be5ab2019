/*
 * Lazily loaded tab that fetches one DetailTzxz record for the stock code passed in its arguments
 * and shows it through a DebtInfoAdapter. onCreate stores the code, and createContentView builds
 * the list only when a code exists. loadData and the empty-view reload both go through
 * loadTzxzData, which does nothing until the adapter exists.
 */
package stock.detail.extra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.activity.base.SlidingTabFragment;
import app.network.http.HttpRequest;
import app.market.quotes.api.DetailApi;
import app.stock.detail.fund.DebtInfoAdapter;
import app.util2.AppUtils;
import jhttp.callback.HttpCallback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.DetailTzxz;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 个股详情附加信息Fragment，展示DetailTzxz数据
 */
public class ExtraDetailFragment extends LazyFragment {
    public static final int INITIAL_INDEX = 0;
    public CustomRecyclerView recyclerView;
    public DebtInfoAdapter adapter;
    public String stockCode;

    @Override
    public void loadData() {
        loadTzxzData();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_extra, null);
        //仅在传入股票代码时初始化列表
        if (stockCode != null) {
            // onCreate runs before the view is created, so stockCode is already known here.
            // Without a code the adapter stays null, and every later load returns early.
            recyclerView = view.findViewById(R.id.rv_stock_detail_list);
            recyclerView.setHasFixedSize(true);
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(host);
            recyclerView.setLayoutManager(manager);
            adapter = new DebtInfoAdapter(host);
            adapter.setOnEmptyReloadListener(new ExtraReloadListener(this));
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    /***
     *加载DetailTzxz数据并刷新列表
     */
    public final void loadTzxzData() {
        // Guards loads that come before createContentView or when no code was given.
        if (adapter == null) {
            return;
        }
        HttpRequest request = new HttpRequest<>();
        request.createWithType(host, DetailApi.class, 1);
        request.setShowDialog(false);
        request.observe(new HttpCallback<DetailTzxz>() {
            @Override
            public void onSuccess(DetailTzxz bean) {
                // Drops the result when the host is no longer usable, leaving the list and
                // dataLoaded untouched.
                if (!AppUtils.isContextValid(host, true)) {
                    return;
                }

                // Set only on success, so a failed load leaves it as it was.
                dataLoaded = true;
                // The adapter works on lists, so the single record is wrapped as a one-element
                // list.
                ArrayList<DetailTzxz> beans = new ArrayList<>();
                beans.add(bean);
                adapter.refresh(beans);
                // 父Fragment为SlidingTabFragment时重新布局其viewPager
                if (getUserVisibleHint()) {
                    // Only the tab visible to the user asks the parent's viewPager to lay out
                    // again after its content changes.
                    if (getParentFragment() instanceof SlidingTabFragment) {
                        ((SlidingTabFragment) getParentFragment()).viewPager.requestLayout();
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String err) {
                // The empty view's reload hook is ExtraReloadListener, which calls loadTzxzData
                // again.
                adapter.notifyEmpty();
            }

            @Override
            public void onComplete() {

            }
        }, ((DetailApi) request.service).getTzxzDetail(stockCode)
                .subscribeOn(Schedulers.io())
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Read once here; if the argument is missing, the code stays null and the list is
            // never built.
            stockCode = bundle.getString("code");
        }
    }
}
