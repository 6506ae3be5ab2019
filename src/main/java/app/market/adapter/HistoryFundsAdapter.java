/*
 * Lists daily fund flows under a header row, with a loading footer. The header's column titles are
 * chosen from the market string when the header holder is created. Each item row shows date, flow
 * and balance from the base adapter's list, colouring the flow by its numeric value.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.HistoryFundsListBean;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;

public class HistoryFundsAdapter extends AbstractRecyclerAdapter<HistoryFundsListBean.Data.ListBean> {

    public Context context;
    public String market;

    public HistoryFundsAdapter(Context ctx, String market) {
        context = ctx;
        this.market = market;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_hshk_fund_item, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView fundView;
        public TextView restView;

        public ItemHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_hs_hk_date);
            fundView = (TextView) itemView.findViewById(R.id.tv_hs_hk_in_out);
            restView = (TextView) itemView.findViewById(R.id.tv_hs_hk_rest);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_header_history_hshk_fund, parent, false);
        return new HeaderHolder(view);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView inOutView;
        public TextView unitView;

        public HeaderHolder(View itemView) {
            super(itemView);
            inOutView = (TextView) itemView.findViewById(R.id.tv_inout_unit);
            unitView = (TextView) itemView.findViewById(R.id.tv_unit);
            // Labels are set once here and bindView leaves the header untouched, so the market
            // value at creation decides the units; sse_north and szse_north use 元, any other
            // value, including null, uses 港元.
            if ("sse_north".equals(market) || "szse_north".equals(market)) {
                inOutView.setText("资金流入/流出(元)");
                unitView.setText("余额(元)");
            } else {
                inOutView.setText("资金流入/流出(港元)");
                unitView.setText("余额(港元)");
            }
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Positions past the list end and null rows are skipped, leaving the recycled views
            // with whatever text they last held.
            if (getList() != null && position < getList().size() && getList().get(position) != null) {
                itemHolder.dateView.setText(getList().get(position).date);
                // fund and rest are shown as received with 亿 appended; no scaling happens here.
                itemHolder.fundView.setText(getList().get(position).fund + "亿");
                itemHolder.restView.setText(getList().get(position).rest + "亿");
                // The flow text is parsed to a double so StockUtils2 can pick a colour from its
                // value.
                itemHolder.fundView.setTextColor(StockUtils2.getChangeColor(context, ConvertUtils.parseDouble(getList().get(position).fund)));
            }
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
        }
    }
}
