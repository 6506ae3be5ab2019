/*
 * Queries "check/getTradeStatus" with GET for one receiveCode and has the base class parse the
 * reply into TradeStatusBean, with no progress dialog.
 */
package app.http.task;

import android.content.Context;

import app.net.StringHelper;
import app.prefs.StockUtils2;

import com.jd.jr.stock.core.bean.TradeStatusBean;

public class TradeStatusTask extends BaseHttpTask<TradeStatusBean> {

    public String receiveCode;

    public TradeStatusTask(Context context, String receiveCode) {
        super(context, false);
        this.receiveCode = receiveCode;
    }

    @Override
    public Class<TradeStatusBean> getParserClass() {
        return TradeStatusBean.class;
    }

    @Override
    public Object getRequest() {
        // An empty code returns null, which the base class turns into an empty parameter map, so
        // the request is sent without receiveCode; "abc" gives "receiveCode=abc".
        if (StockUtils2.isEmptyString(receiveCode)) {
            return null;
        }
        return StringHelper.startBuilder("receiveCode=")
                .append(receiveCode)
                .toString();
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "check/getTradeStatus";
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }
}
