/*
 * Swallows long presses: onLongClick always returns true, so each long press is reported as
 * handled, and the adapter argument is ignored.
 */
package app.ui.adapter;

import android.view.View;

/**
 * 类：ConsumeLongClickListener
 */
public class ConsumeLongClickListener implements View.OnLongClickListener {
    public ConsumeLongClickListener(HomeChannelAdapter adapter) {
    }
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
