/*
 * Supplies a paged GET query under "usm/etfListByCategory" for one second-level id. The reply is
 * parsed as USMarketEtfSubBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;

import com.jd.jr.stock.market.quotes.bean.USMarketEtfSubBean;

public class UsMarketEtfSubRequest extends BaseHttpTask<USMarketEtfSubBean> {

    public String secondId;
    public int pageSize;
    public int pageNum;


    /**
     * The id and paging values are stored as given. Nothing is checked or defaulted here.
     */
    public UsMarketEtfSubRequest(Context context, boolean isSave, String secondId, int pageSize, int pageNum) {
        super(context, isSave);
        this.secondId = secondId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @Override
    public Class<USMarketEtfSubBean> getParserClass() {
        return USMarketEtfSubBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usm/etfListByCategory";
    }

    @Override
    public Object getRequest() {
        // All three parameters are always sent, e.g. "secondId=S&pageSize=20&pageNum=1". A null id
        // is appended as the text "null".
        return StringHelper.startBuilder("secondId=").append(secondId).append("&pageSize=").append(pageSize).append("&pageNum=").append(pageNum).toString();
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
