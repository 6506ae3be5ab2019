/*
 * Requests one page of HK stock news and passes the result to HKStockNewsMoreActivity. The
 * constructor forwards context, dialog flag, stock code, page number and page size to the base
 * request. On success the result is handled by the base class first, then bean.data and the
 * loadMore flag go to the activity.
 */
package app.stock.hk.news;

import android.content.Context;

import app.hk.finance.request.HKStockNewsRequest;

import com.jd.jr.stock.market.detail.hk.bean.HKStockNewsBean;
import com.jd.jr.stock.market.detail.hk.ui.fragment.HKStockNewsMoreActivity;

/**
 * <pre>
 * 类 用 途: 新增港股新闻的回调
 * </pre>
 */
public class HKStockNewsMoreCallback extends HKStockNewsRequest {
    public final HKStockNewsMoreActivity activity;
    /**
     * Passed unchanged to setListData along with each successful page.
     */
    public final boolean loadMore;

    public HKStockNewsMoreCallback(HKStockNewsMoreActivity activity, Context context, boolean showDialog,
                                   String stockCode, int pageNum, int pageSize, boolean loadMore) {
        super(context, showDialog, stockCode, pageNum, pageSize);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onExecSuccess(Object result) {
        // The result is assumed to be an HKStockNewsBean; any other type throws ClassCastException
        // here.
        HKStockNewsBean bean = (HKStockNewsBean) result;
        super.onExecSuccess(bean);
        activity.setListData(bean.data, loadMore);
    }
}
