/*
 * Shows a screen on a base title-bar activity whose title is set to 设置埋点 when it is created; when
 * the screen is destroyed, it turns the enabled flag of the shared BurryViewManager holder
 * instance back on.
 */
package com.jd.jr.autodata.qidian.visual;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.visual.BaseTitleBarActivity;
import app.visual.BurryViewManager;
import app.window.layout.WindowLayout;

import java.util.Objects;

public class VisualBurryActivity extends BaseTitleBarActivity {
    public static final int DEFAULT_STATUS = 0;
    public CheckBox checkBox;
    public View contentView2;
    public AlertDialog.Builder dialogBuilder;
    public RelativeLayout relativeLayout;
    public TextView statusText;
    public ImageView imageView;

    public String eventKey;
    public String pageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置标题
        if (titleText != null) {
            titleText.setText("设置埋点");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(WindowLayout.Holder.INSTANCE);
        // Leaving this screen turns the shared manager's enabled flag back on. The
        // requireNonNull call above throws first if the WindowLayout holder instance is null.
        BurryViewManager.BurryViewManagerHolder.instance.enabled = true;
    }

    public final void setupViews() {
    }

    public final void setupListeners() {
    }

}
