/*
 * Supplies a paged GET query under "m/margintradedetail" for one code. The page size is fixed at
 * 20, and the reply is parsed as MarginTradeItemBean.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.quotes.bean.MarginTradeItemBean;

/**
 * <pre>
 *     desc   : 融资融券个股详情请求数据
 * </pre>
 */
public class MarginTradeDetailRequest extends BaseHttpTask<MarginTradeItemBean> {
    public String code;
    public int pageNum;
    public int pageSize;

    /**
     * The argument order is page, code, isSave, which differs from the sibling requests. The page
     * size is always 20.
     */
    public MarginTradeDetailRequest(Context context, int page,String code, boolean isSave) {
        super(context,isSave);
        this.code = code;
        this.pageNum = page;
        this.pageSize = 20;
    }


    @Override
    public Class<MarginTradeItemBean> getParserClass() {
        return MarginTradeItemBean.class;
    }

    @Override
    public String getServerUrl() {
        return "m/margintradedetail";
    }

    @Override
    public Object getRequest() {
        // %s formats the ints as decimal text, e.g. "code=X&pageSize=20&pageNum=2".
        return String.format("code=%s&pageSize=%s&pageNum=%s",code,pageSize,pageNum);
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
