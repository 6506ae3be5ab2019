/*
 * Negative-button handler for the exit dialog. It does nothing, so the dialog simply closes, and
 * it keeps no reference to the activity.
 */
package app.visual;

import android.content.DialogInterface;

import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * ExitCancelListener 类是对话框取消按钮的点击监听器。
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

    public ExitCancelListener(VisualBurryActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 点击取消按钮，不做处理
    }
}
