/*
 * Lists block-trade stocks, one row per BlockTradingBean, and opens a detail page when a row is
 * tapped. bindView fills name, code, prices and a colour-coded rate, then attaches a fresh click
 * listener to the row container that captures that row's bean. On click, the shared report builder
 * is reset and filled with a type, the stock's unique code as page and its name. The result is
 * serialized to JSON and passed as the "key_skip_param" extra to the route resolved for the same
 * type, and then navigation runs.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.BlockTradingBean;

public class BlockTradingListAdapter extends AbstractRecyclerAdapter<BlockTradingBean> {

    public Context context;

    public BlockTradingListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasEmptyView() {
        // Returning true lets the base adapter show its empty-state view when the list has no
        // items.
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BlockTradingListHolder) {
            BlockTradingListHolder holder = (BlockTradingListHolder) viewHolder;
            // Final so the anonymous listener can capture it; the listener keeps the bean seen at
            // bind time, and each rebind replaces the listener with one for the new bean.
            final BlockTradingBean item = getList().get(i);
            holder.name.setText(item.name);
            holder.code.setText(item.uniqueCode);
            holder.closePrice.setText(item.sTrade);
            holder.price.setText(item.price);
            // As in the detail list, colour comes from parsing rate to a double and the shown text
            // from ratestr.
            StockUtils2.setChangeTextColor(context, holder.rate, ConvertUtils.parseDouble(item.rate));
            holder.rate.setText(item.ratestr);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                        // The builder is a single shared instance, so it is reset first to drop
                        // fields left by an earlier report.
                        reportJsonBuilder.reset();
                        reportJsonBuilder.setType("godzjydetail");
                        reportJsonBuilder.setPage(item.uniqueCode);
                        reportJsonBuilder.setName(item.name);
                        String paramJson = reportJsonBuilder.toJson();
                        RouterNavigator navigator = RouterNavigator.getInstance();
                        // Route and report type use the same key, which keeps the destination page
                        // paired with the report it receives.
                        navigator.setDestination(RouteTable.resolvePath("godzjydetail"));
                        Postcard postcard = navigator.postcard;
                        // With no postcard the parameter JSON is dropped, but navigate() is still
                        // called.
                        if (postcard != null) {
                            postcard.withString("key_skip_param", paramJson);
                        }
                        navigator.navigate();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.block_trading_list_item, null);
        BlockTradingListHolder holder = new BlockTradingListHolder(view);
        return holder;
    }

    public class BlockTradingListHolder extends BasicViewHolder {
        public LinearLayout container;
        public TextView name;
        public TextView code;
        public TextView closePrice;
        public TextView price;
        public TextView rate;

        public BlockTradingListHolder(View convertView) {
            super(convertView);
            // Clicks are attached to this container, not to the whole row view.
            container = (LinearLayout) convertView.findViewById(R.id.ll_block_trading);
            name = (TextView) convertView.findViewById(R.id.tv_block_trading_item_name);
            code = (TextView) convertView.findViewById(R.id.tv_block_trading_item_code);
            closePrice = (TextView) convertView.findViewById(R.id.tv_block_trading_item_close);
            price = (TextView) convertView.findViewById(R.id.tv_block_trading_item_price);
            rate = (TextView) convertView.findViewById(R.id.tv_block_trading_item_rate);
            convertView.setTag(this);
        }
    }

}
