/*
 * Right-hand counterpart of the center sort listener. A click marks rightTitle with the up arrow,
 * takes the right sort options and default NewFundSortBean from headData, and drops the view's
 * rightSelector under headerLayout, creating it with a FundSortRightListener on first use.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

import java.util.List;

public class RightSortClickListener implements View.OnClickListener {
    public final FundHeadSelectableView view;

    public RightSortClickListener(FundHeadSelectableView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The arrow changes before the empty-list check, so it stays pressed even when no popup
        // opens.
        view.rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_up_pressed, 0);
        view.rightTitle.setCompoundDrawablePadding(7);

        List<NewFundSortBean> data;
        data = view.headData.getRightSortList();

        //提供默认值
        NewFundSortBean selectBean = view.headData.getRightSelectBean();

        //弹出泡泡选择器
        if (data == null || data.size() == 0) {
            return;
        }

        // The popup is built once, from the first click's list and default id, and then reused.
        // Later changes to headData never reach it.
        if (view.rightSelector == null) {
            view.rightSelector = new NewFundFilterPopup(view.context, selectBean.id, data);
            view.rightSelector.dismissListener = new FundSortRightListener(view);
        }

        view.rightSelector.showDropDown(view.rightSelector, view.headerLayout);
    }
}
