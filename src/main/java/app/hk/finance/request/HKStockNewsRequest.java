/*
 * Builds a GET request for one page of Hong Kong stock news. The caller decides whether the base
 * task caches. getRequest joins the code, page index and page size into one query string. The
 * reply is parsed into HKStockNewsBean without forcing HTTPS.
 */
package app.hk.finance.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;

import com.jd.jr.stock.market.detail.hk.bean.HKStockNewsBean;

/**
 * 港股新闻列表
 */
public class HKStockNewsRequest extends BaseHttpTask<HKStockNewsBean> {


    public String stockCode;
    public int pageIndex;
    public int pageSize;

    public HKStockNewsRequest(Context context, boolean cacheEnable, String stockCode, int pageIndex, int pageSize) {
        super(context, cacheEnable);
        this.stockCode = stockCode;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }



    @Override
    public String getServerUrl() {
        return "stock/info/news/list";
    }

    @Override
    public Object getRequest() {
        // With code 12345, page 2 and size 20, the query becomes code=12345&p=2&ps=20.
        return StringHelper.startBuilder("code=")
                .append(stockCode)
                .append("&p=").append(pageIndex)
                .append("&ps=").append(pageSize)
                .toString();
    }

    @Override
    public String getRequestType() {
        return "GET";
    }


    @Override
    public Class<HKStockNewsBean> getParserClass() {
        return HKStockNewsBean.class;
    }


    @Override
    public boolean isForceHttps() {
        return false;
    }
}
