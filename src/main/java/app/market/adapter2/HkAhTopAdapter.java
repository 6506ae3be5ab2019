/*
 * Lists stocks quoted on both the A-share and Hong Kong markets, one row per HKAhBean, showing
 * both prices, both change ranges and a premium rate. Each change range is parsed to a double that
 * both colours the price and change text and, times 100, gives the percent shown. Row clicks go to
 * one listener the caller supplies through clickListener. bindView tags each row container with
 * its position so that listener can tell rows apart.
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

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;
import app.prefs.StockUtils2;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.HKAhBean;

public class HkAhTopAdapter extends AbstractRecyclerAdapter<HKAhBean> {

    public Context context;
    /**
     * Shared by every row; each bind attaches the current value, so set it before binding, and it
     * finds the row through the R.id.position tag.
     */
    public View.OnClickListener clickListener;

    public HkAhTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasFooterLoading() {
        return false;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HkAhTopHolder) {
            HkAhTopHolder holder = (HkAhTopHolder) viewHolder;
            HKAhBean item = getList().get(i);
            holder.name.setText(item.cnName);
            holder.code.setText(item.hkCode);

            // The A price gets two decimals and the H price three, with "0.00" and "0.000" given
            // to the formatter as fallback text.
            holder.aPrice.setText(ConvertUtils.formatDecimal(item.cnCurrent, 2, "0.00"));
            double aChangeRange = ConvertUtils.parseDouble(item.cnChangeRange);
            StockUtils2.setChangeTextColor(context, holder.aPrice, aChangeRange);
            StockUtils2.setChangeTextColor(context, holder.aChange, aChangeRange);
            // The range is treated as a fraction: e.g. 0.25 times 100 gives "25.0", which is then
            // formatted to two decimals.
            String rangeStr = ConvertUtils.formatPercent(aChangeRange*100 +"", 2, true,"0.00%");
            holder.aChange.setText(rangeStr);

            holder.hPrice.setText(ConvertUtils.formatDecimal(item.hkCurrent, 3, "0.000"));
            double hChangeRange = ConvertUtils.parseDouble(item.hkChangeRange);
            StockUtils2.setChangeTextColor(context, holder.hPrice, hChangeRange);
            StockUtils2.setChangeTextColor(context, holder.hChange, hChangeRange);
            String hRangeStr = ConvertUtils.formatPercent(hChangeRange*100 +"", 2, true,"0.00%");
            holder.hChange.setText(hRangeStr);

            // The premium rate is not multiplied by 100: it is coloured by its sign, formatted to
            // two decimals, and given a literal "%".
            StockUtils2.setChangeTextColor(context, holder.rate, ConvertUtils.parseDouble(item.premiumRate));
            holder.rate.setText(ConvertUtils.formatDecimal(item.premiumRate, 2, true, "0.00") + "%");

            // The click listener reads the row position from this tag
            holder.container.setTag(R.id.position, i);
            holder.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hk_ah_top_list_item, null);
        // Fixes row height at 50dp in pixels with full width; params are set here because the view
        // was inflated without a parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , StockUtils2.dpToPx(context,50)));

        HkAhTopHolder holder = new HkAhTopHolder(view);
        return holder;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // An empty array gives rows no entry animation.
        return new Animator[0];
    }

    public class HkAhTopHolder extends BasicViewHolder {

        public TextView name;
        public TextView code;
        public TextView aPrice;
        public TextView aChange;
        public TextView hPrice;
        public TextView hChange;
        public TextView rate;
        public LinearLayout container;

        public HkAhTopHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.tv_item_name);
            code = (TextView) view.findViewById(R.id.tv_code);
            aPrice = (TextView) view.findViewById(R.id.tv_item_a_price);
            aChange = (TextView) view.findViewById(R.id.tv_item_a_change);
            hPrice = (TextView) view.findViewById(R.id.tv_item_h_price);
            hChange = (TextView) view.findViewById(R.id.tv_item_h_change);
            rate = (TextView) view.findViewById(R.id.tv_item_rate);
            container = (LinearLayout) view.findViewById(R.id.ll_market_change_top_industry_item);
        }
    }
}
