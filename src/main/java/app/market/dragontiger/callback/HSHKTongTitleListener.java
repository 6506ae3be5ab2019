/*
 * Holds an HSHKTong activity and a TextView as the activity's HsgtListener; the class adds no
 * methods beyond its constructor.
 */
package app.market.dragontiger.callback;

import android.widget.TextView;

import com.jd.jr.stock.market.ui.activity.HSHKTongActivity;

public class HSHKTongTitleListener implements HSHKTongActivity.HsgtListener {
    public final HSHKTongActivity activity;
    public final TextView view;

    public HSHKTongTitleListener(HSHKTongActivity activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }
}
