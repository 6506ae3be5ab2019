package app.market.quotes.ui.fund.head;

import android.view.View;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

import java.util.List;

/**
 * Opens the left sort popup after turning the left title's arrow up. FundSortLeftListener turns it
 * back down on dismiss.
 */
public class FundHeadClickListener implements View.OnClickListener {
    public final FundHeadSelectableView view;

    public FundHeadClickListener(FundHeadSelectableView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.leftTitle.setCompoundDrawablePadding(7);
        view.leftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_up_pressed, 0);

        List<NewFundSortBean> sortBeans = view.headData.getLeftSortList();
        NewFundSortBean selectedBean = view.headData.getLeftSelectedBean();
        // A null or empty option list shows nothing, and the arrow set above stays up.
        if (sortBeans != null && sortBeans.size() != 0) {
            // the left popup is created once and reused
            if (view.leftPopup == null) {
                // Options and the initial id are fixed here, and selectedBean must be non-null on
                // the first open. Later headData changes do not reach the reused popup.
                view.leftPopup = new NewFundFilterPopup(view.context, selectedBean.id, sortBeans);
                view.leftPopup.dismissListener = new FundSortLeftListener(view);
            }
            NewFundFilterPopup popup = view.leftPopup;
            // The same popup is both receiver and argument, so showDropDown sizes and shows this
            // window.
            popup.showDropDown(popup, view.headerLayout);
        }
    }
}
