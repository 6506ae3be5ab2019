/*
 * MVP presenter for a BriefDetailsListView; all logic is inherited from BasePresenter.
 */
package stock.detail.finance;

import app.stock.fragment.base.mvp.BasePresenter;

import financialreport.ui.view.BriefDetailsListView;

public final class BalancePresenter extends BasePresenter<BriefDetailsListView> {
}
