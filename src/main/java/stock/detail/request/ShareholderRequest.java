/*
 * Describes a GET request to sInfo/gdInfo whose reply is parsed into ShareholderBean. It is sent
 * without forcing HTTPS and carries only the stock code.
 */
package stock.detail.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.custom.bean.ShareholderBean;

/**
 * 股东信息 http请求
 */
public class ShareholderRequest extends BaseHttpTask<ShareholderBean> {
    public String stockCode;

    /**
     * @param context context
     * @param stockCode 股票code
     */
    public ShareholderRequest(Context context, boolean isShowDialog, String stockCode) {
        super(context, isShowDialog);
        this.stockCode = stockCode;
    }

    @Override
    public String getServerUrl() {
        return "sInfo/gdInfo";
    }

    @Override
    public Class<ShareholderBean> getParserClass() {
        return ShareholderBean.class;
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public Object getRequest() {
        StringBuffer sb = new StringBuffer();
        // The code is appended as is, not URL-encoded: stockCode "X1" yields "code=X1", and null
        // yields "code=null".
        sb.append("code=").append(stockCode);

        return sb.toString();
    }
}
