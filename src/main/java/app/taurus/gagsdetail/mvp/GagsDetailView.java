/*
 * Lets the detail model hand a TaurusGagsBean to the screen.
 */
package app.taurus.gagsdetail.mvp;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusGagsBean;

public interface GagsDetailView extends BaseView {
    void showDetail(TaurusGagsBean data);
}
