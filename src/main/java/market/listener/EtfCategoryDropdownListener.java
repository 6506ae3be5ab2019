/*
 * Toggles the ETF category filter popup from the title bar button, or requests the categories
 * first when none are loaded.
 */
package market.listener;

import android.view.View;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListActivity;

import app.util2.MessageHelper;
import app.ui.titlebar.TitleBarImageButton;
import app.market.quotes.ui.fund.head.DoubleFilterPopupWindow;

/**
 * 下拉列表点击事件监听器：ETF分类展示
 */
public class EtfCategoryDropdownListener implements TitleBarImageButton.ButtonClickListener {

    public final USMarketEtfListActivity activity;

    public EtfCategoryDropdownListener(USMarketEtfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null holder, null data or an empty list all count as not loaded: a wait message is
        // posted, loadCategories(true) is called, and no popup shows on this tap.
        if (activity.categoryBean == null || activity.categoryBean.data == null ||
                activity.categoryBean.data.size() == 0) {
            MessageHelper.postMessage(activity, "正在请求分类数据，请稍候~");
            activity.loadCategories(true);
            return;
        }

        // The popup is created once and reused; a tap while it is showing dismisses it.
        if (null == activity.popupWindow) {
            activity.popupWindow = new DoubleFilterPopupWindow(activity, activity.categorySelectListener);
        }
        if (!activity.popupWindow.isShowing()) {
            activity.popupWindow.showAsDropDown(activity.headerView);
        } else {
            activity.popupWindow.dismiss();
        }
    }
}
