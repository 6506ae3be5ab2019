/*
 * Reports a stock click and opens the godzjy_detail page for one stock. The page JSON always
 * carries uCode and adds pageName only when the name has non-blank text. The shared
 * ReportJsonBuilder is reset, given the godzjy_detail type, and turns that JSON into the skip
 * parameter. The shared RouterNavigator is pointed at the resolved godzjy_detail path, attaches
 * the parameter as key_skip_param when it holds a postcard, and navigates with the stored context.
 */
package app.market.rzrq;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;

import app.stat.report.RouterNavigator;
import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.track.ClickTracker;

public class StockDetailClickListener implements View.OnClickListener {
    public final String uCode;
    public final String pageName;
    public final Context context;

    public StockDetailClickListener(DzjyAdapter adapter, String uCode, String pageName, Context context1) {
        this.uCode = uCode;
        this.pageName = pageName;
        this.context = context1;
    }

    @Override
    public void onClick(View v) {
        ClickTracker tracker = new ClickTracker();
        tracker.setSkuId(uCode);
        tracker.reportClick("godzjy_market", "jdgp_hs_dzjy_stock_click");
        JsonObject page = new JsonObject();
        page.addProperty("uCode", uCode);
        if (null != pageName && pageName.trim().length() > 0) {
            page.addProperty("pageName", pageName);
        }
        ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
        builder.reset();
        builder.setType("godzjy_detail");
        builder.setPage(page.toString());
        String skipParam = builder.toJson();
        RouterNavigator navigator = RouterNavigator.getInstance();
        navigator.setDestination(RouteTable.resolvePath("godzjy_detail"));
        Postcard postcard = navigator.postcard;
        if (postcard != null) {
            postcard.withString("key_skip_param", skipParam);
        }
        navigator.navigateWithContext(context);
    }
}
