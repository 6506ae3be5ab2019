/*
 * Supplies a GET query under "usm/getTopBlockWithSort" for a sorted list keyed by a sort word,
 * with optional paging. The reply is parsed as MarketOrderedListBean.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;

import com.jd.jr.stock.market.quotes.bean.MarketOrderedListBean;

/**
 * <pre>
 *     desc   : 获得大盘列表
 * </pre>
 */
public class MarketOrderedListRequest extends BaseHttpTask<MarketOrderedListBean> {

    public String sortWord;
    public int pageNum;
    public int pageSize;


    /**
     * A zero page number or size leaves that parameter out of the query.
     */
    public MarketOrderedListRequest(Context context, boolean isSave, String sortWord, int pageNum, int pageSize) {
        super(context, isSave);
        this.sortWord = sortWord;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Class<MarketOrderedListBean> getParserClass() {
        return MarketOrderedListBean.class;
    }

    @Override
    public String getServerUrl() {
        return "usm/getTopBlockWithSort";
    }

    @Override
    public Object getRequest() {
        // sortWord is always sent. StringBuilder appends a null String as the text "null".
        StringBuilder sb = StringHelper.startBuilder("sortWord=");
        sb.append(sortWord);

        // Paging is appended only when nonzero. Page 0 with size 30 gives
        // "sortWord=X&pageSize=30".
        if (pageNum != 0) {
            sb.append("&pageNum=").append(pageNum);
        }

        if (pageSize != 0) {
            sb.append("&pageSize=").append(pageSize);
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
