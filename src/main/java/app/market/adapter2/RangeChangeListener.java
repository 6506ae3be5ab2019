/*
 * Keeps a RangeBean and a range row's min and max labels in step with a RangeBar. On every index
 * change it stores both pin values as strings in floorDisplay and ceilingDisplay, then shows them
 * through ConvertUtils.formatDecimal with two decimals and "- -" as the fallback. Touch start and
 * touch end do nothing.
 */
package app.market.adapter2;

import app.util2.ConvertUtils;

import com.jd.jr.stock.core.view.rangebar.RangeBar;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;

public class RangeChangeListener implements RangeBar.OnRangeBarChangeListener {
    public final USMarketEtfFilterBean.Data.RangeBean rangeBean;
    public final EtfFilterAdapter.RangeViewHolder holder;

    public RangeChangeListener(EtfFilterAdapter filterAdapter, USMarketEtfFilterBean.Data.RangeBean rangeBean, EtfFilterAdapter.RangeViewHolder holder) {
        this.rangeBean = rangeBean;
        this.holder = holder;
    }

    @Override
    public void onIndexChangeListener(RangeBar rangeBar, float leftPinValue, float rightPinValue, boolean isFinished) {
        // The bean gets the raw float text, so a pin at 1.5 is stored as "1.5", while the label
        // gets the two-decimal form.
        rangeBean.floorDisplay = leftPinValue + "";
        rangeBean.ceilingDisplay = rightPinValue + "";
        String left = ConvertUtils.formatDecimal(leftPinValue, 2, false, "- -");
        String right = ConvertUtils.formatDecimal(rightPinValue, 2, false, "- -");
        // The labels change on every move, not only when isFinished is true, so they follow the
        // pins while dragging.
        holder.minText.setText(left);
        holder.maxText.setText(right);
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {
    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {
    }
}
