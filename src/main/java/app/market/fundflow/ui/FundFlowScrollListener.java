/*
 * Once a list stops scrolling, asks the owning FundFlowFragment to load rows for the visible range
 * plus three rows on each side. It reads the fragment's layout manager and total row count, and
 * passes false to requestFundFlow.
 */
package app.market.fundflow.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class FundFlowScrollListener extends RecyclerView.OnScrollListener {
    public final FundFlowFragment fragment;

    public FundFlowScrollListener(FundFlowFragment fundFlowFragment) {
        this.fragment = fundFlowFragment;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state, so the request fires once when scrolling settles
        // rather than on every frame.
        if (newState == 0) {
            int firstPosition = this.fragment.mLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = this.fragment.mLayoutManager.findLastVisibleItemPosition();
            // request a few rows around the visible range, clamped to the list bounds
            int start = firstPosition - 3;
            if (start < 0) {
                start = 0;
            }
            int end = lastPosition + 3;
            int total = this.fragment.total;
            // For visible rows 10 to 20 with a total of 22, start becomes 7 and end 23, which is
            // clamped to 22.
            if (end > total) {
                end = total;
            }
            this.fragment.requestFundFlow(start, end, false);
        }
    }
}
