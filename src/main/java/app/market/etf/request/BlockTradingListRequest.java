/*
 * Supplies a GET query for the block-trade list under "m/blockTrade", keyed by an optional date
 * string. The reply is parsed as BlockTradingListBean, and HTTPS is not forced.
 */
package app.market.etf.request;

import android.content.Context;
import android.text.TextUtils;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.quotes.bean.BlockTradingListBean;

/**
 * <pre>
 *     desc   : 大宗交易列表
 * </pre>
 */
public class BlockTradingListRequest extends BaseHttpTask<BlockTradingListBean> {

    public String cdate;

    public BlockTradingListRequest(Context context, boolean isSave, String cdate) {
        super(context, isSave);
        this.cdate = cdate;
    }

    @Override
    public Class<BlockTradingListBean> getParserClass() {
        return BlockTradingListBean.class;
    }

    @Override
    public String getServerUrl() {
        return "m/blockTrade";
    }

    @Override
    public Object getRequest() {
        // A null or empty date returns no query string at all instead of a cdate parameter.
        if (TextUtils.isEmpty(cdate)) {
            return null;
        }

        // The date text must match the pattern yyyy-MM-dd. It is parsed with that pattern and sent
        // as the parsed Date's epoch milliseconds.
        return StringHelper.startBuilder("cdate=").append(ConvertUtils.parseDate(cdate, "yyyy-MM-dd").getTime()).toString();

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
