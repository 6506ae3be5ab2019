/*
 * Generic RecyclerView adapter that keeps its own copy of a list of items and binds each row
 * through a CommonViewHolder. A row's view type is the layout resource id from getItemLayoutId,
 * and onCreateViewHolder inflates that layout, so subclasses can return a different layout per
 * item. On each full bind, listeners registered by view id in childViewIds and childListeners are
 * attached to that row's child views, and then convert fills in the row.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.callback.TypedCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements TypedCallback<T> {

    /**
     * Parallel to childListeners: in onBindViewHolder, the id at index i pairs with the listener
     * at the same index.
     */
    public final ArrayList<Integer> childViewIds = new ArrayList<>();
    public final ArrayList<ItemListener> childListeners = new ArrayList<>();
    public final Context context;
    public final List<T> items;
    public final int layoutResId;
    public OnItemChildClickListener childClickListener;

    public BaseRecyclerAdapter(@NonNull Context context, int layoutResId, List<T> items) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null gives an empty list.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = this.getItem(position);
        // The returned layout id doubles as the viewType handed to onCreateViewHolder.
        return this.getItemLayoutId(item, position);
    }


    /**
     * 获取Item布局ID
     * 可以根据ViewType区分显示不同布局
     *
     * @param item     the item
     * @param position the position
     * @return the item layout id
     */
    public int getItemLayoutId(T item, int position) {
        return this.layoutResId;
    }


    /**
     * 根据下标安全的获取Item
     */
    public T getItem(int position) {
        // For example, with 5 items, positions 0 to 4 return an item, while 5 or -1 return null.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Sets data.
     *
     * @param newItems 将要设置的数据集合
     */
    public void setItems(@NonNull List<T> newItems) {
        this.items.clear();
        // Copies the new elements into the adapter's own list instead of keeping newItems, then
        // redraws every row.
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        CommonViewHolder commonHolder = itemViewHolder.holder;
        commonHolder.item = getItem(position);
        // Captured once per bind, and the handlers report this position; because they are attached
        // again on every bind, a recycled view gets its new row's position.
        final int adapterPosition = itemViewHolder.getAdapterPosition();

        // 设置监听事件，及其其对应的ViewID的绑定关系
        if (this.childViewIds.size() != 0) {
            int n = this.childViewIds.size();

            for (int i = 0; i < n; ++i) {
                int childviewId = this.childViewIds.get(i);

                View view = commonHolder.findViewById(childviewId);
                ItemListener listener = this.childListeners.get(i);
                if (view != null && listener != null) {
                    // Each listener is attached through the first interface it matches, checked in
                    // the order click, long click, touch; a null view or a null listener is
                    // skipped.
                    if (listener instanceof OnItemClickListener) {
                        view.setOnClickListener(new ItemClickHandler(this, listener, adapterPosition));
                    } else if (listener instanceof OnItemLongClickListener) {
                        view.setOnLongClickListener(new ItemLongClickHandler(this, listener, adapterPosition));
                    } else if (listener instanceof OnItemTouchListener) {
                        view.setOnTouchListener(new ItemTouchHandler(this, listener, adapterPosition));
                    }
                }
            }
        }

        // Runs after the child listeners are set, so convert can replace any of them on the same
        // view.
        this.convert(commonHolder, getItem(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder commonHolder = new CommonViewHolder(context, parent, viewType, -1);
        return new ItemViewHolder(commonHolder);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // A non-empty payload refreshes only the holder's item and skips listener wiring and
        // convert; otherwise the superclass forwards to the full bind above.
        if (payloads != null && payloads.size() > 0) {
            viewHolder.holder.item = this.getItem(position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public CommonViewHolder holder;

        public ItemViewHolder(CommonViewHolder commonHolder) {
            super(commonHolder.itemView);
            this.holder = commonHolder;
            // Checked when the holder is created, so holders made before childClickListener is set
            // get no row click handler; the click itself reads the current listener and the
            // position at the moment of the click.
            if (childClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemViewHolder itemViewHolder = ItemViewHolder.this;
                        childClickListener.onChildClick(itemViewHolder, v, itemViewHolder.getAdapterPosition());
                    }
                });
            }
        }

    }

    /**
     * Callback when item view(or child view) was clicked in RecyclerView
     */
    public interface OnItemClickListener extends ItemListener {
        /**
         * Click
         *
         * @param view     the view
         * @param position the position
         */
        void onItemClick(View view, int position);
    }

    /**
     * Callback when the item view was clicked in RecyclerView
     */
    public interface OnItemChildClickListener {
        /**
         * Child click.
         *
         * @param holder   the holder
         * @param view     the view
         * @param position the position
         */
        void onChildClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    /**
     * The returned boolean goes back to the view's long-click handling as its consumed flag.
     */
    public interface OnItemLongClickListener extends ItemListener {
        /**
         * Long click
         *
         * @param view     the view
         * @param position the position
         * @return boolean
         */
        boolean onItemLongClick(View view, int position);
    }

    /**
     * Callback when item view(or child view) was touched in RecyclerView
     */
    public interface OnItemTouchListener extends ItemListener {
        /**
         * Item touch
         *
         * @param view       the view
         * @param motionEvent the event
         * @param position   the position
         * @return boolean
         */
        boolean onItemTouch(View view, MotionEvent motionEvent, int position);
    }

    /**
     * Marker type that lets click, long-click and touch listeners share the childListeners list.
     */
    public interface ItemListener {
    }
}
