/*
 * Opens the center sort drop-down of a FundHeadSelectableView. A click marks centerTitle with the
 * up arrow, reads the center sort options and default selection from headData, and shows the
 * view's centerSelector under headerLayout, creating it with a FundSortMiddleListener on first
 * use.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectData;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

import java.util.List;

public class CenterSortClickListener implements View.OnClickListener {
    public final FundHeadSelectableView view;

    public CenterSortClickListener(FundHeadSelectableView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The arrow changes before the empty-list check, so it stays pressed even when no popup
        // opens.
        view.centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_up_pressed, 0);
        view.centerTitle.setCompoundDrawablePadding(7);

        List<NewFundSortBean> data;
        data = view.headData.getCenterSortList();

        //提供默认值
        FundHeadSelectData.CenterSeletBeanBean selectBean = view.headData.getCenterSeletBean();

        //弹出泡泡选择器
        if (data == null || data.size() == 0) {
            return;
        }

        // The popup is built once, from the first click's list and default id, and then reused.
        // Later changes to headData never reach it.
        if (view.centerSelector == null) {
            view.centerSelector = new NewFundFilterPopup(view.context, selectBean.id, data);
            view.centerSelector.dismissListener = new FundSortMiddleListener(view);
        }

        view.centerSelector.showDropDown(view.centerSelector, view.headerLayout);
    }
}
