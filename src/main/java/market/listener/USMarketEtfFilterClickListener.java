/*
 * Title-bar button handler that opens the ETF filter page by resolving the "etf_filter" route and
 * navigating with the shared RouterNavigator.
 */
package market.listener;

import android.view.View;

import app.stat.report.RouterNavigator;
import app.router.RouteTable;
import app.ui.titlebar.TitleBarImageButton.ButtonClickListener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListMainActivity;

public class USMarketEtfFilterClickListener implements ButtonClickListener {
  public USMarketEtfFilterClickListener(final USMarketEtfListMainActivity activity) {

  }

  @Override
  public void onClick(View v) {
    final RouterNavigator navigator = RouterNavigator.getInstance();
    navigator.setDestination(RouteTable.resolvePath("etf_filter"));
    navigator.navigate();
  }
}
