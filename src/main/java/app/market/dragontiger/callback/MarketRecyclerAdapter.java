/*
 * Recycler adapter that hands item creation and binding to a BaseRefreshListActivity owner. It
 * always reports an empty view and never a header. It maps base view type 3 to the owner's default
 * view type and asks the owner for item, empty and footer view holders.
 */
package app.market.dragontiger.callback;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class MarketRecyclerAdapter extends AbstractRecyclerAdapter{
    public final BaseRefreshListActivity owner;

    public MarketRecyclerAdapter(BaseRefreshListActivity baseRefreshListActivity) {
        owner = baseRefreshListActivity;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public int getItemViewType(int i) {
        int itemViewType = super.getItemViewType(i);
        // Only type 3 is replaced. A base type of 3 becomes owner.getDefaultViewType(), while a
        // base type of 0 or any other value passes through unchanged.
        return 3 == itemViewType ? owner.getDefaultViewType() : itemViewType;
    }

    @Override
    public Object getItemAtPosition(int i) {
        return super.getItemAtPosition(i);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i) {
        owner.bindItemView(viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int i) {
        return owner.createItemViewHolder(viewGroup, i);
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup viewGroup) {
        return owner.createEmptyViewHolder(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup viewGroup) {
        // The header slot is filled with the owner's footer holder when the owner returns one;
        // otherwise the base class's header holder is used.
        RecyclerView.ViewHolder footerViewHolder = owner.createFooterViewHolder();
        if (footerViewHolder != null) {
            return footerViewHolder;
        }
        return super.getHeaderViewHolder(viewGroup);
    }
}
