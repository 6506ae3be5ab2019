/*
 * Handles the title bar's left button by asking before leaving. It builds a dialog stored on the
 * activity: the confirm button finishes the activity through ExitConfirmListener, and the other
 * button only closes the dialog.
 */
package app.visual;

import android.app.AlertDialog;
import android.view.View;

import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * ExitClickListener 类是退出按钮的点击监听器。
 */
public class ExitClickListener implements View.OnClickListener {

    public final VisualBurryActivity activity;

    public ExitClickListener(VisualBurryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // 弹出对话框
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setTitle("是否退出");
        activity.dialogBuilder.setMessage("不再保存");
        activity.dialogBuilder.setPositiveButton("确定", new ExitConfirmListener(activity));
        activity.dialogBuilder.setNegativeButton("再看看", new ExitCancelListener(activity));
        activity.dialogBuilder.show();
    }
}
