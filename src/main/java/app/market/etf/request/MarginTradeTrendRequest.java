/*
 * Supplies a GET query under "m/margintrend" for margin trend data up to an optional date. The
 * reply is parsed as MarginTradeTrendBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.quotes.bean.MarginTradeTrendBean;

/**
 * <pre>
 *     desc   :  融资融券趋势页面请求数据
 * </pre>
 */
public class MarginTradeTrendRequest extends BaseHttpTask<MarginTradeTrendBean> {

    public String cdate;

    /**
     * The date text is stored unchanged. getRequest decides whether it is sent at all.
     */
    public MarginTradeTrendRequest(Context context, boolean isSave, String cdate){
        super(context, isSave);
        this.cdate = cdate;
    }

    @Override
    public Class<MarginTradeTrendBean> getParserClass() {
        return MarginTradeTrendBean.class;
    }

    @Override
    public String getServerUrl() {
        return "m/margintrend";
    }

    @Override
    public Object getRequest() {
        // With no date, the request has no parameters. With a date, it sends a single cdate
        // converted by ConvertUtils.parseDayMillis, the same way as the total request.
        if(StockUtils2.isEmptyString(cdate)){
            return null;
        }else{
            return String.format("cdate=%s", ConvertUtils.parseDayMillis(cdate));
        }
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
