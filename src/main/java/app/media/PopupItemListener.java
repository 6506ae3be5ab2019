/*
 * Item-tap listener that ClickPopup installs on its ClickItemAdapter, holding a reference to that
 * popup.
 */
package app.media;

import app.ui.adapter.ClickItemAdapter;

public final class PopupItemListener implements ClickItemAdapter.ClickItemListener {
    public final ClickPopup popup;

    public PopupItemListener(ClickPopup popup) {
        this.popup = popup;
    }
}
