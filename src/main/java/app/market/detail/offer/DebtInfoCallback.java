/*
 * Fills the debt fields of a StockSummaryPanel from the detail response requested in its
 * bindQuote. The panel's context must still be valid. It derives the fourth value from the panel's
 * currentPrice, which bindQuote sets before sending the request. Completion and failure do
 * nothing.
 */
package app.market.detail.offer;

import app.util2.AppUtils;
import app.util2.ConvertUtils;
import com.jd.jr.stock.market.detail.bean.DetailTzxz;
import jhttp.callback.HttpCallback;

public class DebtInfoCallback implements HttpCallback {
    public final StockSummaryPanel panel;

    public DebtInfoCallback(StockSummaryPanel  panel){
        this.panel = panel;
    }

    @Override
    public void onComplete() { }

    @Override
    public void onSuccess(Object o) {
        DetailTzxz data = (DetailTzxz) o;
        if(AppUtils.isContextValid(panel.context, true)){
            panel.debtTypeView.setText(data.getFxdj()); //风险等级
            panel.debtValue2.setText(data.getQtje()+data.getQtjeUnit());
            panel.debtValue3.setText(data.getJxts() + data.getJxtsUnit());
            float parseFloat = ConvertUtils.parseFloat(panel.currentPrice);
            // Worked example with price "2.5" and getJxts() "7": 2.5*10000*7 = 175000, then /365 ≈
            // 479.45, then /100 ≈ 4.795, shown with the "0.000" pattern.
            float round = parseFloat * 10000 * ConvertUtils.parseLong(data.getJxts()) / 365 / 100;
            String round_str = ConvertUtils.formatNumber(round,"0.000");
            panel.debtValue4.setText(round_str);
        }
    }

    @Override
    public void onFailure(String s, String s1) { }
}
