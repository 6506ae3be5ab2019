/*
 * Handles a click on a popup menu row. It looks up the pop item at the holder's current layout
 * position, stores that item's code as the popup window's selectedId, then dismisses the popup. It
 * reaches the popup by casting the adapter's listener to PopupSelectListener, so the adapter must
 * have been given a listener of that type.
 */
package app.ui.adapter;

import android.view.View;

import app.mine.popup.MinePopupWindow;
import app.mine.popup.PopupSelectListener;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener3 implements View.OnClickListener {
    public final PopMenuAdapter adapter;
    public final PopMenuAdapter.PopViewHolder holder;

    @Override
    public final void onClick(View view) {
        PopMenuAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The layout position is read when the click happens, so the code matches the row as it is
        // laid out now, not as it was bound.
        String code = adapter.pops.get(holder.getLayoutPosition()).getCode();
        MinePopupWindow popup = ((PopupSelectListener) adapter.listener).popup;
        // The choice is stored on the popup before dismiss() runs, so it is already in place while
        // the popup is being dismissed.
        popup.selectedId = code;
        popup.dismiss();
    }

    public ItemClickListener3(PopMenuAdapter collectionListAdapter, PopMenuAdapter.PopViewHolder collectionListHolder) {
        this.adapter = collectionListAdapter;
        this.holder = collectionListHolder;
    }
}
