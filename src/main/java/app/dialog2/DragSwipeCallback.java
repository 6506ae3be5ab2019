/*
 * Adapts ItemTouchHelper's callback to a three-method DragListener, so list code can reorder items
 * by drag without handling ItemTouchHelper details. Movement flags allow vertical drag in linear
 * lists and drag in all four directions in grids, and swiping is disabled. Each move reaches the
 * listener as a pair of adapter positions, and the listener is told when an item is picked up and
 * when it is released.
 */
package app.dialog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


public class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * This is false unless set. While false, ItemTouchHelper starts no drag on long press, so
     * drags must begin through its startDrag call.
     */
    public boolean longPressDragEnabled;
    public DragListener listener;

    public DragSwipeCallback(@NonNull DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // The listener's result tells ItemTouchHelper whether the move took place; either position
        // can be RecyclerView.NO_POSITION while a holder awaits rebinding.
        return listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 不处理
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state arrives with a null holder, so only the start of a drag or swipe reaches
        // onSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onSelected(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super.clearView first resets the view state that ItemTouchHelper changed during the
        // drag, and only then does the listener get the released holder.
        super.clearView(recyclerView, viewHolder);
        listener.onCleared(viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags of 0 turn swiping off, so onSwiped is not reached.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    public interface DragListener {
        boolean onMove(int from, int to);

        void onSelected(RecyclerView.ViewHolder viewHolder);

        void onCleared(RecyclerView.ViewHolder viewHolder);
    }
}
