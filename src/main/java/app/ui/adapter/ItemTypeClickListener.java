/*
 * Forwards a click on a ClickItemAdapter row to a popup. When the adapter has a listener, it is
 * cast to PopupItemListener to reach its ClickPopup. A click on an item of type "0" then passes
 * the popup's url to the popup's callback.
 */
package app.ui.adapter;

import android.view.View;

import app.media.ClickPopup;
import app.media.PopupItemListener;
import app.stock.optional.ItemClickListener;

import com.jd.jt2.app.bean.ClickBean;

public final class ItemTypeClickListener implements View.OnClickListener {
    public final ClickItemAdapter owner;
    public final ClickBean click;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param owner primary dependency used by the listener
     */
    public ItemTypeClickListener(ClickItemAdapter owner, ClickBean click) {
        this.owner = owner;
        this.click = click;
    }

    /**
     * Invoked when a view click occurs.
     */
    @Override
    public void onClick(View v) {
        final ClickItemAdapter owner = this.owner;
        final ClickBean click = this.click;
        ClickItemAdapter.ClickItemListener listener = owner.listener;
        if (listener != null) {
            String type = click.getType();
            ClickPopup popup = ((PopupItemListener) listener).popup;
            // Other types, a null view or a null callback make the click do nothing.
            if (v != null && "0".equals(type)) {
                ItemClickListener itemClickListener = popup.callback;
                if (itemClickListener != null) {
                    itemClickListener.onSelected(popup.url);
                }
            }
        }
    }
}
