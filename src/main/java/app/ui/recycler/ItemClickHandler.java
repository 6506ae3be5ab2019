/*
 * Click handler attached to a row's child view during binding; it casts its listener to
 * OnItemClickListener and reports the position fixed when the handler was built.
 */
package app.ui.recycler;

import android.view.View;

/**
 * 处理子View单击事件的委托类，回调时带上对应的position
 */
public class ItemClickHandler implements View.OnClickListener {
    public final BaseRecyclerAdapter.ItemListener listener;
    public final int position;

    public ItemClickHandler(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ItemListener itemListener, int pos) {
        this.listener = itemListener;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        ((BaseRecyclerAdapter.OnItemClickListener) this.listener).onItemClick(v, this.position);
    }

}
