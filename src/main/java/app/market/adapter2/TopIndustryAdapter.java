/*
 * Lists top industry sectors, each row showing the sector name, its leading stock and its change
 * rate. A tap sends the sector's unique code to the stock stat tracker as a plate in the CN
 * market. The mode given at construction only chooses the action number sent with that tap. Rows
 * come from the base adapter's list; the loading footer is turned off and getAnimators supplies no
 * animators.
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

import app.prefs.StockUtils2;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;
import app.util2.ConvertUtils;

import ui.color.ChangeColorUtils;

import com.jd.jr.stock.core.bean.MarketMainBean;
import com.jd.jr.stock.market.R;

public class TopIndustryAdapter extends AbstractRecyclerAdapter<MarketMainBean.DataEntity> {

    private Context context;
    private int mode;

    public TopIndustryAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's own layout params are not kept; the next line
        // sets full width and a 50dp height instead.
        View v = LayoutInflater.from(context).inflate(R.layout.market_change_top_industry_list_item, null);

        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StockUtils2.dpToPx(context, 50F)));
        return new TopIndustryHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopIndustryHolder) {
            TopIndustryHolder topIndustryHolder = (TopIndustryHolder) holder;
            MarketMainBean.DataEntity item = getList().get(position);
            topIndustryHolder.nameText.setText(item.name);
            topIndustryHolder.ledText.setText(item.topStock);
            // changeRange is treated as a fraction: 0.0123 is multiplied by 100 before being
            // formatted to two decimals, with "0.00%" passed as the fallback.
            double rate = ConvertUtils.parseDouble(item.changeRange);
            ChangeColorUtils.setChangeTextColor(context, topIndustryHolder.rateText, rate);
            String formedRateText = ConvertUtils.formatPercent(rate * 100 +"", 2, true, "0.00%");
            topIndustryHolder.rateText.setText(formedRateText);

            // A new listener is set on every bind so that it captures this row's item.
            topIndustryHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends action 2 when mode is 1, and action 1 for any other mode.
                    int action = 1;
                    if (mode == 1) {
                        action = 2;
                    }
                    StockStatTracker.getInstance().trackStockInternal(context, 0,
                            Market.CN.getValue(), StockCategory.PLATE.getValue(), item.uniqueCode, action);
                }
            });
        }
    }

    @Override
    public boolean hasFooterLoading() {
        return false;
    }

    /**
     * Keeps the row's three text views and its clickable layout; bindView fills them and sets the
     * click listener on each bind.
     */
    class TopIndustryHolder extends BasicViewHolder {
        public TopIndustryHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_market_change_top_industry_item_name);
            rateText = itemView.findViewById(R.id.tv_market_change_top_industry_item_rate);
            ledText = itemView.findViewById(R.id.tv_market_change_top_industry_item_led);
            itemLayout = itemView.findViewById(R.id.ll_market_change_top_industry_item);
        }

        private LinearLayout itemLayout;
        private TextView nameText, rateText, ledText;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // Returns an empty array so no animators run on row views.
        return new Animator[0];
    }
}
