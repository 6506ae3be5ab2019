/*
 * Collects dialog options in public fields and turns them into a dialog in create. A set
 * contentView selects a plain, untitled dialog shaped by the background, animation, gravity and
 * width fields, and all the alert fields are then ignored. Otherwise an AlertDialog is assembled
 * from the title, message, key listener and button fields.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Builds the app's dialogs: an alert with a title, a message and up to two buttons (plus a close
 * button when asked for), or a plain dialog around contentView.
 */
public class DialogBuilder {
    public final Context context;

    public String title;
    public boolean titleVisible = true;
    public CharSequence message;
    public boolean messageCentered = true;
    public boolean showClose;
    public DialogInterface.OnClickListener closeListener;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener keyListener;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public int positiveTextColor;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public View contentView;
    public float widthScale;
    public int animStyle;
    public int gravity;
    public int backgroundColorRes;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public Dialog create() {
        if (contentView != null) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // A zero in each of these fields keeps the window's default.
            if (backgroundColorRes != 0) window.setBackgroundDrawableResource(backgroundColorRes);
            if (animStyle != 0) window.setWindowAnimations(animStyle);
            if (gravity != 0) window.setGravity(gravity);
            if (widthScale > 0) {
                // widthScale is a fraction of the screen width; e.g. 0.8 on a 1080-pixel-wide
                // screen gives 864 pixels, while the height wraps the content.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With titleVisible false the alert has no title, whatever title holds.
        if (titleVisible) builder.setTitle(title);
        if (message != null) {
            TextView messageView = new TextView(context);
            // Converts 20 dp to pixels; at density 2.0 this gives 40 px on the sides and 20 px at
            // the top.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            messageView.setPadding(padding, padding / 2, padding, 0);
            messageView.setGravity(messageCentered ? Gravity.CENTER : Gravity.START);
            messageView.setText(message);
            builder.setView(messageView);
        }
        builder.setCancelable(cancelable);
        if (keyListener != null) builder.setOnKeyListener(keyListener);
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener);
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        // Either asking for the close button or setting its listener adds the neutral button; with
        // showClose alone the listener is null, so a click only dismisses the dialog.
        if (showClose || closeListener != null) builder.setNeutralButton("\u5173\u95ed", closeListener);
        final AlertDialog dialog = builder.create();
        if (positiveTextColor != 0) {
            // The alert's buttons exist only once the dialog is shown, so the colour is applied in
            // the show listener rather than right after create.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveTextColor);
                }
            });
        }
        return dialog;
    }
}
