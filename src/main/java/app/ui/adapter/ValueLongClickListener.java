package app.ui.adapter;

import android.view.View;

/**
 * A long press shows the save menu for the bound value.
 */
public final class ValueLongClickListener implements View.OnLongClickListener {
    public final PictureBrowseAdapter owner;
    public final String value;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param owner primary dependency used by the listener
     */
    public ValueLongClickListener(PictureBrowseAdapter owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    /**
     * Invoked when a view is long-clicked.
     */
    @Override
    public boolean onLongClick(View v) {
        final PictureBrowseAdapter owner = this.owner;
        final String value = this.value;
        owner.showSaveMenu(value);
        // Returning true consumes the long press, so no ordinary click is handled after it.
        return true;
    }
}
