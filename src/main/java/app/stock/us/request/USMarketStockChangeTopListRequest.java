/*
 * Describes a cached GET request for a paged US stock change ranking, parsed into
 * USMarketStockChangeTopListBean. The constructor stores num, pageNum, pageSize and sort, and
 * getRequest turns them into the query string.
 */
package app.stock.us.request;

import android.content.Context;

import app.http.task.BaseHttpTask;
import app.net.StringHelper;
import com.jd.jr.stock.market.detail.us.bean.USMarketStockChangeTopListBean;

public class USMarketStockChangeTopListRequest extends BaseHttpTask<USMarketStockChangeTopListBean> {

    public int num;
    public int pageNum;
    public int pageSize;
    public int sort;

    /**
     * The progress flag is passed on, and the base task's third argument is fixed to false.
     */
    public USMarketStockChangeTopListRequest(Context context, boolean showProgress,int num, int pageNum, int pageSize, int sort) {
        super(context, showProgress, false);
        this.num = num;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.sort = sort;
    }


    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "usstockdetail/usStocks.html";
    }

    @Override
    public Class<USMarketStockChangeTopListBean> getParserClass() {
        return USMarketStockChangeTopListBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public boolean isSaveCache() {
        // Returns true here, while the other request classes shown do not override this.
        return true;
    }

    @Override
    public Object getRequest() {
        // Parameters follow the builder that StringHelper.startBuilder returns for "num=", in the
        // order num, pageNum, sort, then pageSize. With num 20, pageNum 1, sort 0 and pageSize 0,
        // the appended part is 20&pageNum=1&sort=0, with no pageSize.
        StringBuilder builder = StringHelper.startBuilder("num=");
        builder.append(num);
        builder.append("&pageNum=").append(pageNum);
        builder.append("&sort=").append(sort);
        if (0 != pageSize) { //参数可选项（为0时不传pageSize）
            builder.append("&pageSize=").append(pageSize);
        }
        return builder.toString();
    }
}
