package app.ui.adapter;

import android.view.View;

import app.stock.optional.ItemClickListener;

/**
 * Passes clicks on to the owner's popupMenu. The field is read at click time, so a listener set
 * after construction still gets the click, and the click does nothing while it is null.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final PictureBrowseAdapter owner;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param owner primary dependency used by the listener
     */
    public ViewClickListener(PictureBrowseAdapter owner) {
        this.owner = owner;
    }

    /**
     * Invoked when a view click occurs.
     */
    @Override
    public void onClick(View v) {
        final PictureBrowseAdapter owner = this.owner;
        ItemClickListener listener = owner.popupMenu;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
