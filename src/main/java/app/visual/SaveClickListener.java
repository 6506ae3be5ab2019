/*
 * Handles the title bar's help button by calling the activity's setupListeners; the click does
 * nothing else.
 */
package app.visual;

import android.view.View;

import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * SaveClickListener 是标题栏 helpBtn 按钮的点击监听器。
 */
public class SaveClickListener implements View.OnClickListener{

    public final VisualBurryActivity activity;

    public SaveClickListener(VisualBurryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.setupListeners();
    }
}
