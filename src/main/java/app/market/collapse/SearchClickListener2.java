/*
 * Handles the search button in the title bar of TemplateVesselActivity. It routes a jump JSON of
 * type "stock_search" through UrlRouter, then records a click under the activity's page code and
 * page name.
 */
package app.market.collapse;

import android.view.View;

import app.jump.UrlRouter;
import app.stat.report.ReportJsonBuilder;
import app.track.ClickTracker;
import app.ui.titlebar.TitleBarImageButton;

public class SearchClickListener2 implements TitleBarImageButton.ButtonClickListener {
    public final TemplateVesselActivity activity;

    public SearchClickListener2(TemplateVesselActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
        // The builder is a shared instance, so it is cleared first to keep fields from an earlier
        // report out of this JSON.
        builder.reset();
        builder.setType("stock_search");
        String json = builder.toJson();
        UrlRouter.handleUrl(activity, json, -1);
        ClickTracker tracker = new ClickTracker();
        tracker.reportClick(activity.getPageCode(), activity.getPageName());
    }
}
