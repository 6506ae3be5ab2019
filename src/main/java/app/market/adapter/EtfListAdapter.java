/*
 * Binds one row per entry of an ETF list. It reads the latest price and change range from each
 * entry's text columns, and takes a BaseInfoBean at the same index in the separate beans list for
 * the StockBaseInfoView. EtfViewHolder looks up the views once, and bindView refills them each
 * time a holder is reused.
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

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.widget.text.AutoScaleTextView;

/**
 * ETF列表adapter
 */
public final class EtfListAdapter extends AbstractRecyclerAdapter<List<? extends String>> {
    public final Context context;
    public List<? extends BaseInfoBean> beans;

    public EtfListAdapter(@NotNull Context mContext, @Nullable List<? extends BaseInfoBean> beans) {
        super();
        this.context = mContext;
        this.beans = beans;
    }

    /**
     * Entry 1 of the text list is the latest price and entry 2 the range, and entry 0 is not
     * displayed. Blank values become "--". Indices past the list's end leave the recycled view's
     * previous text.
     */
    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof EtfViewHolder)) {
            return;
        }
        List<String> textList = (List) getList().get(position);
        if (textList != null) {
            if (textList.size() > 1) {
                ((EtfViewHolder) holder).newPriceView.setText(
                        (CharSequence) (!StockUtils.isEmptyString(textList.get(1)) ? textList.get(1) : "--"));
            }
            if (textList.size() > 2) {
                ((EtfViewHolder) holder).rangeView.setText(
                        (CharSequence) (!StockUtils.isEmptyString(textList.get(2)) ? textList.get(2) : "--"));
            }
        }
        // beans is indexed by the same position as the text list, so when non-null it must be at
        // least as long. A null bean leaves the info view untouched.
        List<? extends BaseInfoBean> baseInfoBeans = this.beans;
        if (baseInfoBeans != null) {
            BaseInfoBean baseInfoBean = baseInfoBeans.get(position);
            if (baseInfoBean != null) {
                ((EtfViewHolder) holder).stockInfoView.setData(baseInfoBean);
            }
        }
    }

    @Override
    @Nullable
    public RecyclerView.ViewHolder getItemViewHolder(@NotNull ViewGroup parent, int position) {
        View view =
                LayoutInflater.from(this.context)
                        .inflate(R.layout.shhxj_market_etf_list_item, parent, false);
        return new EtfViewHolder(view);
    }

    /**
     * Always reports a loading footer to the base adapter.
     */
    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    /**
     * ViewHolder类
     */
    public static final class EtfViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final StockBaseInfoView stockInfoView;
        @NotNull
        public final AutoScaleTextView newPriceView;
        @NotNull
        public final TextView rangeView;

        /**
         * The views are looked up once per holder. A view of another type under these ids fails
         * the cast.
         */
        public EtfViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.stock_info_view);
            this.stockInfoView = (StockBaseInfoView) view;
            view = itemView.findViewById(R.id.tv_new_price);
            this.newPriceView = (AutoScaleTextView) view;
            view = itemView.findViewById(R.id.tv_range);
            this.rangeView = (TextView) view;
        }
    }
}
