/*
 * Opens stock search from the title bar. A routing JSON of type stock_search is built from the
 * shared ReportJsonBuilder and handed to UrlRouter, then a click is reported.
 */
package app.market.detail.offer;

import android.view.View;

import app.jump.UrlRouter;
import app.stat.report.ReportJsonBuilder;
import app.track.ClickTracker;
import app.ui.titlebar.TitleBarImageButton;

public class SearchClickListener implements TitleBarImageButton.ButtonClickListener {
    public final StockTitleBar titleBar;

    public SearchClickListener(StockTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        ReportJsonBuilder instance = ReportJsonBuilder.getInstance();
        // The builder is a shared instance, so reset clears whatever a previous caller left before
        // the type is set.
        instance.reset();
        instance.setType("stock_search");
        String json = instance.toJson();
        UrlRouter.handleUrl(this.titleBar.activity, json, -1);
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.putExtra("screendire", "v");
        clickTracker.reportClick("stock_detail", "jdgp_stockdetail_search");
    }
}
