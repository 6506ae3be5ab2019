/*
 * Callback that hands over a QtBean, a list of WtBean and the simpleStockName string in one call.
 */
package stock.detail.callback;

import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.WtBean;

import java.util.List;

public interface QuoteDetailListener {
    void onQuoteDetail(QtBean qtBean, List<WtBean> wtList, String simpleStockName);
}
