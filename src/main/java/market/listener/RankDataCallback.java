/*
 * Applies a ranking response to the header holder's activity, showing either the ranking or an
 * empty view in its exception or no-data state. On success it first copies startPage into pageNum,
 * which RankSortListener later reads as the header column that was last sorted.
 */
package market.listener;

import com.jd.jr.stock.frame.widget.EmptyNewView.EmptyViewType;
import com.jd.jr.stock.market.bean.MarketRankingListBean;
import com.jd.jr.stock.market.quotes.ui.activity.MarketRankListNewActivity;
import jhttp.callback.HttpCallback;

public class RankDataCallback implements HttpCallback{

    public final MarketRankListNewActivity.HeaderHolder holder;

    public RankDataCallback(MarketRankListNewActivity.HeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(String code, String msg) {
        MarketRankListNewActivity.showEmptyView(holder.activity, EmptyViewType.TAG_EXCEPTION);
    }

    @Override
    public void onSuccess(Object o) {
        MarketRankingListBean rankingListBean = (MarketRankingListBean) o;
        // This copy happens even when total is 0, so an empty result still counts as the sorted
        // column.
        holder.activity.pageNum = holder.activity.startPage;
        if(rankingListBean == null || rankingListBean.total == 0){
            MarketRankListNewActivity.showEmptyView(holder.activity, EmptyViewType.TAG_NO_DATA);
            return;
        }
        // The list scrolls back to the top so that a newly sorted result is shown from its first
        // row.
        holder.activity.layoutManager.scrollToPosition(0);
        MarketRankListNewActivity.showRankData(holder.activity,rankingListBean);
    }
}
