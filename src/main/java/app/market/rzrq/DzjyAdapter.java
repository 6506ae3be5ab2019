/*
 * Renders DzjyItemData rows under one header, with the loading footer and empty view turned on.
 * Each row combines two lists by position. The BaseInfoBean at that index in beans fills the stock
 * name block and opens the detail page on tap. The row's string items fill the price, trade number
 * and percent columns. The two lists are matched only by index, so beans must be kept in the same
 * order as the adapter's list.
 */
package app.market.rzrq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

public class DzjyAdapter extends AbstractRecyclerAdapter<DzjyItemData> {
    public Context context;
    /**
     * This list runs parallel to getList(). A missing or short list hides the stock block rather
     * than failing.
     */
    public ArrayList<BaseInfoBean> beans;

    public DzjyAdapter(Context context) {
        this.context = context;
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
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            boolean hasBean = false;
            if (beans != null && beans.size() > position) {
                BaseInfoBean infoBean = beans.get(position);
                if (infoBean != null) {
                    hasBean = true;
                    String name = infoBean.getString("name");
                    String code = infoBean.getString("code");
                    // The bean's name goes in as the page name of the detail screen, and its code
                    // as the uCode.
                    itemViewHolder.container.setOnClickListener(new StockDetailClickListener(this, code, name, context));
                    itemViewHolder.stockInfo.setData(infoBean);
                }
            }
            if (!hasBean) {
                itemViewHolder.container.setOnClickListener(null);
            }
            itemViewHolder.stockInfo.setVisibility(hasBean ? View.VISIBLE : View.INVISIBLE);

            // Column 0 of items is not displayed here. A null or empty list skips all three text
            // updates.
            List<String> array = getList().get(position).items;
            if (array != null && array.size() > 0) {
                setColumnText(itemViewHolder.priceView, array, 1);
                setColumnText(itemViewHolder.tradeNumView, array, 2);
                setColumnText(itemViewHolder.percentNumView, array, 3);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        }
    }



    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_header_market_dzjy, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_market_dzjy, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Caches the container, the stock info block and the three column TextViews so bindView does
     * no lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public StockBaseInfoView stockInfo;
        public TextView priceView;
        public TextView tradeNumView;
        public TextView percentNumView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            PercentFrameLayout pflItem = (PercentFrameLayout) itemView.findViewById(R.id.pflItem);
            container = (LinearLayout) itemView.findViewById(R.id.llAll);
            stockInfo = (StockBaseInfoView) itemView.findViewById(R.id.view_stock_baseinfo);
            priceView = (TextView) itemView.findViewById(R.id.price);
            tradeNumView = (TextView) itemView.findViewById(R.id.tradeNum);
            percentNumView = (TextView) itemView.findViewById(R.id.percentNum);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            RelativeLayout rlStockDataContainer = itemView.findViewById(R.id.rl_stock_data_container);
        }
    }

    /**
     * Writes array[index] only when that index exists, and shows null as empty text. For example,
     * items [a, 10.50, 1200, -2.3%] with index 3 sets -2.3% and colours it from that string
     * through StockUtils2. An index past the end leaves the view unchanged.
     */
    public final void setColumnText(TextView textView, List<String> array, int index) {
        if (array.size() > index) {
            String text = array.get(index);
            textView.setText(text != null ? text : "");
            if (index == 3) {
                textView.setTextColor(StockUtils2.getChangeColorFromString(context, array.get(index)));
            }
        }
    }
}
