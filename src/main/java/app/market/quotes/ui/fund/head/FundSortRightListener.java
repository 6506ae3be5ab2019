/*
 * Receives events from the right sort popup of a FundHeadSelectableView. A choice is stored as
 * rightTag, reported as column 2 with all three tags and the title, and shown as the right header
 * text. On dismiss the right arrow changes back to the down icon.
 */
package app.market.quotes.ui.fund.head;

import app.fund.rank.ui.FundHeadSelectListener;
import app.net.StringHelper;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

public class FundSortRightListener implements NewFundFilterPopup.NewFundSortListener {
    public final FundHeadSelectableView view;

    public FundSortRightListener(FundHeadSelectableView view) {
        this.view = view;
    }

    @Override
    public void onSortSelected(NewFundSortBean sortBean) {
        // With no selectedListener nothing changes, not even rightTag; when set, selectedListener
        // must be a FundHeadSelectListener for the casts below to succeed.
        if (view.selectedListener != null) {
            view.rightTag = sortBean.id;
            ((FundHeadSelectListener) view.selectedListener).onSelected(2, view.leftTag, view.centerTag, view.rightTag);
            ((FundHeadSelectListener) view.selectedListener).onSortTabClicked(2, sortBean.title);
            // The header text depends on selectedIndex. Index 2 wraps the title in a fixed prefix
            // and suffix, 0 or 1 add a different fixed suffix, and any other value shows the bare
            // title.
            if (view.selectedIndex == 2) {
                view.rightTitle.setText(StringHelper.startBuilder("定投").append(sortBean.title).append("收益率").toString());
            } else if (view.selectedIndex == 0 || view.selectedIndex == 1) {
                view.rightTitle.setText(sortBean.title + "涨跌幅");
            } else {
                view.rightTitle.setText(sortBean.title);
            }
        }
    }

    @Override
    public void onDismiss() {
        if (view.rightTitle != null) {
            view.rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_down_pressed, 0);
        }
    }
}
