/*
 * Supplies a GET query under "usm/etfFundList" for funds filtered by optional first and second
 * ids. Sort and paging are always sent, with the page size fixed at 1000, and the reply is parsed
 * as USMarketStockChangeTopListBean.
 */
package app.market.etf.request;

import android.content.Context;
import android.text.TextUtils;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.us.bean.USMarketStockChangeTopListBean;

/**
 * <pre>
 *     desc   : 基金列表
 * </pre>
 */
public class UsEtfFundListRequest extends BaseHttpTask<USMarketStockChangeTopListBean> {
    public int pageNum;
    public int pageSize;
    public String firstId;
    public String secondId;
    public int sort;

    /**
     * The page size is not a parameter and is always 1000.
     */
    public UsEtfFundListRequest(Context context, boolean isSave, int pageNum, String firstId, String secondId, int sort) {
        super(context, isSave);
        this.pageNum = pageNum;
        this.pageSize = 1000;
        this.firstId = firstId;
        this.secondId = secondId;
        this.sort = sort;
    }

    @Override
    public Class<USMarketStockChangeTopListBean> getParserClass() {
        return USMarketStockChangeTopListBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usm/etfFundList";
    }

    @Override
    public Object getRequest() {
        StringBuilder ss = new StringBuilder();
        // Each id is added only when it is non-empty. secondId always carries a leading ampersand,
        // so without firstId the query starts with "&".
        if (!TextUtils.isEmpty(firstId)) {
            ss.append("firstId=").append(firstId);
        }
        if (!TextUtils.isEmpty(secondId)) {
            ss.append("&secondId=").append(secondId);
        }

        // Example with empty firstId, secondId 7, sort 1 and page 1:
        // "&secondId=7&sort=1&pageNum=1&pageSize=1000".
        return ss.append("&sort=").append(sort).append("&pageNum=").append(pageNum).append("&pageSize=").append(pageSize).toString();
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
