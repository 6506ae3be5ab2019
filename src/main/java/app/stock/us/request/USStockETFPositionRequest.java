/*
 * Describes the GET request for a US ETF's position data, parsed into USStockDetailFundBean. The
 * query is built from the stored unique code. USStockFundFragment creates it as an anonymous
 * subclass and overrides its result handlers.
 */
package app.stock.us.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailFundBean;

public class USStockETFPositionRequest extends BaseHttpTask<USStockDetailFundBean> {

    public String uniqueCode;

    public USStockETFPositionRequest(Context context, boolean showProgress, String uniqueCode){
        super(context,showProgress,false);
        this.uniqueCode=uniqueCode;
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "usstock/getETFPosition";
    }

    @Override
    public Class<USStockDetailFundBean> getParserClass() {
        return USStockDetailFundBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public Object getRequest() {
        // The code is appended after the builder that StringHelper.startBuilder returns for the
        // "uniqueCode=" prefix. A null code is appended as the text null by StringBuilder.
        StringBuilder builder = StringHelper.startBuilder("uniqueCode=");
        builder.append(uniqueCode);
        return builder.toString();
    }
}
