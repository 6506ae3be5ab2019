/*
 * GET request for one page of over-the-counter fund history, parsed into HistoryFundsListBean. The
 * query string is built from pageNum, marketType and an optional pageSize.
 */
package market.history;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.bean.HistoryFundsListBean;

/**
 * 描述:场外基金接口
 */
public class HistoryFundsRequest extends BaseHttpTask<HistoryFundsListBean> {

    public int pageNum;

    public int pageSize;

    public String marketType;

    public HistoryFundsRequest(Context context, boolean showDialog,int pageNum ,int pageSize, String marketType) {
        super(context, showDialog);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.marketType = marketType;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public String getServerUrl() {
        return "mutual/history_mutual";
    }

    @Override
    public Class<HistoryFundsListBean> getParserClass() {
        return HistoryFundsListBean.class;
    }

    @Override
    public Object getRequest() {
        // For example, pageNum 2, marketType x and pageSize 20 give
        // pageNum=2&marketType=x&pageSize=20; a null marketType is appended as the text null.
        StringBuilder requestStr = new StringBuilder("pageNum=");
        requestStr.append(pageNum)
                .append("&marketType=")
                .append(marketType);
        // A pageSize of 0 leaves the pageSize parameter out of the query entirely.
        if(pageSize != 0){
            requestStr.append("&pageSize=")
                    .append(pageSize);
        }

        return requestStr.toString();
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

}
