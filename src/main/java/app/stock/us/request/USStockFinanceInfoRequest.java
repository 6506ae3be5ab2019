/*
 * Describes the GET request for a US stock's finance information, parsed into
 * USStockFinanceInfoBean, with the unique code as its only query parameter.
 */
package app.stock.us.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import com.jd.jr.stock.market.detail.us.bean.USStockFinanceInfoBean;

public class USStockFinanceInfoRequest extends BaseHttpTask<USStockFinanceInfoBean> {

    public String uniqueCode;

    public USStockFinanceInfoRequest(Context context,String uniqueCode) {
        // Both flags are fixed to false, so callers cannot request a progress display.
        super(context, false, false);
        this.uniqueCode=uniqueCode;
    }


    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "usStockInfo/financeInfo";
    }

    @Override
    public Class<USStockFinanceInfoBean> getParserClass() {
        return USStockFinanceInfoBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public Object getRequest() {
        // For uniqueCode ABC this gives uniqueCode=ABC.
        return String.format("uniqueCode=%s",uniqueCode);
    }

}
