/*
 * Keeps the AreaCodePopup that created it and serves as that popup's adapter selection listener.
 */
package app.areacode.popup;

import app.ui.adapter.AreaCodeAdapter;

public final class AreaCodePopupHolder implements AreaCodeAdapter.AreaCodeSelectListener {
    public final AreaCodePopup popup;

    public AreaCodePopupHolder(AreaCodePopup popup) {
        super();
        this.popup = popup;
    }
}
