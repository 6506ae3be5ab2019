/*
 * Shows per-day trade data for one stock under a header naming it. The header shows the title, the
 * market in parentheses and a flag only for markets containing hk. Tapping the header records an
 * attention event through JumpClickListener, using this adapter's context and code. Item rows show
 * date, buy, sell and turnover text from the base adapter's list.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.StockTradeDataBean;

import app.net.StringHelper;
import app.ui.adapter2.AbstractRecyclerAdapter;

public class StockTradeAdapter extends AbstractRecyclerAdapter<StockTradeDataBean.Data.ListBean> {

    public Context context;
    public String market;
    public String title;
    /**
     * Read by JumpClickListener at click time to tag the tracking event.
     */
    public String code;

    public StockTradeAdapter(Context ctx, String title, String market, String code, String stockCode) {
        context = ctx;
        this.market = market;
        this.title = title;
        this.code = code;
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
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_stock_data_item, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView buyView;
        public TextView sellView;
        public TextView dateView;
        public TextView turnoverView;
        public ItemHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tv_hs_stock_date);
            buyView = (TextView) view.findViewById(R.id.tv_hs_stock_in);
            sellView = (TextView) view.findViewById(R.id.tv_hs_stock_out);
            turnoverView = (TextView) view.findViewById(R.id.tv_hs_stock_total);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_header_stock_data, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * bindView resets these views on each header bind, so changes to title or market show after a
     * rebind.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public ImageView hkFlag;
        public TextView nameView;
        public TextView codeView;
        public RelativeLayout container;

        public HeaderHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.rl_stock_data_container);
            hkFlag = (ImageView) view.findViewById(R.id.iv_stock_data_hk);
            nameView = (TextView) view.findViewById(R.id.tv_stock_data_name);
            codeView = (TextView) view.findViewById(R.id.tv_stock_data_code);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Each bound position needs a non-null entry in getList(); the values are strings
            // shown as received.
            itemHolder.dateView.setText(getList().get(position).date);
            itemHolder.buyView.setText(getList().get(position).buyTrades);
            itemHolder.sellView.setText(getList().get(position).sellTrades);
            itemHolder.turnoverView.setText(getList().get(position).turnOver);
            // Buy text is always red, whatever its value, unlike the value-based colour in the
            // history adapter.
            itemHolder.buyView.setTextColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_red));
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The check ignores case: HK and hk_main both show the flag; market must be non-null
            // here.
            if (market.toLowerCase().contains("hk")) {
                headerHolder.hkFlag.setVisibility(View.VISIBLE);
            } else {
                headerHolder.hkFlag.setVisibility(View.GONE);
            }
            headerHolder.nameView.setText(title);
            // For market hk the code line reads (hk); it shows the market, not the code field.
            headerHolder.codeView.setText(StringHelper.startBuilder("(").append(market).append(")").toString());
            // A new listener is attached on every header bind and replaces the previous one on the
            // same view.
            headerHolder.container.setOnClickListener(new JumpClickListener(this));
        }
    }
}
