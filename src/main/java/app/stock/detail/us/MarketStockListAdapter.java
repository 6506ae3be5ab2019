/*
 * Shows a list of stocks, each row with name, code, price to two decimals and market-cap text, and
 * reports a tap on a row. The base adapter holds the data in getList(), builds rows through
 * getItemViewHolder and fills them through bindView. Because hasEmptyView returns true, the base
 * adapter shows getEmptyInfo's text when the list is empty. A tap always records an attention
 * stat. It sends a click report only when DetailTabFactory finds detail state for sourceCode,
 * using the stored context as an Activity.
 */
package app.stock.detail.us;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.market.detail.listener.DetailTabFactory;
import stock.detail.state.DetailState;
import market.code.MarketCodeMapper;
import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.MarketStockListByMBean;

public class MarketStockListAdapter extends AbstractRecyclerAdapter<MarketStockListByMBean.DataBean> {
    
    /**
     * Used to inflate rows, to read the empty-view string and to record stats; it is cast to
     * Activity on click, so a non-Activity context throws ClassCastException when a row is tapped.
     */
    public Context context;
    /**
     * Key passed to DetailTabFactory.findStockInfo on every click; sourceTitle below becomes the
     * second argument of the click report's setMatId.
     */
    public String sourceCode;
    public String sourceTitle;

    public MarketStockListAdapter(Context context, String sourceCode, String sourceTitle) {
        this.context = context;
        this.sourceCode = sourceCode;
        this.sourceTitle = sourceTitle;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MarketStockItemHolder){
            MarketStockItemHolder holder = (MarketStockItemHolder) viewHolder;
            // Position indexes getList() directly; a null entry leaves the holder's views and
            // listener exactly as the last bind set them.
            final MarketStockListByMBean.DataBean item = getList().get(position);
            if (item != null){
                holder.nameView.setText(item.name);
                holder.codeView.setText(item.code);
                holder.priceView.setText(ConvertUtils.formatDecimal(item.current, 2));
                holder.marketCapView.setText(item.marketCaptilizationShow);
                // The listener captures this row's final item, so each row reports its own
                // uniqueCode; rebinding a recycled holder replaces the listener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item != null){
                            // Attention is recorded under the BASE category, before and regardless
                            // of the detail-state lookup below.
                            StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.BASE.getValue(),
                                    item.uniqueCode);
                            DetailState detailState = DetailTabFactory.findStockInfo((Activity) context, sourceCode);
                            if (detailState != null){
                                // The stocktype extra comes from the market and type of the page's
                                // detail state, not from the tapped item, so every row on one page
                                // reports the same stocktype.
                                String codeMapping = MarketCodeMapper.resolveCode(detailState.market, detailState.type);
                                ClickTracker clickTracker = new ClickTracker();
                                clickTracker.setMatId("", sourceTitle);
                                clickTracker.setSkuId(item.uniqueCode);
                                clickTracker.putExtra("stocktype", codeMapping);
                                clickTracker.reportClick("stock_detail", "jdgp_stockdetail_stocklist");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public String getEmptyInfo() {
        // Shown by the base adapter's empty view, which is enabled because hasEmptyView returns
        // true.
        return context.getResources().getString(R.string.us_stock_index_null_data);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout XML's root layout params are not applied to the
        // row.
        View convertView = View.inflate(context, R.layout.usstockindex_component_item, null);
        MarketStockItemHolder holder = new MarketStockItemHolder(convertView);
        return holder;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    public class MarketStockItemHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView codeView;
        public TextView priceView;
        public TextView marketCapView;

        public MarketStockItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_component_stock_current_name);
            codeView = itemView.findViewById(R.id.tv_component_stock_code);
            priceView = itemView.findViewById(R.id.tv_component_stock_current_price);
            marketCapView = itemView.findViewById(R.id.tv_component_stock_total_price);
            RelativeLayout itemLayout = itemView.findViewById(R.id.rl_usstock_component_item);
        }
    }
}
