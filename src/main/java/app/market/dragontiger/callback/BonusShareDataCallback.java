/*
 * Handles the response for one page of dividend and share-distribution rows and writes the result
 * into public fields of BonusShareMarketActivity. dataList holds the rows; bonusList holds the
 * stock info that the adapter keeps as beans and that the item-click listener reads by position.
 * The refreshing flag decides whether those lists are replaced or appended to. On the first
 * successful response it creates the BonusShareAdapter and wires this package's reload, load-more
 * and item-click listeners to the activity. Request failures, a null payload and an empty row list
 * all go to the activity's onLoadFailed with an empty-view type.
 */
package app.market.dragontiger.callback;

import android.view.View;
import android.widget.RelativeLayout;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.BonusShareMarketBean;
import com.jd.jr.stock.market.bean.BonusShareMarketDataBean;
import com.jd.jr.stock.market.ui.activity.BonusShareMarketActivity;

import java.util.ArrayList;
import java.util.List;

import jhttp.callback.HttpCallback;
import app.market.adapter.BonusShareAdapter;
import org.jetbrains.annotations.NotNull;

/**
 * 描述:分红送配请求回调
 */
public final class BonusShareDataCallback implements HttpCallback {
    public final BonusShareMarketActivity activity;
    /**
     * When true, the response is appended to the lists already shown; when false, it replaces
     * them.
     */
    public final boolean refreshing;

    public BonusShareDataCallback(BonusShareMarketActivity bonusShareMarketActivity, boolean refreshing) {
        this.activity = bonusShareMarketActivity;
        this.refreshing = refreshing;
    }

    @Override
    public void onFailure(@NotNull String code, @NotNull String msg) {
        // Any request failure maps to TAG_EXCEPTION, unlike the TAG_NO_DATA used for a missing or
        // empty payload.
        BonusShareMarketActivity.onLoadFailed(this.activity, this.refreshing, EmptyNewView.EmptyViewType.TAG_EXCEPTION);
    }

    @Override
    public void onSuccess(Object obj) {
        // A null payload passes the cast and ends on the no-data path at the bottom; a payload of
        // any other type throws ClassCastException.
        BonusShareMarketDataBean bonusShareMarketDataBean = (BonusShareMarketDataBean) obj;
        if (bonusShareMarketDataBean != null) {
            BonusShareMarketBean fhsp = bonusShareMarketDataBean.getFhsp();
            if (fhsp != null) {
                // dataList is overwritten before the emptiness check, so an empty or null row list
                // stays in the activity even when the load is reported as no data.
                this.activity.dataList = fhsp.getData();
                List list = this.activity.dataList;
                if (list != null && !list.isEmpty()) {
                    // First-page path: bonusList is replaced outright by the response's
                    // secStatuses, which may be null.
                    if (!this.refreshing) {
                        this.activity.bonusList = fhsp.getSecStatuses();
                        if (this.activity.adapter != null) {
                            this.activity.adapter.beans = this.activity.bonusList;
                        }
                    } else {
                        // Append path: new stock info is added only when both the response list
                        // and the existing bonusList are non-null, so entries accumulate in page
                        // order.
                        ArrayList<BaseInfoBean> secStatuses = fhsp.getSecStatuses();
                        if (secStatuses != null) {
                            ArrayList<BaseInfoBean> arrayList = this.activity.bonusList;
                            if (arrayList != null) {
                                arrayList.addAll(secStatuses);
                            }
                        }
                        BonusShareMarketActivity bonusShareMarketActivity = this.activity;
                        BonusShareAdapter bonusShareAdapter = bonusShareMarketActivity.adapter;
                        if (bonusShareAdapter != null) {
                            // Keeps the adapter's beans pointing at the activity's current
                            // bonusList.
                            bonusShareAdapter.beans = bonusShareMarketActivity.bonusList;
                        }
                    }
                    BonusShareMarketActivity marketActivity = this.activity;
                    boolean isRefresh = this.refreshing;
                    // The adapter and its three listeners are created only on the first successful
                    // response; later responses reuse that adapter.
                    if (marketActivity.adapter == null) {
                        // The adapter is constructed with whatever bonusList holds at this moment.
                        marketActivity.adapter = new BonusShareAdapter(marketActivity, marketActivity.bonusList);
                        CustomRecyclerView customRecyclerView = (CustomRecyclerView) marketActivity.findCachedView(R.id.recy_bonus);
                        customRecyclerView.setAdapter(marketActivity.adapter);
                        BonusShareAdapter bonusShareAdapter2 = marketActivity.adapter;
                        if (bonusShareAdapter2 != null) {
                            bonusShareAdapter2.setOnEmptyReloadListener(new BonusShareMarketRefreshListener(marketActivity));
                        }
                        BonusShareAdapter bonusShareAdapter3 = marketActivity.adapter;
                        if (bonusShareAdapter3 != null) {
                            bonusShareAdapter3.setOnLoadMoreListener(new BonusShareLoadMoreListener(marketActivity));
                        }
                        BonusShareAdapter bonusShareAdapter4 = marketActivity.adapter;
                        if (bonusShareAdapter4 != null) {
                            bonusShareAdapter4.setOnItemClickListener(new BonusShareItemClickListener(marketActivity));
                        }
                    }
                    // dataList is known to be non-empty here because of the earlier check.
                    List list2 = marketActivity.dataList;
                    if (list2 != null) {
                        RelativeLayout relativeLayout = (EmptyNewView) marketActivity.findCachedView(R.id.empty_view);
                        // The empty view is hidden once rows are present.
                        relativeLayout.setVisibility(View.GONE);
                        // A first page goes through refresh, and an appended page goes through
                        // appendToList.
                        if (!isRefresh) {
                            BonusShareAdapter bonusShareAdapter5 = marketActivity.adapter;
                            if (bonusShareAdapter5 != null) {
                                bonusShareAdapter5.refresh(list2);
                            }
                        } else {
                            BonusShareAdapter bonusShareAdapter6 = marketActivity.adapter;
                            if (bonusShareAdapter6 != null) {
                                bonusShareAdapter6.appendToList(list2);
                            }
                        }
                        BonusShareAdapter bonusShareAdapter7 = marketActivity.adapter;
                        if (bonusShareAdapter7 != null) {
                            // This page's row count is passed to the recycler's advancePage, and
                            // the boolean it returns becomes the adapter's has-more flag; for
                            // example, a page of 20 rows passes 20.
                            bonusShareAdapter7.setHasMore(((CustomRecyclerView) marketActivity.findCachedView(R.id.recy_bonus)).advancePage(list2.size()));
                            return;
                        }
                    }
                    return;
                }
                // A payload whose data list is null or empty is shown as no data.
                BonusShareMarketActivity.onLoadFailed(this.activity, this.refreshing, EmptyNewView.EmptyViewType.TAG_NO_DATA);
                return;
            }
        }
        // Reached when the payload itself or its fhsp section is null.
        BonusShareMarketActivity.onLoadFailed(this.activity, this.refreshing, EmptyNewView.EmptyViewType.TAG_NO_DATA);
    }

    /**
     * Nothing happens on completion; all UI work is done in onSuccess and onFailure.
     */
    @Override
    public void onComplete() {
    }
}
