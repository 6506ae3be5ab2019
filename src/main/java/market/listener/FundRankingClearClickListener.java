/*
 * On click, hides the fund-ranking activity's empty view if it exists, then requests the rankings
 * again with loadFundRanks.
 */
package market.listener;

import android.view.View;
import android.widget.RelativeLayout;

import com.jd.jr.stock.market.quotes.ui.activity.FundRankingActivity;

public class FundRankingClearClickListener implements View.OnClickListener {

  private final FundRankingActivity activity;

  public FundRankingClearClickListener(FundRankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    RelativeLayout emptyView = activity.emptyView;
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    // The reload runs even when emptyView is null.
    activity.loadFundRanks();
  }
}
