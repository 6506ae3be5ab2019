/*
 * Binds ETF sub-list items from the inherited list into rows that show code, name, change range,
 * price and market capitalisation. getItemViewHolder builds an EtfSubViewHolder, and bindView
 * fills it by position. The adapter declares no header, a loading footer and an empty animator
 * array. Each row container gets its own EtfSubItemClickListener, which carries this adapter and
 * that row's item.
 */
package app.market.adapter2;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfSubBean;
import app.prefs.StockUtils2;

public class EtfSubListAdapter extends AbstractRecyclerAdapter<USMarketEtfSubBean.Item> {
    /**
     * Used by bindView to pick the change colour and by getItemViewHolder to inflate rows.
     */
    public Context context;
    public EtfSubListAdapter(Context context){
        this.context = context;
    }
    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EtfSubViewHolder){
            EtfSubViewHolder h = (EtfSubViewHolder) holder;
            USMarketEtfSubBean.Item item = getList().get(position);
            h.code.setText(item.code);
            h.name.setText(item.name);
            // StockUtils2 picks the colour from changeRange parsed as a float, while the text
            // shown comes from the separate changeRangeStr field.
            int color = StockUtils2.getChangeColorFloat(context, ConvertUtils.parseFloat(item.changeRange));
            h.changeRange.setTextColor(color);
            h.changeRange.setText(item.changeRangeStr);
            h.price.setText(item.currentStr);
            h.total.setText(item.marketCaptilization);
            // A new listener is set on every bind and replaces the one left by the item this
            // recycled holder showed before.
            h.container.setOnClickListener(new EtfSubItemClickListener(this,item));
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's size parameters, which is why the
        // holder sets full-width, wrap-content params itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.etf_list_sub_item, null);
        return new EtfSubViewHolder(itemView);
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[0];
    }
    public class EtfSubViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout container;
        public TextView code;
        public TextView name;
        public TextView changeRange;
        public TextView price;
        public TextView total;

        public EtfSubViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            container = itemView.findViewById(R.id.etf_list_sub_item);
            RelativeLayout r1Stock = itemView.findViewById(R.id.rl_etf_name_layout);
            code = itemView.findViewById(R.id.tv_etf_tag);
            name = itemView.findViewById(R.id.tv_etf_name);
            changeRange = itemView.findViewById(R.id.tv_etf_change_range);
            price = itemView.findViewById(R.id.tv_etf_price);
            total = itemView.findViewById(R.id.tv_etf_total);
        }
    }
}
