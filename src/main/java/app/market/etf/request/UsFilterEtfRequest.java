/*
 * Supplies a GET query under "usstock/ETFSerch" that sends a filter result string with paging. The
 * reply is parsed as USFilterEtfBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;

import com.jd.jr.stock.market.quotes.bean.USFilterEtfBean;

/**
 * <pre>
 *     desc   : 美股页面-ETF条件筛选
 * </pre>
 */
public class UsFilterEtfRequest extends BaseHttpTask<USFilterEtfBean> {

    public String result;
    public int pageSize;
    public int pageNum;
    /**
     * The result string is sent as given, so callers must build it in the form the server expects.
     */
    public UsFilterEtfRequest(Context context, boolean isSave, String result, int pageSize, int pageNum) {
        super(context, isSave);
        this.result = result;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @Override
    public Class<USFilterEtfBean> getParserClass() {
        return USFilterEtfBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usstock/ETFSerch";
    }

    @Override
    public Object getRequest() {
        // The order is fixed: result first, then pageSize, then pageNum, e.g.
        // "result=R&pageSize=20&pageNum=1".
        return StringHelper.startBuilder("result=").append(result).append("&pageSize=").append(pageSize).append("&pageNum=").append(pageNum).toString();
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
