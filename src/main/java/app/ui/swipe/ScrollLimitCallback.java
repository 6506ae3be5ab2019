/*
 * ItemTouchHelper callback that turns horizontal swipes into scrolling of the item view instead of
 * dismissing the item. The scroll stays between 0 and maxScrollX. onChildDraw records the scroll
 * at gesture start, follows the finger while active, and after release scales the scroll with the
 * settling dX. clearView snaps any overshoot back into range. The mutable fields carry state
 * between successive onChildDraw calls of one gesture.
 */
package app.ui.swipe;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CalendarAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ScrollLimitCallback  extends ItemTouchHelper.Callback {

    public final ScrollTarget listener;
    public final int maxScrollX;
    public int releaseScrollX;
    public int dragStartX;
    public float pressOffset;
    public boolean isDragging;

    public ScrollLimitCallback(ScrollTarget listener, int maxScrollX) {
        this.listener = listener;
        this.maxScrollX = maxScrollX;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 allow up and down, and swipe flags 12 allow left and right.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 12);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        // nothing
    }

    /**
     * Integer.MAX_VALUE here and in getSwipeThreshold means no fling or distance completes a
     * swipe. onSwiped never fires, and the item always settles back.
     */
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Integer.MAX_VALUE;
    }

    @Override
    public float getSwipeThreshold(@NonNull @NotNull RecyclerView.ViewHolder viewHolder) {
        return Integer.MAX_VALUE;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder.itemView.getScrollX() > maxScrollX) {
            viewHolder.itemView.scrollTo(maxScrollX, 0);
        } else if (viewHolder.itemView.getScrollX() < 0) {
            viewHolder.itemView.scrollTo(0, 0);
        }

        // Throws NullPointerException when listener is null, and ClassCastException when it isn't
        // a CalendarAdapter.
        Objects.requireNonNull((CalendarAdapter) listener);
    }

    @Override
    public void onChildDraw(@NotNull Canvas c,
                  @NotNull RecyclerView recyclerView,
                  @NotNull RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {
        // A dX of 0 marks the start of a gesture, so the current scroll becomes the base offset.
        if (dX == 0) {
            dragStartX = viewHolder.itemView.getScrollX();
            isDragging = true;
        }

        if (isCurrentlyActive) {
            // isSwipeing     true    dX 由 0 推到最大
            viewHolder.itemView.scrollTo(dragStartX + (int) -dX, 0);
        } else {
            // isSwipeing     false     dX 释放瞬间 保存 dX
            if (isDragging) {
                isDragging = false;
                releaseScrollX = viewHolder.itemView.getScrollX();
                pressOffset = dX;
            }

            if (viewHolder.itemView.getScrollX() >= maxScrollX) {
                // At or past the limit, the scroll never drops below maxScrollX while the release
                // animation runs.
                viewHolder.itemView.scrollTo(Math.max(dragStartX + (int) -dX, maxScrollX), 0);
            } else {
                // ItemTouchHelper animates dX toward 0 after release, so the scroll shrinks in
                // proportion. Released at 150 with a dX of -150, a later dX of -75 gives 75.
                viewHolder.itemView.scrollTo((int) (releaseScrollX * dX / pressOffset), 0);
            }
        }
    }


}
