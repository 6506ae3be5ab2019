/*
 * Binds a plain list of stocks, one row per StockBean, showing name, code and change range in
 * three text columns. It does not override hasHeader or hasFooterLoading, so those follow the base
 * adapter; rows come from the base adapter's list.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.core.bean.StockBean;
import com.jd.jr.stock.market.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;

public final class StockListAdapter extends AbstractRecyclerAdapter<StockBean> {
    public final Context context;


    public StockListAdapter(@NotNull Context mContext) {
        super();
        this.context = mContext;
    }

    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left alone, so only StockViewHolder rows get text.
        if (!(holder instanceof StockViewHolder)) {
            return;
        }

        StockBean item = getList().get(position);
        // A null row returns early, leaving the recycled views with their previous text.
        if (item == null) {
            return;
        }

        StockViewHolder stockViewHolder = (StockViewHolder) holder;
        // Null or empty fields show --, as judged by StockUtils2.isEmptyString.
        stockViewHolder.getNameView().setText(!StockUtils2.isEmptyString(item.name) ? item.name : "--");
        stockViewHolder.getCodeView().setText(!StockUtils2.isEmptyString(item.code) ? item.code : "--");
        stockViewHolder.getChangeView().setText(!StockUtils2.isEmptyString(item.changeRange) ? item.changeRange : "--");
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        // One shared three-column layout; viewType is ignored, so every row uses this holder.
        View view = LayoutInflater.from(context).inflate(R.layout.shhxj_market_common_list_item_three, parent, false);
        return new StockViewHolder(view);
    }

    /**
     * Maps the layout's three generic columns to name, code and change, in that order.
     */
    public static final class StockViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final TextView nameView;
        @NotNull
        private final TextView codeView;
        @NotNull
        private final TextView changeView;

        public StockViewHolder(@NotNull View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.tv_content1);
            nameView = (TextView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.tv_content2);
            codeView = (TextView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.tv_content3);
            changeView = (TextView) findViewById3;
        }

        @NotNull
        public final TextView getNameView() {
            return nameView;
        }

        @NotNull
        public final TextView getCodeView() {
            return codeView;
        }

        @NotNull
        public final TextView getChangeView() {
            return changeView;
        }
    }

}
