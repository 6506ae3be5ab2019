/*
 * Dialog base that can make its window immersive and that guards show and dismiss against a
 * finishing or destroyed activity. The constructor applies the status bar settings once, from its
 * immersive and lightStatusBar arguments, so changing those fields later does not touch the
 * window. show and dismiss do nothing when the activity is null, finishing or destroyed, and print
 * any Throwable instead of throwing it.
 */
package app.toast.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public boolean immersive = false;
    public boolean lightStatusBar = false;
    public Activity activity;
    public BaseDialog(Activity context, int themeResId, boolean immersive, boolean lightStatusBar) {
        super(context, themeResId);
        this.getClass().getSimpleName();
        this.immersive = immersive;
        this.lightStatusBar = lightStatusBar;
        this.activity = context;
        if (activity!=null){
            float density = this.activity.getResources().getDisplayMetrics().density;
            Window window = this.getWindow();
            boolean isImmersive = this.immersive;
            boolean isLightStatusBar = this.lightStatusBar;
            if(window != null) {
                /**
                 * 设置沉浸式状态栏
                 */
                if(isImmersive) {
                    // Stays 0 unless a light status bar is requested, so otherwise it adds no
                    // extra visibility flag.
                    int flags = 0;
                    // The window must draw the system bar backgrounds, with the translucent flag
                    // cleared, for the transparent status bar color set next to take effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    //  状态栏文字字体颜色

                    if (isLightStatusBar)
                        flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //	全屏
                                    | flags);
                }
            }
        }
    }

    /**
     * Dialog.cancel ends by calling dismiss, so the guarded dismiss below still applies.
     */
    @Override
    public void cancel() {
        super.cancel();
    }
    @Override
    public void dismiss() {
        try {
            if (activity!=null && !(activity.isFinishing() || activity.isDestroyed())){
                super.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            if (activity!=null && !(activity.isFinishing() || activity.isDestroyed())){
                super.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
