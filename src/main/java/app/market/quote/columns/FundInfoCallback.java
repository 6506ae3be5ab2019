/*
 * Holds a FundColumns panel and the quote it must fill, and hands a fund-info result back to that
 * panel.
 */
package app.market.quote.columns;

import com.jd.jr.stock.market.bean.FundBasicInfoBean;
import com.jd.jr.stock.market.detail.bean.QtBean;

import jhttp.callback.HttpCallback;

/**
 * Callback that receives fund basic info for a {@link FundColumns} panel.
 */
public class FundInfoCallback implements HttpCallback {

    public final FundColumns owner;
    public final QtBean quote;

    public FundInfoCallback(FundColumns owner, QtBean quote) {
        this.owner = owner;
        this.quote = quote;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast; the bean is stored before filling, so later fillColumns calls skip the
        // request.
        FundBasicInfoBean infoBean = (FundBasicInfoBean) result;
        owner.fundBasicInfo = infoBean;
        owner.fillFundColumns(quote, infoBean);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // With null, fillFundColumns returns at once and fundBasicInfo stays null, so the next
        // fill requests again.
        owner.fillFundColumns(quote, null);
    }
}
