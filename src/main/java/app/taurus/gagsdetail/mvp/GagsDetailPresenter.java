/*
 * Pairs GagsDetailView with TaurusGagsDetailModel; all other behaviour comes from BasePresenter.
 */
package app.taurus.gagsdetail.mvp;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.taurus.gagsdetail.TaurusGagsDetailModel;

public class GagsDetailPresenter extends BasePresenter<GagsDetailView, TaurusGagsDetailModel> {
}
