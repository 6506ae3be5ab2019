/*
 * Toggles the top-industry list's sort order between 0 and 1 and swaps the pressed state of the up
 * and down arrow icons to match. It then resets paging to page 1 and reloads. Order 1 shows the up
 * arrow pressed, and order 0 shows the down arrow pressed.
 */
package market.listener;

import android.view.View;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.ui.activity.MarketChangeTopIndustryActivity;

public class MarketChangeSortClickListener implements View.OnClickListener {
  private final MarketChangeTopIndustryActivity activity;

  public MarketChangeSortClickListener(MarketChangeTopIndustryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    // Any other sortOrder value changes nothing here, but the adapter below is still refreshed.
    switch (activity.sortOrder) {
      case 0: {
        activity.sortOrder = 1;
        activity.downArrow.setImageResource(R.mipmap.ic_self_arrow_down_normal);
        activity.upArrow.setImageResource(R.mipmap.ic_self_arrow_up_pressed);
        activity.recyclerView.setPageNum(1);
        activity.loadIndustryList(true);
      }
      break;
      case 1: {
        activity.sortOrder = 0;
        activity.downArrow.setImageResource(R.mipmap.ic_self_arrow_down_pressed);
        activity.upArrow.setImageResource(R.mipmap.ic_self_arrow_up_normal);
        activity.recyclerView.setPageNum(1);
        activity.loadIndustryList(true);
      }
      break;
      default:
        break;
    }
    // The adapter is refreshed at once with whatever dataList holds, before the new load returns.
    activity.adapter.refresh(activity.dataList);
  }
}
