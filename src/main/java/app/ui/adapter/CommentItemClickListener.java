/*
 * Forwards a tap on a topic comment row to the adapter's itemListener as onItemLongClick, with the
 * tapped view and the holder's adapter position at tap time; without a listener the tap does
 * nothing.
 */
package app.ui.adapter;

import android.view.View;

public class CommentItemClickListener implements View.OnClickListener {
    public final VodTopicAdapter adapter;
    public final VodTopicAdapter.ViewHolder holder;

    public CommentItemClickListener(VodTopicAdapter adapter, VodTopicAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemLongClick(v, holder.getAdapterPosition());
        }
    }
}
