/*
 * BasePresenter specialized to BriefDetailsSummaryView, adding no members of its own.
 */
package stock.detail.finance;

import app.stock.fragment.base.mvp.BasePresenter;

import financialreport.ui.view.BriefDetailsSummaryView;

public final class ProfitPresenter extends BasePresenter<BriefDetailsSummaryView> {
}
