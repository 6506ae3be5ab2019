/*
 * Requests the filter ranges and choices under "usstock/getETFFilterRange" with no parameters. The
 * reply is parsed into USMarketEtfFilterBean, the same bean type EtfFilterAdapter renders.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;

/**
 * <pre>
 *     desc   : 美股页面-查询ETF过滤的取值范围 这里的参数为查询条件的接口请求
 * </pre>
 */
public class UsMarketEtfFilterRequest extends BaseHttpTask<USMarketEtfFilterBean> {

    public UsMarketEtfFilterRequest(Context context, boolean isSave) {
        super(context, isSave);
    }

    @Override
    public Class<USMarketEtfFilterBean> getParserClass() {
        return USMarketEtfFilterBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usstock/getETFFilterRange";
    }

    @Override
    public Object getRequest() {
        // There are no query parameters, so every call asks for the same range and choice set.
        return null;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }


    @Override
    public String getRequestType() {
        return "GET";
    }
}
