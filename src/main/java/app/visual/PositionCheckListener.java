/*
 * Swaps the path text when the position box is toggled. Checked shows the event key with #
 * replaced by _, and unchecked shows the page name.
 */
package app.visual;

import android.widget.CompoundButton;

import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * PositionCheckListener 类用来处理复选框状态变化事件。
 */
public class PositionCheckListener implements CompoundButton.OnCheckedChangeListener{

    public final VisualBurryActivity activity;

    public PositionCheckListener(VisualBurryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // 文本显示
        activity.statusText.setText(isCheck ? activity.eventKey : activity.pageName);
    }
}
