/*
 * Describes the GET request for a US stock's base information. The base task is given the path,
 * the parser class USStockDetailBaseInfoBean and a query carrying the stock's unique code. The
 * fragment callbacks extend it to handle results.
 */
package app.stock.us.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailBaseInfoBean;

public class USStockBaseInfoRequest extends BaseHttpTask<USStockDetailBaseInfoBean> {

    public String uniqueCode;

    public USStockBaseInfoRequest(Context context, boolean showProgress, String uniqueCode) {
        super(context, showProgress, false);
        this.uniqueCode = uniqueCode;
    }


    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "usStockInfo/baseInfo";
    }

    @Override
    public Class<USStockDetailBaseInfoBean> getParserClass() {
        return USStockDetailBaseInfoBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public Object getRequest() {
        // For uniqueCode ABC this yields uniqueCode=ABC. A null code is formatted as the text
        // null.
        return String.format("uniqueCode=%s",uniqueCode);
    }
}
