/*
 * Opens stock search from a fund-flow title-bar button. It resets the shared ReportJsonBuilder
 * from getInstance and sets its type to stock_search. It then passes the resulting JSON to
 * UrlRouter with the activity as context.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.jd.jr.stock.market.ui.activity.FundFlowActivity;

import app.jump.UrlRouter;
import app.stat.report.ReportJsonBuilder;
import app.ui.titlebar.TitleBarImageButton.ButtonClickListener;

public final class FundFlowSearchClickListener implements ButtonClickListener {
    public final FundFlowActivity activity;

    public FundFlowSearchClickListener(FundFlowActivity fundFlowActivity) {
        this.activity = fundFlowActivity;
    }

    @Override
    public final void onClick(View view) {
        ReportJsonBuilder instance = ReportJsonBuilder.getInstance();
        instance.reset();
        instance.setType("stock_search");
        UrlRouter.handleUrl(this.activity, instance.toJson(), -1);
    }
}
