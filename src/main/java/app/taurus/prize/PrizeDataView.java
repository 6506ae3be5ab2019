/*
 * View contract through which the loaded prize list is delivered for display.
 */
package app.taurus.prize;

import com.jd.jt2.app.bean.TaurusPrizeBean;

import app.mvp.BaseView;

import java.util.List;

public interface PrizeDataView extends BaseView {
    void showPrizes(List<TaurusPrizeBean> list);
}
