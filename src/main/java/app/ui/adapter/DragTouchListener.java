/*
 * On each touch-down, copies the owner's editMode into the drag helper's longPressDragEnabled
 * flag, so long-press dragging starts only in edit mode. Returning false leaves the touch to the
 * view's other handlers.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    public final EditAppsAdapter owner;

    public DragTouchListener(EditAppsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 按下时根据编辑状态开启或关闭长按拖动
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.dragHelper.longPressDragEnabled = owner.editMode;
        }
        return false;
    }
}
