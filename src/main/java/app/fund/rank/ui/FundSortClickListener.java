/*
 * Shows the equity sort popup below or above the list header when the change column title is
 * tapped, then turns the title's arrow up. The popup is built once per fragment from the current
 * sort id and options. Its dismiss listener restores the down arrow and applies any chosen sort.
 */
package app.fund.rank.ui;

import android.view.Gravity;
import android.view.View;

import com.jd.jr.stock.market.R;

import app.util2.DeviceInfo2;
import app.market.quotes.ui.fund.head.NewFundFilterPopup;

/**
 * 基金点击排序事件
 */
public class FundSortClickListener implements View.OnClickListener {

    public final FundListFragment fragment;

    public FundSortClickListener(FundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no sort options no popup appears, but the arrow below still switches to up.
        if (fragment.sortList != null && fragment.sortList.equity != null && fragment.sortList.equity.size() != 0) {
            // Later taps reuse this popup, so its starting sort id is the one current at first
            // creation.
            if (fragment.sortPopup == null) {
                fragment.sortPopup = new NewFundFilterPopup(fragment.host, fragment.selectedSort == null ? "" : fragment.selectedSort.id, fragment.sortList.equity);
                fragment.sortPopup.dismissListener = new FundSortSelectListener(fragment);
            }
            NewFundFilterPopup popup = fragment.sortPopup;
            View anchor = fragment.headerLayout;
            View contentView = popup.contentView;
            int[] location = new int[2];
            int[] anchorLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            int anchorHeight = anchor.getHeight();
            int screenHeight = DeviceInfo2.getInstance(anchor.getContext()).getScreenHeight();
            int screenWidth = DeviceInfo2.getInstance(anchor.getContext()).getScreenWidth();
            // measure(0, 0) uses unspecified specs, which gives the content's natural height to
            // test the space against.
            contentView.measure(0, 0);
            int contentHeight = contentView.getMeasuredHeight();
            int popupWidth = DeviceInfo2.getInstance(anchor.getContext()).getScreenWidth();
            // 锚点下方空间不足时显示在锚点上方
            if (screenHeight - anchorLocation[1] - anchorHeight < contentHeight) {
                // The popup width equals the screen width, so x is always 0. Example: screen 2000,
                // anchor top 1500, anchor height 100, content 500; space below is 400 < 500, so y
                // = 1500 - 500 = 1000.
                location[0] = screenWidth - popupWidth;
                location[1] = anchorLocation[1] - contentHeight;
            } else {
                location[0] = screenWidth - popupWidth;
                // Otherwise the popup's top sits at the anchor's bottom edge.
                location[1] = anchorLocation[1] + anchorHeight;
            }
            location[0] -= 0;
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1]);
        }
        fragment.rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fund_arrow_up, 0);
        fragment.rightTitle.setCompoundDrawablePadding(10);
    }
}
