/*
 * Forwards the popup's selected code to IntelligentFragment.onPopupSelect, where -1 means no
 * change and any other code is parsed as an index.
 */
package app.home.intelligent;

import app.mine.popup.MinePopupWindow;

final class PopupSelectListener implements MinePopupWindow.SelectListener {

    private final IntelligentFragment fragment;

    PopupSelectListener(IntelligentFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onSelect(String curCode) {
        this.fragment.onPopupSelect(curCode);
    }
}
