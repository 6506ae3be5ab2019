/*
 * Speed-selection listener that SpeedPopup sets on its SpeedAdapter; it holds a reference back to
 * the popup.
 */
package app.music.popup;

import app.ui.adapter.SpeedAdapter;

/**
 * 选择速度监听
 */
public final class SpeedChangeListener implements SpeedAdapter.SpeedListener {
    public final SpeedPopup popup;

    public SpeedChangeListener(SpeedPopup popup) {
        this.popup = popup;
    }

}
