/*
 * Positive-button handler of the exit dialog: it finishes the activity it was built with, closing
 * the tagging page without saving.
 */
package app.visual;

import android.content.DialogInterface;

import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * ExitConfirmListener 类是对话框确定按钮的点击监听器。
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final VisualBurryActivity activity;

    public ExitConfirmListener(VisualBurryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 关闭当前activity
        activity.finish();
    }
}
