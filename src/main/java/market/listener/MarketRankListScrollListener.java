/*
 * When scrolling stops, requests rank data for the visible rows plus three on each side. The
 * request is skipped if the start index equals the one fetched last time.
 */
package market.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.quotes.ui.activity.MarketRankListNewActivity;

public class MarketRankListScrollListener extends RecyclerView.OnScrollListener {
  private final MarketRankListNewActivity activity;

  public MarketRankListScrollListener(MarketRankListNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    // do nothing.
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    // Data is fetched only after scrolling stops.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      int firstItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
      int lastItemPosition = activity.layoutManager.findLastVisibleItemPosition();
      // For example, visible rows 5 to 14 with total 16 give 2 to 16, because 17 is capped at
      // total; visible rows 1 to 10 give 0 to 13.
      firstItemPosition = firstItemPosition - 3 < 0 ? 0 : firstItemPosition - 3;
      lastItemPosition = lastItemPosition + 3 > activity.total ? activity.total
          : lastItemPosition + 3;
      if (firstItemPosition != activity.selectedPosition) {
        // Unlike the reload and reset, the third argument here is false.
        activity.loadRankData(firstItemPosition, lastItemPosition, false, true);
      }
      // The start index is recorded even when no request was made.
      activity.selectedPosition = firstItemPosition;
    }
  }
}
