/*
 * RecyclerView scroll listener that asks a TimeLineLayout to save its position whenever the scroll
 * state changes, as long as the RecyclerView has a layout manager.
 */
package app.market.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.view.TimeLineLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLineScrollListener extends RecyclerView.OnScrollListener {
    public final TimeLineLayout timeLineLayout;

    public TimeLineScrollListener(TimeLineLayout layout) {
        super();
        this.timeLineLayout = layout;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Without a layout manager there is no scroll position to record, so the save is skipped.
        if (recyclerView.getLayoutManager() != null) {
            this.timeLineLayout.savePosition();
        }

    }
}
