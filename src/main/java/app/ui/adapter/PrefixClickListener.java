package app.ui.adapter;

import android.view.View;

import app.areacode.popup.AreaCodePopup;
import app.areacode.popup.AreaCodePopupHolder;

import java.util.Objects;

/**
 * Applies a picked area code: the row is marked selected, the popup's callback gets the entry and
 * the popup closes.
 */
public final class PrefixClickListener implements View.OnClickListener {
    public final AreaCodeAdapter picker;
    public final int position;

    @Override
    public final void onClick(View view) {
        AreaCodeAdapter adapter = this.picker;
        int index = this.position;
        AreaCodeAdapter.AreaCodeSelectListener listener = adapter.listener;
        // Nothing happens unless the listener and the view are present.
        if (listener != null) {
            AreaCodePopup popup = ((AreaCodePopupHolder) listener).popup;
            Objects.requireNonNull(popup);
            if (view != null) {
                // The form gets the picked entry through the popup's selection callback.
                adapter.selected = index;
                if (popup.listener != null) {
                    popup.listener.onSelectionChanged(index, popup.areaCodes.get(index));
                }
                popup.dismiss();
            }
        }
    }

    public PrefixClickListener(AreaCodeAdapter picker, int position) {
        this.picker = picker;
        this.position = position;
    }
}
