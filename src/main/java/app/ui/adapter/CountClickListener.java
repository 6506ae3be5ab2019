/*
 * Click handler that reports a tap on a topic row together with a per-row counter kept as a string
 * tag on the row's more text, then advances that counter for the next tap.
 */
package app.ui.adapter;

import android.view.View;

public class CountClickListener implements View.OnClickListener {

    public final VodTopicAdapter adapter;
    public final VodTopicAdapter.ViewHolder holder;

    public CountClickListener(VodTopicAdapter adapter1, VodTopicAdapter.ViewHolder holder1) {
        this.adapter = adapter1;
        this.holder = holder1;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemListener != null) {
            // The tag must hold a decimal String; e.g. tag "2" passes 2 to the listener and is
            // rewritten as "3". While itemListener is null nothing is reported and the counter
            // stays put.
            int count = Integer.parseInt(((String) holder.moreText.getTag()));
            String KEY = VodTopicAdapter.TAG;
            adapter.itemListener.onItemClick(view, holder.getAdapterPosition(), count);
            holder.moreText.setTag(String.valueOf(count + 1));
        }
    }

}
