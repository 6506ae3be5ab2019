/*
 * Turns the filter bean held by the adapter into a route to the etf_result page. Each range's
 * display bounds are copied into min and max, and the filter data is serialized with Gson.
 * ReportJsonBuilder then wraps it as type etf_result, and it is attached to the navigator's
 * postcard under key_skip_param before navigating.
 */
package market.listener;

import android.view.View;

import app.router.RouteTable;
import app.util2.ConvertUtils;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.ui.titlebar.TitleBar2;
import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfFilterActivity;

public class USEtfFilterConfirmClickListener implements TitleBar2.TitleClickListener {

    public final USMarketEtfFilterActivity activity;

    public USEtfFilterConfirmClickListener(USMarketEtfFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no adapter nothing happens. With a missing filter bean or range list, navigation
        // still runs, but the page parameter is empty.
        if(activity.adapter == null){
            return ;
        }
        USMarketEtfFilterBean api = activity.adapter.etfFilter;

        String params = "";
        if(api != null && api.data != null && api.data.rangeList != null ) {
            for (int i = 0; i < api.data.rangeList.size(); i++) {
                USMarketEtfFilterBean.Data.RangeBean rangeBean = api.data.rangeList.get(i);
                // A bound overwrites min or max only if it is non-zero after rounding to two
                // decimals, so a zero bound keeps the previous value. These writes change the
                // adapter's bean in place.
                if(ConvertUtils.roundToFloat(rangeBean.floorDisplay, 2) != 0) {
                    rangeBean.min = String.format("%s", rangeBean.floorDisplay);
                }
                if(ConvertUtils.roundToFloat(rangeBean.ceilingDisplay, 2) != 0) {
                    rangeBean.max = String.format("%s", rangeBean.ceilingDisplay);
                }
            }
            params = new Gson().toJson(api.data);
        }

        ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
        builder.reset();
        builder.setType("etf_result");
        builder.setPage(params);
        String json = builder.toJson();
        RouterNavigator navigator = RouterNavigator.getInstance();
        navigator.setDestination(RouteTable.resolvePath("etf_result"));
        Postcard postcard = navigator.postcard;
        // The parameter is attached only when the navigator has a postcard, but navigate is called
        // either way.
        if (postcard != null) {
            postcard.withString("key_skip_param", json);
        }
        navigator.navigate();
    }
}
