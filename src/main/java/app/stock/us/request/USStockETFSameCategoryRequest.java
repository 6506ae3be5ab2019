/*
 * Describes the GET request for ETFs in the same category as a code, parsed into
 * USStockETFSameCategoryBean. ETFSameCategoryCallback extends it to hand the data list to the
 * fragment's adapter.
 */
package app.stock.us.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import com.jd.jr.stock.market.detail.us.bean.USStockETFSameCategoryBean;

public class USStockETFSameCategoryRequest extends BaseHttpTask<USStockETFSameCategoryBean> {

    public String uniqueCode;

    public USStockETFSameCategoryRequest(Context context, boolean showProgress, String uniqueCode){
        super(context,showProgress,false);
        this.uniqueCode=uniqueCode;

    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "usstock/getETFSameCategory";
    }

    @Override
    public Class<USStockETFSameCategoryBean> getParserClass() {
        return USStockETFSameCategoryBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public Object getRequest() {
        // The server parameter is named code although the field is uniqueCode. For ABC the query
        // is code=ABC.
        return String.format("code=%s",uniqueCode);
    }
}
