/*
 * Handles taps on the restricted-share unlock market list. The tapped row maps to an entry of the
 * market adapter's stockInfos. That entry's code and name are packed into a restricted_sale route
 * built with ReportJsonBuilder and opened through UrlRouter. The tap is then reported as a click
 * with the code as sku id.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.google.gson.JsonObject;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.ui.activity.NonTradableMarketActivity;

import java.util.ArrayList;

import app.jump.UrlRouter;
import app.stat.report.ReportJsonBuilder;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.market.adapter.NonTradeChartAdapter;

/**
 * 描述:限售解禁item点击
 */
public final class NonTradableItemClickListener implements AbstractRecyclerAdapter.OnItemClickListener {

    public final NonTradableMarketActivity activity;

    public NonTradableItemClickListener(NonTradableMarketActivity nonTradableMarketActivity) {
        this.activity = nonTradableMarketActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Position 0 has no entry and does nothing. Every later position maps one back, so
        // position 3 reads stockInfos index 2.
        if (position == 0) {
            return;
        }
        NonTradeChartAdapter nonTradeChartAdapter = this.activity.marketAdapter;
        ArrayList<BaseInfoBean> arrayList = nonTradeChartAdapter != null ? nonTradeChartAdapter.stockInfos : null;
        if (arrayList != null) {
            int i = position - 1;
            // A null adapter, a null stockInfos, or a position past the end of the list does
            // nothing.
            if (i >= 0 && i < arrayList.size()) {
                NonTradableMarketActivity nonTradableMarketActivity = this.activity;
                BaseInfoBean baseInfoBean = arrayList.get(i);
                String skuId = null;
                String code = baseInfoBean != null ? baseInfoBean.getString("code") : null;
                BaseInfoBean baseInfoBean2 = arrayList.get(i);
                String name = baseInfoBean2 != null ? baseInfoBean2.getString("name") : null;
                // A null code or name is still added, and the property then holds JSON null.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("uCode", code);
                jsonObject.addProperty("uName", name);
                ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                // The builder is a shared instance, so it is reset before use to clear any type or
                // params left from an earlier route.
                reportJsonBuilder.reset();
                reportJsonBuilder.setType("restricted_sale");
                reportJsonBuilder.setPageParams(jsonObject);
                UrlRouter.handleUrl(nonTradableMarketActivity, reportJsonBuilder.toJson(), -1);
                ClickTracker clickTracker = new ClickTracker();
                BaseInfoBean baseInfoBean3 = arrayList.get(i);
                if (baseInfoBean3 != null) {
                    skuId = baseInfoBean3.getString("code");
                }
                clickTracker.setSkuId(skuId);
                clickTracker.reportClick("restricted_sale_market", "jdgp_hs_xsjj_stock_click");
            }
        }
    }
}
