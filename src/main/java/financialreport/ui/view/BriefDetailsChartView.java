/*
 * MVP view contract with a single callback, showQuotes, that receives a non-null list of
 * DetailsModelBean.
 */
package financialreport.ui.view;

import com.jd.jr.stock.market.detail.brief.bean.DetailsModelBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.stock.fragment.base.mvp.MvpView;

public interface BriefDetailsChartView extends MvpView {
    public abstract void showQuotes(@NotNull ArrayList<DetailsModelBean> list);
}
