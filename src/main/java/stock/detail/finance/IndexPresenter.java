/*
 * Presenter whose view type is BriefDetailsChartView; it adds nothing to BasePresenter.
 */
package stock.detail.finance;

import app.stock.fragment.base.mvp.BasePresenter;

import financialreport.ui.view.BriefDetailsChartView;

public final class IndexPresenter extends BasePresenter<BriefDetailsChartView> {
}
