/*
 * Lists message entries from messages, each with a title, content, a time, a read-status drawable
 * and a nested, wrapping list of stock quotes. Every bind builds a fresh StockInfoAdapter and
 * FlexboxLayoutManager for the nested RecyclerView and fills the adapter from the message's
 * quotes. It also sets a row click listener that gets this adapter and the message.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jd.jt2.app.bean.MsgInfoBean;

import java.util.ArrayList;
import java.util.List;

public class StockMsgAdapter extends RecyclerView.Adapter<StockMsgAdapter.StockViewHolder> {
    public Context context;
    public Listener listener;
    public List<MsgInfoBean> messages = new ArrayList<>();

    public static class StockViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView detailView;
        public TextView stockView;
        public RecyclerView timerView;
        public TextView titleView;

        public StockViewHolder(@NonNull View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvType);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.detailView = (TextView) view.findViewById(R.id.tvDetail);
            this.stockView = (TextView) view.findViewById(R.id.tvTimer);
            this.timerView = (RecyclerView) view.findViewById(R.id.rvStockInfo);
        }
    }

    public StockMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public StockViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new StockViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_adapter_stock, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockViewHolder stockViewHolder, int i) {
        MsgInfoBean msgInfoBean = this.messages.get(i);
        stockViewHolder.titleView.setText(msgInfoBean.getTitle());
        stockViewHolder.contentView.setText(msgInfoBean.getMsgContent());
        // createdTime is in seconds and formatSmartTime takes milliseconds, so 1700000000 becomes
        // 1700000000000; the result goes to stockView, while timerView holds the quote list.
        stockViewHolder.stockView.setText(AppUtils.formatSmartTime(msgInfoBean.getCreatedTime() * 1000));
        Drawable drawable = this.context.getDrawable(R.drawable.db_system_info_tv_left);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; otherwise it would draw with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only read status "0" shows the drawable; any other value, including null, clears it,
        // which also removes one left by a recycled row.
        stockViewHolder.detailView.setCompoundDrawables("0".equals(msgInfoBean.getReadStatus()) ? drawable : null, null, null, null);
        StockInfoAdapter stockInfoAdapter = new StockInfoAdapter(this.context);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        // 1 is FlexWrap.WRAP, so quotes flow onto new lines instead of staying on one line.
        flexboxLayoutManager.setFlexWrap(1);
        // Reset the layout option to 0 and relayout only when it changed
        if (flexboxLayoutManager.getJustifyContent() != 0) {
            flexboxLayoutManager.setJustifyContent(0);
            flexboxLayoutManager.requestLayout();
        }
        stockViewHolder.timerView.setLayoutManager(flexboxLayoutManager);
        stockViewHolder.timerView.setAdapter(stockInfoAdapter);
        List<MsgInfoBean.StockQuotationDtos> stockQuotationDtos = msgInfoBean.getStockQuotationDtos();
        // Because the nested adapter is new on each bind, a recycled row's earlier quote list is
        // not reused; quotes are copied in only when the list is non-empty.
        if (!AppUtils.isEmptyList(stockQuotationDtos)) {
            stockInfoAdapter.items.clear();
            stockInfoAdapter.items.addAll(stockQuotationDtos);
            stockInfoAdapter.notifyDataSetChanged();
        }
        stockViewHolder.itemView.setOnClickListener(new MessageClickListener(this, msgInfoBean));
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    public interface Listener {
    }
}
