/*
 * Applies an expert list response to the activity, either as a fresh list or as an appended page,
 * chosen by the loadMore flag fixed at construction. A failure shows the empty view in its
 * exception state. After data arrives, the result of the recyclerView's advancePage decides
 * whether the adapter keeps offering more pages.
 */
package market.listener;

import android.view.View;

import com.jd.jr.stock.frame.widget.EmptyNewView.EmptyViewType;
import com.jd.jr.stock.market.quotes.bean.JdExpertDataBean;
import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;
import jhttp.callback.HttpCallback;

public class JdFundExpertDataCallback implements HttpCallback{

    public final JDFundExpertActtivity activity;
    public final boolean loadMore;

    public JdFundExpertDataCallback(JDFundExpertActtivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(String code, String msg) {
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.setEmptyViewType(EmptyViewType.TAG_EXCEPTION);
    }

    @Override
    public void onSuccess(Object o) {
        JdExpertDataBean expertDataBean = (JdExpertDataBean) o;
        if (expertDataBean == null || expertDataBean.data == null || expertDataBean.data.size() <= 0) {
            // An empty first load shows the no-data view. An empty later page keeps the list and
            // passes 0 to advancePage, and the adapter's hasMore flag is set from that result.
            if(!loadMore){
                activity.emptyView.setEmptyViewType(EmptyViewType.TAG_NO_DATA);
                activity.emptyView.setVisibility(View.VISIBLE);
            }else {
                activity.adapter.setHasMore(activity.recyclerView.advancePage(0));
                activity.adapter.notifyDataSetChanged();
            }
            return;
        }
        // expertList holds only the page that just arrived, not the combined list, and its size is
        // what advancePage receives.
        activity.expertList = expertDataBean.data;
        activity.emptyView.setVisibility(View.GONE);
        if (!loadMore) {
            activity.adapter.refresh(activity.expertList);
        } else {
            activity.adapter.appendToList(activity.expertList);
        }
        activity.adapter.setHasMore(activity.recyclerView.advancePage(activity.expertList.size()));
    }
}
