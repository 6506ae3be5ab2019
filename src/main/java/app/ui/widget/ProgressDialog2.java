/*
 * Wraps a cancelable Dialog with a transparent window whose image background is an
 * AnimationDrawable that plays while shown. If the context fails AppUtils.isContextValid at
 * construction, dialog stays null and show and hide do nothing. hide(true) drops both references,
 * so that instance cannot be shown again.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import app.util2.AppUtils;

import com.jd.jr.stock.frame.R;

public class ProgressDialog2 {
    public Dialog dialog;
    public AnimationDrawable loadingAnimation;

    public ProgressDialog2(Context context) {
        if (AppUtils.isContextValid(context, true)) {
            dialog = new Dialog(context, R.style.progress_s_dialog);
            dialog.setContentView(R.layout.dialog_s_progress);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView ivLoading = (ImageView) dialog.findViewById(R.id.iv);
            // The cast requires the layout's image background to be an AnimationDrawable.
            loadingAnimation = (AnimationDrawable) ivLoading.getBackground();
        }
    }

    public void show(Context context) {
        if (AppUtils.isContextValid(context, true) && dialog != null) {
            // The animation is restarted on every call, even when the dialog is already showing.
            if (loadingAnimation != null) {
                loadingAnimation.start();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * With release false the dialog and animation are kept for a later show; with true they are
     * nulled after dismissal.
     */
    public void hide(boolean release) {
        if (dialog != null) {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
                if (release) {
                    loadingAnimation = null;
                }
            }
            dialog.dismiss();
            if (release) {
                dialog = null;
            }
        }
    }
}
