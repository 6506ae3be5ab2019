/*
 * Fades the margin-trading title bar as the list scrolls and shows or hides a second, hidden title
 * layout. The alpha comes from where the first adapter item sits in the window. When that item is
 * scrolled away and has no view holder, full alpha 0xFF is applied.
 */
package market.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

public class MarginTradingScrollListener extends RecyclerView.OnScrollListener {

  private final MarginTradingActivity activity;

  public MarginTradingScrollListener(MarginTradingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolled(final RecyclerView parent, final int dx, final int dy) {
    int actionAlpha = 0xFF;
    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(0);
    if (holder != null) {
      int[] locations = new int[2];
      holder.itemView.getLocationInWindow(locations);
      int visibleItemHeight = holder.itemView.getHeight();
      // alpha = 255 - (top + height) / height * 255. With height 200, a top of 0 gives 0 and a top
      // of -100 gives 127. The value is passed on unclamped.
      actionAlpha = (int) (0xFF - (locations[1] + visibleItemHeight) * 1.0f / visibleItemHeight * 0xFF);
      // The hidden title appears once the item's bottom edge reaches the header height plus
      // titleLayout2's height. Otherwise, or when headerLayout is null, it is hidden. Visibility
      // is set only when it actually changes.
      if (activity.adapter.headerLayout != null &&
              locations[1] + visibleItemHeight <= activity.adapter.headerLayout.getHeight() + activity.titleLayout2.getHeight()) {
        if (activity.hiddenTitleLayout.getVisibility() == View.INVISIBLE) {
          activity.hiddenTitleLayout.setVisibility(View.VISIBLE);
        }
      } else if (activity.hiddenTitleLayout.getVisibility() == View.VISIBLE) {
        activity.hiddenTitleLayout.setVisibility(View.INVISIBLE);
      }
    }
    activity.setTitleAlpha(actionAlpha);
  }

  @Override
  public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
    // do nothing.
  }
}
