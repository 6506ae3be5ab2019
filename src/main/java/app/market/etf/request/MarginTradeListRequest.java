/*
 * Supplies a paged GET query under "m/margintradelist" with a fixed page size of 20 and an
 * optional date. The reply is parsed as MarginTradeItemBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.quotes.bean.MarginTradeItemBean;

/**
 * <pre>
 *     desc   : 融资交易列表请求
 * </pre>
 */
public class MarginTradeListRequest extends BaseHttpTask<MarginTradeItemBean> {
    public int pageNum;
    public int pageSize;
    public String cdate;

    /**
     * The page size is fixed at 20. cdate may be empty, in which case no date is sent.
     */
    public MarginTradeListRequest(Context context, boolean isSave, int page, String cdate) {
        super(context, isSave);
        this.pageNum = page;
        this.pageSize = 20;
        this.cdate = cdate;
    }

    @Override
    public Class<MarginTradeItemBean> getParserClass() {
        return MarginTradeItemBean.class;
    }

    @Override
    public String getServerUrl() {
        return "m/margintradelist";
    }

    @Override
    public Object getRequest() {
        // Without a date, the query carries paging only. With a date, cdate becomes the value
        // ConvertUtils.parseDayMillis returns for it, appended after pageSize and pageNum.
        if (StockUtils2.isEmptyString(cdate)) {
            return String.format("pageSize=%s&pageNum=%s", pageSize, pageNum);
        } else {
            return String.format("pageSize=%s&pageNum=%s&cdate=%s", pageSize, pageNum, ConvertUtils.parseDayMillis(cdate));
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
