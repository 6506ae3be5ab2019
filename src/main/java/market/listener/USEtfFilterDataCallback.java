/*
 * Completes the ETF filter request by giving a usable response to the screen's adapter and
 * redrawing it. A response is dropped when it, its data, or either the choose list or the range
 * list is null or empty, and the adapter then keeps whatever it already shows.
 */
package market.listener;

import android.content.Context;

import app.market.etf.request.UsMarketEtfFilterRequest;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfFilterActivity;

public class USEtfFilterDataCallback extends UsMarketEtfFilterRequest {

    public final USMarketEtfFilterActivity activity;

    public USEtfFilterDataCallback(USMarketEtfFilterActivity activity, Context context, boolean isShowProgress) {
        super(context, isShowProgress);
        this.activity = activity;
    }

    @Override
    public void onExecSuccess(Object o) {
        USMarketEtfFilterBean etfFilterBean = (USMarketEtfFilterBean) o;
        if(etfFilterBean == null || etfFilterBean.data == null || (etfFilterBean.data.chooseList == null)
                || (etfFilterBean.data.rangeList == null) || etfFilterBean.data.chooseList.size() <= 0
                || etfFilterBean.data.rangeList.size() <= 0){
            return ;
        }
        // The confirm listener later reads and edits this same bean when it builds the result
        // route.
        activity.adapter.etfFilter = etfFilterBean;
        activity.adapter.notifyDataSetChanged();
    }
}
