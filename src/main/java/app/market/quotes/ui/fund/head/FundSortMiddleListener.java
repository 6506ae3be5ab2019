/*
 * Receives events from the middle sort popup of a FundHeadSelectableView. A choice is stored as
 * centerTag, reported as column 1 with all three tags and the title, and shown as the centre
 * header text. On dismiss the centre arrow changes back to the down icon.
 */
package app.market.quotes.ui.fund.head;

import app.fund.rank.ui.FundHeadSelectListener;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

public class FundSortMiddleListener implements NewFundFilterPopup.NewFundSortListener {
    public final FundHeadSelectableView view;

    public FundSortMiddleListener(FundHeadSelectableView view) {
        this.view = view;
    }

    @Override
    public void onSortSelected(NewFundSortBean sortBean) {
        // With no selectedListener nothing changes, not even centerTag; when set, selectedListener
        // must be a FundHeadSelectListener for the casts below to succeed.
        if (view.selectedListener != null) {
            view.centerTag = sortBean.id;
            ((FundHeadSelectListener) view.selectedListener).onSelected(1, view.leftTag, view.centerTag, view.rightTag);
            ((FundHeadSelectListener) view.selectedListener).onSortTabClicked(1, sortBean.title);
            view.centerTitle.setText(sortBean.title);
        }
    }

    @Override
    public void onDismiss() {
        if (view.centerTitle != null) {
            view.centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_down_pressed, 0);
        }
    }
}
