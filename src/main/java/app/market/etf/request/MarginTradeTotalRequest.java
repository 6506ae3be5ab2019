/*
 * Supplies a GET query under "m/margintrendtotal" for the margin totals of one date. The reply is
 * parsed as MarginTradeMarketTotalBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.quotes.bean.MarginTradeMarketTotalBean;

/**
 * <pre>
 *     desc   : 融资交易-计算合计
 * </pre>
 */

public class MarginTradeTotalRequest extends BaseHttpTask<MarginTradeMarketTotalBean> {
    public String cdate;

    /**
     * cdate is kept as text and converted only when getRequest builds the query.
     */
    public MarginTradeTotalRequest(Context context, boolean isSave, String cdate) {
        super(context, isSave);
        this.cdate = cdate;
    }

    @Override
    public Class<MarginTradeMarketTotalBean> getParserClass() {
        return MarginTradeMarketTotalBean.class;
    }

    @Override
    public String getServerUrl() {
        return "m/margintrendtotal";
    }

    @Override
    public Object getRequest() {
        // An empty or null date sends no query string. Otherwise the only parameter is cdate,
        // carrying the value ConvertUtils.parseDayMillis gives for the text.
        if (StockUtils2.isEmptyString(cdate)) {
            return null;
        } else {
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
