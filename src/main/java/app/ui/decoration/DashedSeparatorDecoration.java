/*
 * Drives drag-to-reorder for HomeChannelAdapter rows through ItemTouchHelper, with swiping
 * disabled. Only rows from adapter.fixedCount + 1 to adapter.myChannelEnd may be picked up or
 * dropped on, and each accepted move is forwarded to adapter.moveItem. While a row is dragged, its
 * delete view is hidden, its name view is raised and a dashed gray outline is drawn over it.
 * clearView undoes the view changes when the gesture ends.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HomeChannelAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 频道拖动排序回调，拖动时绘制虚线框
 */
public class DashedSeparatorDecoration extends ItemTouchHelper.Callback {

    public HomeChannelAdapter adapter;
    public Paint paint;

    public DashedSeparatorDecoration(HomeChannelAdapter adapter, int color) {
        this.adapter = adapter;
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes are 5 px on and 5 px off, offset by a phase of 5.
        PathEffect effect1 = new DashPathEffect(new float[]{5, 5}, 5);
        paint.setPathEffect(effect1);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getLayoutPosition();
        // For example, fixedCount 3 and myChannelEnd 10 make positions 4 to 10 draggable. The
        // value 15 is UP|DOWN|LEFT|RIGHT and the swipe flags are 0, so onSwiped is never reached.
        if (pos >= adapter.fixedCount + 1 && pos <= adapter.myChannelEnd)
            // 上下左右均可拖动
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        else
            return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int pos = viewHolder.getAdapterPosition();
        int targetPos = target.getAdapterPosition();
        // Drops outside the same range return false, leaving the row where it is.
        if (targetPos >= adapter.fixedCount + 1 && targetPos <= adapter.myChannelEnd) {
            adapter.moveItem(pos, targetPos);
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        HomeChannelAdapter.ChannelViewHolder holder = (HomeChannelAdapter.ChannelViewHolder) viewHolder;
        holder.nameView.setElevation(0);
        holder.deleteView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // The outline is drawn while the finger is down, or afterwards while both offsets are
        // nonzero, such as during the settle animation. Its top is pulled 2 px above the item.
        if ((dX != 0 && dY != 0) || isCurrentlyActive) {
            c.drawRect(itemView.getLeft(), viewHolder.itemView.getTop() - 2, viewHolder.itemView.getRight(), viewHolder.itemView.getBottom(), paint);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2: 拖动状态
        if (actionState == 2) {
            // Other states, including the idle call that may pass a null holder, skip this cast.
            HomeChannelAdapter.ChannelViewHolder holder = (HomeChannelAdapter.ChannelViewHolder) viewHolder;
            holder.deleteView.setVisibility(View.GONE);
            holder.nameView.setElevation(5);
        }
    }
}
