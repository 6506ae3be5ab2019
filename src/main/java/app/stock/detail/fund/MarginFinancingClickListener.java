/*
 * Opens the margin-financing detail page for the owning adapter's stock, then logs the tap. It
 * fills the shared ReportJsonBuilder with a report type and a page object that holds the stock
 * code and name. The resulting JSON goes to the shared RouterNavigator as the skip parameter
 * before navigation. Click tracking follows only when a DetailState for the stock can be found.
 */
package app.stock.detail.fund;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;

import app.market.detail.listener.DetailTabFactory;
import market.code.MarketCodeMapper;
import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.track.ClickTracker;
import stock.detail.state.DetailState;

public class MarginFinancingClickListener implements View.OnClickListener {
    public final FundDetailAdapter owner;

    public MarginFinancingClickListener(FundDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JsonObject pageObject = new JsonObject();
        pageObject.addProperty("uCode", owner.stockCode);
        pageObject.addProperty("pageName", owner.stockName);
        ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
        // reset runs first on the instance returned by getInstance, so this report starts from a
        // reset builder before its type and page are set.
        reportJsonBuilder.reset();
        reportJsonBuilder.setType("gorzrq_detail");
        reportJsonBuilder.setPage(pageObject.toString());
        String reportJson = reportJsonBuilder.toJson();

        RouterNavigator navigator = RouterNavigator.getInstance();
        navigator.setDestination(RouteTable.resolvePath("gorzrq_detail"));
        Postcard postcard = navigator.postcard;
        // The postcard may be null after setDestination; in that case navigation still runs, only
        // without the skip parameter.
        if (postcard != null) {
            postcard.withString("key_skip_param", reportJson);
        }
        navigator.navigateWithContext(owner.context);

        // owner.context is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here.
        DetailState stockInfo = DetailTabFactory.findStockInfo(
                (Activity) owner.context, owner.stockCode);

        if (stockInfo != null) {
            MarketCodeMapper.resolveCode(stockInfo.market, stockInfo.symbol);

            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setMatId("", "融资融券");
            clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(stockInfo.market, stockInfo.symbol));
            clickTracker.reportClick("stock_detail", "jdgp_stockdetail_f10more");
        }
    }
}
