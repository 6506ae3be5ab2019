/*
 * Shows a list of ETF items in a RecyclerView on top of AbstractRecyclerAdapter. getItemViewHolder
 * inflates one row into an EtfItemHolder. bindView fills that row from the item at the same
 * position in getList(), colors the change text and attaches a FundItemClickListener that holds
 * the item. The base adapter is told to show a loading footer and an empty view, no header and no
 * item animations. The context given to the constructor is used for inflating and coloring, and
 * FundItemClickListener also reads it.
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

import ui.color.ChangeColorUtils;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USFilterEtfBean;

public class EtfListAdapter2 extends AbstractRecyclerAdapter<USFilterEtfBean.Item> {
    /**
     * Public so FundItemClickListener can pass it to the stat tracker.
     */
    public Context context;
    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // An empty array means no animator runs when an item view is shown.
        return new Animator[0];
    }

    /**
     * Holds the row's text views so bindView does not look them up again on every bind.
     */
    public class EtfItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView tagView;
        public TextView nameView;
        public TextView totalView;
        public TextView priceView;
        public TextView changeRangeView;

        public EtfItemHolder(View view) {
            super(view);
            // The row is inflated without a parent, so it has no layout params; setting them here
            // makes it fill the list's width.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemLayout = view.findViewById(R.id.etf_list_sub_item);

            RelativeLayout nameLayout = view.findViewById(R.id.rl_etf_name_layout);
            tagView = view.findViewById(R.id.tv_etf_tag);
            nameView = view.findViewById(R.id.tv_etf_name);
            changeRangeView = view.findViewById(R.id.tv_etf_change_range);
            priceView = view.findViewById(R.id.tv_etf_price);
            totalView = view.findViewById(R.id.tv_etf_total);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root the layout's own root params are dropped, which is why the holder
        // constructor sets new ones.
        View view = LayoutInflater.from(context).inflate(R.layout.etf_list_sub_item, null);
        return new EtfItemHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EtfItemHolder) {
            EtfItemHolder holder = (EtfItemHolder) viewHolder;
            USFilterEtfBean.Item item = getList().get(position);
            holder.tagView.setText(item.code);
            holder.nameView.setText(item.name);
            // The color comes from the numeric changeRange, while the text shown is the separate
            // changeRangeStr field.
            int changeColor = ChangeColorUtils.getChangeColor(context, ConvertUtils.parseFloat(item.changeRange));
            holder.changeRangeView.setTextColor(changeColor);
            holder.changeRangeView.setText(item.changeRangeStr);
            holder.priceView.setText(item.currentStr);
            holder.totalView.setText(item.marketCaptilization);
            // A new listener is made on each bind, so a recycled row reports the item it currently
            // shows.
            holder.itemLayout.setOnClickListener(new FundItemClickListener(this, item));
        }
    }

    public EtfListAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }
}
