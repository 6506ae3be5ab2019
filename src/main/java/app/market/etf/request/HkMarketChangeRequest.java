/*
 * Supplies a GET query for a change-range rank list under "stock/rankList/changeRange". Rank type
 * and sort order are always sent, and paging is optional. The reply is parsed as
 * HKMarketChangeBean.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;

import com.jd.jr.stock.market.quotes.bean.HKMarketChangeBean;

public class HkMarketChangeRequest extends BaseHttpTask<HKMarketChangeBean> {

    public int rankType;
    public int sort;
    public int pageNum;   //页码数
    public int pageSize;  //页码最大含值


    /**
     * A zero page number or size means that parameter is left out of the query.
     */
    public HkMarketChangeRequest(Context context, boolean isSave, int rankType, int sort, int pageNum, int pageSize) {
        super(context, isSave);
        this.rankType = rankType;
        this.sort = sort;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Class<HKMarketChangeBean> getParserClass() {
        return HKMarketChangeBean.class;
    }

    @Override
    public String getServerUrl() {
        return "stock/rankList/changeRange";
    }

    @Override
    public Object getRequest() {
        // The market value is the fixed constant 120000, followed by rankType and sort.
        StringBuilder sb = StringHelper.concat3("market=", "120000", "&rankType=");
        sb.append(rankType);
        sb.append("&sort=").append(sort);

        // Paging is added only when nonzero. With page 0 and size 20, the query is
        // "market=120000&rankType=1&sort=0&ps=20" for rank type 1 and sort 0.
        if (pageNum != 0) {
            sb.append("&p=").append(pageNum);
        }

        if (pageSize != 0) {
            sb.append("&ps=").append(pageSize);
        }
        return sb.toString();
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
