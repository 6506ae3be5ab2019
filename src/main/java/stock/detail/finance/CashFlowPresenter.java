/*
 * Presenter typed to BriefDetailsTableView, with no members beyond BasePresenter.
 */
package stock.detail.finance;

import app.stock.fragment.base.mvp.BasePresenter;

import financialreport.ui.view.BriefDetailsTableView;

public final class CashFlowPresenter extends BasePresenter<BriefDetailsTableView> {
}
