/*
 * Describes a GET request for a Hong Kong stock's balance sheet. The base task is built with
 * caching off and the query carries only the code parameter. The reply is parsed into
 * HKStockFinanceBalanceBean without forcing HTTPS.
 */
package app.hk.finance.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.hk.bean.HKStockFinanceBalanceBean;

/**
 * 港股资产负债
 */
public class HKStockBalanceRequest extends BaseHttpTask<HKStockFinanceBalanceBean> {


    public String stockCode;

    public HKStockBalanceRequest(Context context, String stockCode) {
        super(context, false);
        this.stockCode = stockCode;
    }

    @Override
    public String getServerUrl() {
        return "stock/finance/balance-sheet";
    }

    @Override
    public Object getRequest() {
        // With code 12345 the query is code=12345; a null code appends the text null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("code=").append(stockCode);
        return buffer.toString();
    }

    @Override
    public String getRequestType() {
        return "GET";
    }


    @Override
    public Class<HKStockFinanceBalanceBean> getParserClass() {
        return HKStockFinanceBalanceBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }
}
