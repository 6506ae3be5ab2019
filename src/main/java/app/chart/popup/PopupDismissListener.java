/*
 * Restores the activity window to full opacity when the period popup closes, and resets the tab's
 * arrow icon.
 */
package app.chart.popup;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jd.jr.stock.market.R;

/**
 * PopupWindow消失监听器
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ChartTabController owner;
    public final TextView textView;

    public PopupDismissListener(ChartTabController owner, TextView tv) {
        this.owner = owner;
        textView = tv;
    }

    @Override
    public void onDismiss() {
        // Skipped once the activity is finishing, so no window attributes are changed then.
        if (this.owner.activity != null && !this.owner.activity.isFinishing()) {
            Window window = this.owner.activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.alpha = 1f;
            window.setAttributes(layoutParams);
        }
        // 横竖屏时箭头图标不同，这里需要判断
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.owner.landscape ? R.drawable.shhxj_ic_common_arrow_up : R.drawable.shhxj_ic_common_arrow_down, 0);
    }
}
