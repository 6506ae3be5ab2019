/*
 * Requests top data under "usm/getETFPM" with no parameters. The reply is parsed as
 * USMarketEtfTopBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.quotes.bean.USMarketEtfTopBean;

/**
 * <pre>
 *     desc   : 美股页面-查询ETF的TOP数据
 * </pre>
 */
public class UsMarketEtfTopRequest extends BaseHttpTask<USMarketEtfTopBean> {

    public UsMarketEtfTopRequest(Context context) {
        // isSave is always passed as false. Callers cannot change it through this constructor.
        super(context, false);

    }

    @Override
    public Class<USMarketEtfTopBean> getParserClass() {
        return USMarketEtfTopBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usm/getETFPM";
    }

    @Override
    public Object getRequest() {
        // There are no query parameters, so each call sends the same GET.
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
