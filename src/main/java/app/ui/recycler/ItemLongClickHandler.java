/*
 * Long-click handler attached during binding. It forwards to OnItemLongClickListener with the
 * position fixed at construction and returns that listener's result, where true tells the view the
 * long press was consumed.
 */
package app.ui.recycler;

import android.view.View;

/**
 * 处理子View长按事件的委托类，回调时带上对应的position
 */
public class ItemLongClickHandler implements View.OnLongClickListener {
    public final BaseRecyclerAdapter.ItemListener listener;
    public final int position;


    public ItemLongClickHandler(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ItemListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return ((BaseRecyclerAdapter.OnItemLongClickListener) this.listener).onItemLongClick(v, this.position);
    }

}
