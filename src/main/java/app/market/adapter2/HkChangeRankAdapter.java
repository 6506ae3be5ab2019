/*
 * Lists Hong Kong stocks in a change ranking, one row per result, showing name, code, a price to
 * three decimals and a colour-coded percent change. Each bind attaches a new listener that
 * captures that row's item. On click it tracks attention for the stock's unique code and reports a
 * click event tagged with the ranking title passed to the constructor.
 */
package app.market.adapter2;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;
import app.stock.market.StockCategory;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;
import app.prefs.StockUtils2;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.HKMarketChangeBean;

public class HkChangeRankAdapter extends AbstractRecyclerAdapter<HKMarketChangeBean.DataBean.Result> {
    public Context context;
    /**
     * The ranking's title, sent with every row's click report.
     */
    public String title;

    public HkChangeRankAdapter(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public boolean hasFooterLoading() {
        return false;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HkChangeRankHolder) {
            HkChangeRankHolder holder = (HkChangeRankHolder) viewHolder;
            final HKMarketChangeBean.DataBean.Result item = getList().get(i);
            holder.name.setText(item.name);
            holder.code.setText(item.code);
            double dcurrent = ConvertUtils.parseDouble(item.current);
            // The price is parsed and turned back into text before formatting, e.g. "12.5" becomes
            // 12.5 and then "12.5", shown to three decimals.
            holder.price.setText(ConvertUtils.formatDecimal(dcurrent + "", 3, "0.000"));
            double dchangeRange = ConvertUtils.parseDouble(item.changeRange);
            StockUtils2.setChangeTextColor(context, holder.change, dchangeRange);

            // changeRange is treated as a fraction: 0.25 becomes "25.0" before formatting to two
            // decimals.
            String rangeStr = ConvertUtils.formatPercent(dchangeRange * 100 + "", 2, true, "0.00%");
            holder.change.setText(rangeStr);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null item makes the click do nothing, with no tracking or report.
                    if (item == null)
                        return;

                    StockStatTracker.getInstance().trackStockAttention(context,
                            0, StockCategory.BASE.getValue(), item.uniqueCode);

                    // jdgp_market_hklist_stockclick
                    ClickTracker tracker = new ClickTracker();
                    // A new tracker per click carries the ranking title and the stock's unique
                    // code into the report.
                    tracker.setMatId("排行榜", title);
                    tracker.setSkuId(item.uniqueCode);
                    tracker.reportClick("hk_rank", "jdgp_market_hklist_stockclick");

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hk_change_top_list_item, null);
        // Full width and a fixed 50dp height, set here because the row was inflated without a
        // parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , StockUtils2.dpToPx(context,50)));

        HkChangeRankHolder holder = new HkChangeRankHolder(view);
        return holder;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // An empty array gives rows no entry animation.
        return new Animator[0];
    }

    public class HkChangeRankHolder extends BasicViewHolder {

        public TextView name;
        public TextView code;
        public TextView price;
        public TextView change;
        public LinearLayout container;

        public HkChangeRankHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_item_name);
            code = (TextView) view.findViewById(R.id.tv_item_code);
            price = (TextView) view.findViewById(R.id.tv_item_price);
            change = (TextView) view.findViewById(R.id.tv_item_change);
            container = (LinearLayout) view.findViewById(R.id.ll_market_change_top_industry_item);
        }
    }

}
