/*
 * Passes a click on a comment row to the CommentAdapter's ItemEventListener as onItemLongClick,
 * together with the holder's current adapter position. Nothing happens when no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.listener.ItemEventListener;

public class HolderClickListener implements View.OnClickListener {
    public final CommentAdapter owner;
    public final CommentAdapter.CommentViewHolder holder;

    public HolderClickListener(CommentAdapter owner, CommentAdapter.CommentViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after the row was bound still gets the
        // event.
        ItemEventListener listener = this.owner.listener;
        if (listener != null) {
            // The position is read at click time, so it reflects moves since binding. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener.onItemLongClick(view, holder.getAdapterPosition());
        }
    }
}
