/*
 * Shows margin trading detail rows whose figure columns sit inside a horizontal scroll view that
 * moves in step with every other row. Each MarginTradeHolder attaches its scroll view and its
 * shadow image to the shared SyncScrollHelper when it is created. bindView copies the bean's text
 * fields into the row, then asks the helper to reapply its last scroll state so a recycled row
 * lines up with the rest. Touches on the scroll view go through MarginItemTouchListener, which
 * turns a short tap into a call on the row's click listener. An EmptyHolder supplies the empty
 * page.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.widget.scroll2.SyncScrollHelper;

import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarginTradeItemBean;

public class MarginTradeAdapter2 extends AbstractRecyclerAdapter<MarginTradeItemBean> {

    private Context context;

    /**
     * Shared scroll coordinator; every holder registers with it in its constructor, so it must be
     * non-null before the first holder is created.
     */
    SyncScrollHelper callback;

    public MarginTradeAdapter2(Context context, SyncScrollHelper callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.margin_trade_detail_list_item, parent, false);
        return new MarginTradeHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarginTradeHolder) {
            MarginTradeHolder tradeHolder = (MarginTradeHolder) holder;

            // Reads mList directly with no bounds or null check, so position must be a valid index
            // into a list of non-null beans.
            tradeHolder.balanceR1R2Text.setText(mList.get(position).balanceR1R2);
            tradeHolder.balanceR1Text.setText(mList.get(position).balanceR1);
            tradeHolder.balanceR2Text.setText(mList.get(position).balanceR2);
            tradeHolder.backR1Text.setText(mList.get(position).backR1);
            tradeHolder.backR2Text.setText(mList.get(position).backR2);

            tradeHolder.buyR1Text.setText(mList.get(position).buyR1);
            tradeHolder.codeText.setText(mList.get(position).code);
            tradeHolder.nameText.setText(mList.get(position).name);
            tradeHolder.remainR2Text.setText(mList.get(position).remainR2);
            tradeHolder.dateText.setText(mList.get(position).tradeDate);
            tradeHolder.sellR2Text.setText(mList.get(position).sellR2);

            // Calls the helper with its own lastIndex and 0 after the texts are set, so a reused
            // row follows the shared scroll state instead of keeping its previous offset.
            callback.syncScroll(callback.lastIndex, 0);
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            // The empty page is stretched to match the parent in both directions so the message
            // fills the list area.
            emptyHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyHolder.emptyText.setText("暂无融资融券信息");
        }
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.empty_page, parent, false);
        return new EmptyHolder(itemView);
    }

    @Override
    public boolean hasEmptyView() {
        return false;
    }

    @Override
    public boolean hasFooterLoading() {
        // The loading footer is offered only while the list holds at least one item.
        return getListSize() != 0;
    }

    /**
     * Wraps the inflated empty page and keeps its message view for bindView to fill.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        TextView emptyText;

        public EmptyHolder(View itemView) {
            super(itemView);
            ImageView emptyImage = itemView.findViewById(R.id.empty_iv);
            emptyText = itemView.findViewById(R.id.empty_tv);
        }
    }

    /**
     * Joins the synced scroll group in its constructor, so every created holder is registered with
     * the helper; the fields are declared below the constructor but are assigned there all the
     * same.
     */
    public class MarginTradeHolder extends RecyclerView.ViewHolder {

        public MarginTradeHolder(View itemView) {
            super(itemView);
            scrollView = itemView.findViewById(R.id.ohv_margin_trade_event_item);
            // Attaching links this row's horizontal scroll to the shared helper so that scrolling
            // one row moves all of them.
            scrollView.attach(callback);

            quotationLayout = itemView.findViewById(R.id.ll_margin_quotation_item);
            shadowView = itemView.findViewById(R.id.iv_margin_trade_list_shadow);
            // The shadow image is handed to the helper as well, alongside the scroll view.
            callback.addView(shadowView);

            nameText = itemView.findViewById(R.id.tv_trade_list_item_name);
            codeText = itemView.findViewById(R.id.tv_trade_list_item_code);
            dateText = itemView.findViewById(R.id.tv_margin_header_item_datetime);

            balanceR1R2Text = itemView.findViewById(R.id.tv_margin_header_item_balance_r1r2);
            balanceR1Text = itemView.findViewById(R.id.tv_margin_header_item_balance_r1);
            buyR1Text = itemView.findViewById(R.id.tv_margin_header_item_buy_r1);
            backR1Text = itemView.findViewById(R.id.tv_margin_header_item_back_r1);

            balanceR2Text = itemView.findViewById(R.id.tv_margin_header_item_balance_r2);
            remainR2Text = itemView.findViewById(R.id.tv_margin_header_item_remain_r2);
            sellR2Text = itemView.findViewById(R.id.tv_margin_header_item_sell_r2);
            backR2Text = itemView.findViewById(R.id.tv_margin_header_item_back_r2);

            // One listener instance serves both paths: the touch route through
            // MarginItemTouchListener and a direct click on the quotation layout.
            ItemClickListener clickListener = new ItemClickListener();
            scrollView.setOnTouchListener(new MarginItemTouchListener(this, clickListener));
            quotationLayout.setOnClickListener(clickListener);
        }

        ObserverHScrollView scrollView;
        LinearLayout quotationLayout;
        ImageView shadowView;

        TextView nameText, codeText, dateText;

        TextView balanceR1R2Text, balanceR1Text, buyR1Text, backR1Text;
        TextView balanceR2Text, remainR2Text, sellR2Text, backR2Text;

        public class ItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                MarginTradeItemBean itemBean = (MarginTradeItemBean) view.getTag();
            }
        }
    }
}
