/*
 * Presenter that ties a PrizeDataView to a TaurusListModel and adds no behaviour of its own.
 */
package app.taurus.prize;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.taurus.tauruslist.TaurusListModel;

public class PrizeListPresenter extends BasePresenter<PrizeDataView, TaurusListModel> {
}
