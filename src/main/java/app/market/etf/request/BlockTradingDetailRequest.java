/*
 * Supplies a paged GET query for one block-trade group under the relative path
 * "m/blockTradeDetail". The reply is parsed as BlockTradingDetailBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;

import com.jd.jr.stock.market.quotes.bean.BlockTradingDetailBean;

/**
 * <pre>
 *     desc   : 大宗交易 - 每个group的数据
 * </pre>
 */
public class BlockTradingDetailRequest extends BaseHttpTask<BlockTradingDetailBean> {

    public String bcode;
    public int pageSize;
    public int pageNum;

    /**
     * The code and paging values are stored as given and read each time getRequest builds the
     * query.
     */
    public BlockTradingDetailRequest(Context context, boolean isSave, String bcode, int pageSize, int pageNum) {
        super(context, isSave);
        this.bcode = bcode;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @Override
    public Class<BlockTradingDetailBean> getParserClass() {
        return BlockTradingDetailBean.class;
    }

    @Override
    public String getServerUrl() {
        return "m/blockTradeDetail";
    }

    @Override
    public Object getRequest() {
        // The order is fixed: bcode=X&pageNum=1&pageSize=20 for code X, page 1 and size 20. Values
        // are appended unchanged.
        return StringHelper.startBuilder("bcode=").append(bcode)
                .append("&pageNum=").append(pageNum).append("&pageSize=").append(pageSize).toString();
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
