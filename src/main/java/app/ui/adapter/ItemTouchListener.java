/*
 * On touch down, turns on long-press dragging through the adapter's listener without consuming the
 * event, so clicks and long presses still reach the view.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchListener implements View.OnTouchListener {

    public final ModuleAdapter2 adapter;

    public ItemTouchListener(ModuleAdapter2 adapter1) {
        this.adapter = adapter1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        String TAG = ModuleAdapter2.TAG;

        // 按下时允许拖拽
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // adapter.listener must be set; ModuleAdapter sets it only on the selected list.
            adapter.listener.longPressDragEnabled = true;
        }
        return false;
    }

}
