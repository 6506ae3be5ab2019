/*
 * Title bar button listener that opens search by routing a stock_search descriptor through the URL
 * router.
 */
package app.market.collapse;

import android.view.View;

import app.jump.UrlRouter;
import app.stat.report.ReportJsonBuilder;
import app.ui.titlebar.TitleBarImageButton;

/**
 * 搜索按钮，点击搜索
 */
public class SearchClickListener implements TitleBarImageButton.ButtonClickListener {

    public final TemplateActivity host;

    public SearchClickListener(TemplateActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        ReportJsonBuilder rb = ReportJsonBuilder.getInstance();
        // The builder is a shared instance, so it is reset first to drop fields left from earlier
        // use.
        rb.reset();
        rb.setType("stock_search");
        String url = rb.toJson();
        UrlRouter.handleUrl(host, url, View.NO_ID);
    }
}
