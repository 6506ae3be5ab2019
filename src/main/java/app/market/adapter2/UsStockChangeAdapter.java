/*
 * Lists US market movers with name, code, price and a change column, on top of
 * AbstractRecyclerAdapter. sortType decides what the change column shows: 0 shows the percent
 * change and 1 the change amount. Tapping that column runs SortClickListener, which flips
 * sortType, redraws when sortState is 1 or 2 and calls sortListener. Tapping a row runs
 * UsStockClickListener, which reads source and rankTitle from this adapter to choose how the tap
 * is reported. There is no header and no loading footer.
 */
package app.market.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import ui.color.ChangeColorUtils;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;
import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USMarketStockChangeTopListBean;

public class UsStockChangeAdapter extends AbstractRecyclerAdapter<USMarketStockChangeTopListBean.Item> {
    public Context context;
    /**
     * Called by SortClickListener on every change-column tap, so it must not be null.
     */
    public OnSortChangeListener sortListener;
    // 0：涨跌幅
    // 1：涨跌额
    public int sortType = 0;
    /**
     * Read only by SortClickListener: the rows are redrawn on a sort switch only when this is 1 or
     * 2.
     */
    public int sortState = 1;
    /**
     * UsStockClickListener treats "1" as US stocks and any other value as funds.
     */
    public String source;
    /**
     * Not set in this class; UsStockClickListener sends it with each stock click report.
     */
    public String rankTitle;

    public interface OnSortChangeListener {
        void onSortChanged(int sortType);
    }

    public static class UsStockItemHolder extends BasicViewHolder {

        public TextView nameView;
        public TextView codeView;
        public TextView priceView;
        public TextView changeRateView;
        public RelativeLayout layout;

        public UsStockItemHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_market_single_stock_item_name);
            codeView = view.findViewById(R.id.tv_market_single_stock_item_code);
            priceView = view.findViewById(R.id.tv_market_single_stock_item_price);
            changeRateView = view.findViewById(R.id.tv_market_single_stock_item_change_rate);
            layout = view.findViewById(R.id.rl_market_single_stock_item);

            // 代码左侧显示美股标识
            Drawable signDrawable = AppUtils.getDrawableCompat(view.getContext(), R.mipmap.self_select_us_stock_sign_bg);
            // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
            // intrinsic size first.
            signDrawable.setBounds(0, 0, signDrawable.getIntrinsicWidth(), signDrawable.getIntrinsicHeight());
            codeView.setCompoundDrawables(signDrawable, null, null, null);
            codeView.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(R.dimen.market_drawable_left_padding));
        }

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets new params below: full width and 50 dp high.
        View view = LayoutInflater.from(context).inflate(R.layout.market_single_stock_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StockUtils2.dpToPx(context, 50.0F)));
        return new UsStockItemHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof UsStockItemHolder) {
            UsStockItemHolder holder = (UsStockItemHolder) viewHolder;
            USMarketStockChangeTopListBean.Item item = getList().get(position);

            holder.nameView.setText(item.name);
            holder.codeView.setText(item.exchCode);
            // A missing price shows "- -" instead of an empty cell.
            String current = TextUtils.isEmpty(item.currentStr) ? "- -" : item.currentStr;
            holder.priceView.setText(current);

            String change = item.change;
            String changeRange = item.changeRange;

            // Both strings are parsed once, because the color uses the amount in either mode.
            double changeValue = ConvertUtils.parseDouble(change);
            double changeRangeValue = ConvertUtils.parseDouble(changeRange);

            if (sortType == 0) {
                // changeRange is a fraction, so 0.0123 becomes 1.23 and is formatted with two
                // decimals, with "0.00%" as the fallback.
                String changeRangeStr = ConvertUtils.formatPercent(changeRangeValue * 100, 2, true, "0.00%");
                holder.changeRateView.setText(changeRangeStr);
                // In both modes the color follows changeValue, the amount, not the percent.
                int color = ChangeColorUtils.getChangeColor(context, changeValue);
                holder.changeRateView.setTextColor(color);
            } else {
                String changeStr = ConvertUtils.formatDecimal(changeValue, 2, true, "0.00");
                holder.changeRateView.setText(changeStr);
                int color = ChangeColorUtils.getChangeColor(context, changeValue);
                holder.changeRateView.setTextColor(color);
            }

            // A new listener is attached on each bind; each one reads the adapter's current
            // sortType when clicked.
            holder.changeRateView.setOnClickListener(new SortClickListener(this));
            holder.layout.setOnClickListener(new UsStockClickListener(this, item));

        }
    }

    public UsStockChangeAdapter(Context context, OnSortChangeListener listener, String source) {
        this.source = source;
        this.context = context;
        this.sortListener = listener;
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public boolean hasFooterLoading() {
        return false;
    }
}
