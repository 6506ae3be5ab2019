/*
 * Touch handler attached during binding. It forwards each MotionEvent to OnItemTouchListener with
 * the position fixed at construction, and a true result consumes the event before the view's own
 * handling.
 */
package app.ui.recycler;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHandler implements View.OnTouchListener {
    public final BaseRecyclerAdapter.ItemListener listener;
    public final int position;


    public ItemTouchHandler(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ItemListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ((BaseRecyclerAdapter.OnItemTouchListener) this.listener).onItemTouch(v, event, this.position);
    }

}
