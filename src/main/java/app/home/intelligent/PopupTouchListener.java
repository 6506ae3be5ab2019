/*
 * Passes every touch on the report-type field to handlePopupTouch and returns false, so the event
 * is not consumed and the field still handles it normally.
 */
package app.home.intelligent;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {

    private final IntelligentFragment fragment;

    PopupTouchListener(IntelligentFragment fragment) { this.fragment = fragment; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.handlePopupTouch(event);
        return false;
    }
}
