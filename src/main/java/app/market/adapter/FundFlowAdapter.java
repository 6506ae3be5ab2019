/*
 * Lists stocks for a fund-flow ranking, one StockBean per row, taken from the base adapter's list.
 * getItemViewHolder inflates the row and FundFlowViewHolder caches its four text views. bindView
 * copies name, code, change range and value into them.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import com.selroza.stock.utils.StockUtils;

import com.jd.jr.stock.core.bean.StockBean;
import com.jd.jr.stock.market.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 资金流向列表adapter
 */
public final class FundFlowAdapter extends AbstractRecyclerAdapter<StockBean> {
    public final Context context;

    public FundFlowAdapter(@NotNull Context mContext) {
        super();
        this.context = mContext;
    }

    /**
     * Holders of any other type are ignored, so only rows built by getItemViewHolder are filled.
     */
    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FundFlowViewHolder)) {
            return;
        }
        // Each of the four fields shows "--" when blank. A null bean leaves every view with the
        // text of the row the recycled holder last showed.
        StockBean stockBean = this.getList().get(position);
        if (stockBean != null) {
            ((FundFlowViewHolder) holder).nameView.setText((CharSequence) (!StockUtils.isEmptyString(stockBean.name) ? stockBean.name : "--"));
            ((FundFlowViewHolder) holder).codeView.setText((CharSequence) (!StockUtils.isEmptyString(stockBean.code) ? stockBean.code : "--"));
            ((FundFlowViewHolder) holder).rangeView.setText((CharSequence) (!StockUtils.isEmptyString(stockBean.changeRange) ? stockBean.changeRange : "--"));
            ((FundFlowViewHolder) holder).incomeView.setText((CharSequence) (!StockUtils.isEmptyString(stockBean.value) ? stockBean.value : "--"));
        }
    }

    @Override
    @Nullable
    public RecyclerView.ViewHolder getItemViewHolder(@NotNull ViewGroup parent, int position) {
        View view =
                LayoutInflater.from(this.context)
                        .inflate(R.layout.shhxj_market_fund_flow_list_item, parent, false);
        return new FundFlowViewHolder(view);
    }

    /**
     * ViewHolder类
     */
    public static final class FundFlowViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView nameView;
        @NotNull
        public final TextView codeView;
        @NotNull
        public final TextView rangeView;
        @NotNull
        public final TextView incomeView;

        /**
         * The views are found by id once per holder. The casts fail if the layout holds other view
         * types under these ids.
         */
        public FundFlowViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_fund_flow_list_item_name);
            this.nameView = (TextView) view;
            view = itemView.findViewById(R.id.tv_fund_flow_list_item_code);
            this.codeView = (TextView) view;
            view = itemView.findViewById(R.id.tv_fund_flow_list_item_range);
            this.rangeView = (TextView) view;
            view = itemView.findViewById(R.id.tv_fund_flow_list_item_income);
            this.incomeView = (TextView) view;
        }
    }
}
