/*
 * Requests the category list under "usm/etfCategory" with no parameters. The reply is parsed as
 * USEtfCategoryBean, and caching is always asked for.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;

public class UsEtfCategoryRequest extends BaseHttpTask<USEtfCategoryBean> {

    public UsEtfCategoryRequest(Context context, boolean isSave) {
        super(context, isSave);

    }

    @Override
    public Class<USEtfCategoryBean> getParserClass() {
        return USEtfCategoryBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usm/etfCategory";
    }

    @Override
    public Object getRequest() {
        // Null means the GET carries no query parameters.
        return null;
    }


    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public boolean isSaveCache() {
        return true;
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
