/*
 * Forwards a string result to VideoLiveAdapter.onOrderResult. It passes the adapter of the
 * VideoClickListener that created it, plus the view holder and item index captured at
 * construction. The callback's two int arguments are not used.
 */
package app.institutional.detail;

import app.stock.optional.ResultCallback;
import app.ui.recycler.CommonViewHolder;

/**
 * Passes an order result on to the live video adapter.
 */
public final class TagSelectCallback implements ResultCallback {
    public final VideoClickListener owner;
    public final CommonViewHolder target;
    public final int index;

    public TagSelectCallback(VideoClickListener owner, CommonViewHolder target, int index) {
        this.owner = owner;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onValueChanged(int first, int second, Object value) {
        VideoClickListener owner = this.owner;
        CommonViewHolder target = this.target;
        int index = this.index;
        // The value has to be a String, or this cast throws.
        String result = (String) value;
        VideoLiveAdapter.onOrderResult(owner.adapter, target, result, index);
    }
}
