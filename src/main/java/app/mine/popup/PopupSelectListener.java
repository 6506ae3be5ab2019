/*
 * Menu callback for PopMenuAdapter that keeps the MinePopupWindow it was created for and is
 * installed by that window's constructor.
 */
package app.mine.popup;

import app.ui.adapter.PopMenuAdapter;

public final class PopupSelectListener implements PopMenuAdapter.PopListener {

    public final MinePopupWindow popup;

    public PopupSelectListener(MinePopupWindow popup) {
        this.popup = popup;
    }
}
