/*
 * Shows a list of block-trade records in a RecyclerView, one row per BlockTradingBean, with a
 * loading footer enabled. The base adapter owns the item list. getItemViewHolder inflates a row
 * and wraps it in BlockTradingDetailHolder, and bindView copies the bean's text fields into that
 * holder's views by position. The change rate is the only value parsed: it becomes a double solely
 * to pick the up/down text colour, while the shown text comes from the preformatted ratestr field.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.BlockTradingBean;

public class BlockTradingDetailAdapter extends AbstractRecyclerAdapter<BlockTradingBean> {
    /**
     * Used both to inflate rows and to resolve colours, so it must be set before any row is
     * created or bound.
     */
    public Context context;

    public BlockTradingDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasFooterLoading() {
        // Returning true enables the base adapter's loading footer; holders that are not
        // BlockTradingDetailHolder fall through the instanceof check below untouched.
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BlockTradingDetailHolder) {
            BlockTradingDetailHolder holder = (BlockTradingDetailHolder) viewHolder;
            BlockTradingBean item = getList().get(i);

            holder.tradeDate.setText(item.tradedate);
            holder.currentPrice.setText(item.price);
            holder.closePrice.setText(item.close);
            // Colour is picked from the numeric rate, e.g. "1.5" parses positive and "-0.8"
            // negative, while the text shown is ratestr, so the two fields must agree in sign.
            StockUtils2.setChangeTextColor(context, holder.rate, ConvertUtils.parseDouble(item.rate));
            holder.rate.setText(item.ratestr);
            holder.volume.setText(item.volume);
            holder.turnover.setText(item.turnover);
            holder.buyDep.setText(item.buydep);
            holder.sellDep.setText(item.selldep);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.block_trading_detail_item, null);
        BlockTradingDetailHolder holder = new BlockTradingDetailHolder(view);
        return holder;
    }

    public class BlockTradingDetailHolder extends BasicViewHolder {
        public TextView tradeDate;
        public TextView currentPrice;
        public TextView closePrice;
        public TextView rate;
        public TextView volume;
        public TextView turnover;
        public TextView buyDep;
        public TextView sellDep;

        public BlockTradingDetailHolder(View convertView) {
            super(convertView);
            tradeDate = (TextView) convertView.findViewById(R.id.tv_trade_date);
            currentPrice = (TextView) convertView.findViewById(R.id.tv_curent);
            closePrice = (TextView) convertView.findViewById(R.id.tv_close);
            rate = (TextView) convertView.findViewById(R.id.tv_rate);
            volume = (TextView) convertView.findViewById(R.id.tv_volume);
            turnover = (TextView) convertView.findViewById(R.id.tv_turnover);
            buyDep = (TextView) convertView.findViewById(R.id.tv_buydep);
            sellDep = (TextView) convertView.findViewById(R.id.tv_selldep);
            // The root was inflated with a null parent and so has no layout params; this makes it
            // fill the list's width and wrap its content's height.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Storing the holder as the root's tag lets code that holds only the view get back to
            // its fields.
            convertView.setTag(this);
        }
    }
}
