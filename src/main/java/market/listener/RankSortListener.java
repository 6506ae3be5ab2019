/*
 * Handles a sort change on one header column of the ranking list. It stores this header's slot in
 * startPage, resets the header that was last sorted (pageNum), maps the sort state to sortOrder,
 * picks the column key and sends a new ranking request for RankDataCallback to apply. startPage is
 * set here and is copied into pageNum only when a response succeeds. Any non-zero sort state is
 * also reported as a click.
 */
package market.listener;

import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import com.jd.jr.stock.market.quotes.ui.activity.MarketRankListNewActivity;
import com.weldezo.sk.widget.stocksortview.StockSortView;
import io.reactivex.schedulers.Schedulers;

public class RankSortListener implements StockSortView.OnSortTypeChangeListener{
    public final MarketRankListNewActivity.HeaderHolder holder;
    /**
     * Used with columnIndexes to find this header's column name for the plate check.
     */
    public final int position;
    /**
     * The header slot stored in startPage and used to index columnIndexes; it is not a sort
     * direction.
     */
    public final int sortType;
    public final StockSortView sortView;
    /**
     * Selects the column name that the click event reports.
     */
    public final int columnIndex;

    public RankSortListener(MarketRankListNewActivity.HeaderHolder holder, int position, int sortType, StockSortView sortView, int columnIndex) {
        this.holder = holder;
        this.position = position;
        this.sortType = sortType;
        this.sortView = sortView;
        this.columnIndex = columnIndex;
    }

    @Override
    public void onSortTypeChanged(int sortType) {
        MarketRankListNewActivity ac = holder.activity;
        // plate lists ignore sort clicks on the "领涨股" column
        if (ac.plateType == 1 && "\u9886\u6da8\u80a1".equals(ac.columnNames[ac.columnIndexes[position]])) {
            return;
        }


        holder.activity.startPage = this.sortType;

        if (holder.headerContainer != null
                && (holder.headerContainer.getChildAt(holder.activity.pageNum)) != null
                && (holder.headerContainer.getChildAt(holder.activity.pageNum) instanceof StockSortView)) {
            // reset the previously sorted header column
            if (this.sortType != holder.activity.pageNum) {
                StockSortView pagePre = ((StockSortView) holder.headerContainer.getChildAt(holder.activity.pageNum));
                pagePre.reset();
            }
        }
        // Sort state 2 gives sortOrder 1, and every other state, 0 included, gives 0.
        if (sortType == 2) {
            holder.activity.sortOrder = 1;
        } else {
            holder.activity.sortOrder = 0;
        }

        // The column key changes only when the mapped index is inside columnKeys; otherwise the
        // previous column is requested again.
        if (holder.activity.columnIndexes[holder.activity.startPage] < holder.activity.columnKeys.size()) {
            holder.activity.column = holder.activity.columnKeys.get(holder.activity.columnIndexes[holder.activity.startPage]);
        }
        initSubscription();
        if (sortType != 0) {
            ClickTracker clickTracker = new ClickTracker();
            // State 1 is reported as desc, and any other non-zero state as asc.
            clickTracker.setOrdId("", "",
                    sortType == 1 ? "desc" : "asc");
            clickTracker.setMatId(holder.activity.title,
                    holder.activity.columnNames[holder.activity.columnIndexes[columnIndex]]);
            clickTracker.putExtra("pagecode", StockUtils2.getPlateListKey(holder.activity.plateType, holder.activity.listType));
            clickTracker.reportClick("gp_list", "jdgp_gp_list_tab_switch");
        }
    }

    private void initSubscription() {
        MarketRankListNewActivity ac = holder.activity;
        HttpRequest<DetailApi> detailApiHttpRequest = new HttpRequest<>();
        detailApiHttpRequest.createWithType(ac, DetailApi.class, 1);
        io.reactivex.Observable g;
        // Plate lists use the plate rank endpoint, which takes no paletteCode. Both calls pass 0
        // and pageSize and subscribe on the io scheduler.
        if (ac.plateType != 1) {
            g = detailApiHttpRequest.service.getSecRank(ac.listType, ac.column, ac.sortOrder, ac.requestMode, 0, ac.pageSize, ac.paletteCode).subscribeOn(Schedulers.io());
        } else {
            g = detailApiHttpRequest.service.getPlatePlateRank(ac.listType, ac.column, ac.sortOrder, ac.requestMode, 0, ac.pageSize).subscribeOn(Schedulers.io());
        }
        detailApiHttpRequest.observe(new RankDataCallback(holder), g);
    }
}
