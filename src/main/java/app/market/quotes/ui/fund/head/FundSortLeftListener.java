/*
 * Receives events from the left sort popup of a FundHeadSelectableView. A choice is stored as
 * leftTag, reported as column 0 with all three tags and the title, and shown as the left header
 * text. On dismiss the left arrow changes back to the down icon that was swapped out when the
 * popup opened.
 */
package app.market.quotes.ui.fund.head;

import app.fund.rank.ui.FundHeadSelectListener;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

public class FundSortLeftListener implements NewFundFilterPopup.NewFundSortListener {
    public final FundHeadSelectableView view;

    public FundSortLeftListener(FundHeadSelectableView view) {
        this.view = view;
    }

    @Override
    public void onSortSelected(NewFundSortBean sortBean) {
        // With no selectedListener nothing changes, not even leftTag; when set, selectedListener
        // must be a FundHeadSelectListener for the casts below to succeed.
        if (view.selectedListener != null) {
            view.leftTag = sortBean.id;
            ((FundHeadSelectListener) view.selectedListener).onSelected(0, view.leftTag, view.centerTag, view.rightTag);
            ((FundHeadSelectListener) view.selectedListener).onSortTabClicked(0, sortBean.title);
            view.leftTitle.setText(sortBean.title);
        }
    }

    @Override
    public void onDismiss() {
        if (view.leftTitle != null) {
            view.leftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_down_pressed, 0);
        }
    }
}
