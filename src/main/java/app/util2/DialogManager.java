/*
 * Keeps at most one dialog per page class, keyed by the class's simple name in the dialogs map.
 * showDialogWithButtons builds a dialog with DialogBuilder, shows it and registers it through
 * putDialog. The dialog's dismiss listener calls dismissDialog so the entry is removed when the
 * dialog goes away, then runs the caller's listener. getDialog answers only for a live Activity.
 * putDialog cancels any dialog already stored under the same key before storing the new one. The
 * map is a plain HashMap with no locking.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import app.ui.widget.DialogBuilder;

import com.jd.jr.stock.frame.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹框show管理类，每个页面同时只保留一个弹框
 */
public class DialogManager {

    public static volatile DialogManager instance;

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Raw map from page class simple name to Dialog; two page classes with the same simple name
     * share one slot.
     */
    public Map dialogs = new HashMap();

    /**
     * 关闭对话框
     *
     * @param context 上下文
     */
    public void dismissDialog(Context context) {
        if (dialogs.containsKey(context.getClass().getSimpleName())) {
            Object object = dialogs.get(context.getClass().getSimpleName());
            if (object == null) {
                return;
            }

            if (object instanceof Dialog) {
                Dialog dialog = (Dialog) object;
                // Only a showing dialog is cancelled, but the entry is removed either way; an
                // entry holding null is left in place.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialogs.remove(context.getClass().getSimpleName());
            }
        }
    }

    /**
     * @param context
     * @return 返回指定页面的dialog，如果不存在，返回null
     */
    public Dialog getDialog(Context context) {
        // A non-Activity, destroyed or finishing context gets null even if an entry exists.
        if (AppUtils.isContextValid(context, true)) {
            Object object = dialogs.get(context.getClass().getSimpleName());
            if (object instanceof Dialog) {
                return (Dialog) object;
            }
        }
        return null;
    }

    /**
     * 存在旧dialog，关闭
     *
     * @param className
     * @param dialog
     */
    public final void putDialog(String className, Dialog dialog) {
        // Cancelling the stored dialog before storing the new one keeps a single dialog per page
        // key.
        if (dialogs.containsKey(className) && dialogs.get(className) != null) {
            Object object = dialogs.get(className);
            if (object instanceof Dialog) {
                Dialog oldDialog = (Dialog) object;
                //存在旧dialog，关闭
                oldDialog.cancel();
                dialogs.remove(className);
            }
        }
        //添加新的dialog,存入到集合中
        dialogs.put(className, dialog);
    }

    /**
     * 显示只有一个按钮的弹框
     */
    public void showConfirmDialog(final Context context, String title, String message, String cancelText,
                                  DialogInterface.OnClickListener cancelListener) {
        // Single-button form: a close icon, the default title colour, not cancelable, and only the
        // cancel-side button, since no confirm text is passed.
        showDialogWithButtons(
                context,
                title,
                true,
                message,
                cancelText,
                cancelListener,
                null,
                null,
                null,
                null,
                false
        );
    }

    public void showDialogWithButtons(final Context context, String title, boolean showClose, String message,
                                      String cancelText, DialogInterface.OnClickListener cancelListener, String confirmText,
                                      DialogInterface.OnClickListener confirmListener, String color,
                                      final DialogInterface.OnDismissListener dismissListener, boolean cancelable) {

        // Requires a live Activity; the cast to Activity further down relies on this check.
        if (!AppUtils.isContextValid(context, true)) {
            return;
        }
        // If this page instance already has a dialog, this request is dropped, not queued. An entry
        // left by an earlier instance of the same page is discarded.
        Dialog oldDialog = getDialog(context);
        if (oldDialog != null) {
            if (oldDialog.getOwnerActivity() != null && oldDialog.getOwnerActivity() != context) {
                dialogs.remove(context.getClass().getSimpleName());
            } else {
                return;
            }
        }

        DialogBuilder builder = new DialogBuilder(context);

        // An empty title falls back to the shared common_dialog_title string.
        builder.title = TextUtils.isEmpty(title) ? context.getString(R.string.common_dialog_title) : title;

        builder.showClose = showClose;

        builder.message = message;

        builder.cancelable = cancelable;

        // A missing listener defaults to a plain dismiss, so every shown button closes the dialog.
        if (cancelListener == null) {
            cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
        if (confirmListener == null) {
            confirmListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }

        // A button appears only for non-empty text; a colour such as #FF0000 goes through
        // Color.parseColor, and a bad string is printed and ignored, leaving the builder's
        // default.
        if (!TextUtils.isEmpty(confirmText)) {
            builder.positiveText = confirmText;
            builder.positiveListener = confirmListener;

            try {
                if (!TextUtils.isEmpty(color)) {
                    builder.positiveTextColor = Color.parseColor(color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(cancelText)) {
            builder.negativeText = cancelText;
            builder.negativeListener = cancelListener;
        }

        Dialog d = builder.create();
        // The owner tells this page instance from a later one of the same class.
        d.setOwnerActivity((Activity) context);
        d.setCanceledOnTouchOutside(false);
        // A dialog keeps one dismiss listener, so this one is replaced by the listener set below,
        // which calls dismissListener itself.
        if (dismissListener != null) {
            d.setOnDismissListener(dismissListener);
        }

        d.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removes this page's entry before the caller's listener runs, so that listener
                // can already show a new dialog for the page.
                dismissDialog(context);
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });

        d.show();
        // Stored only after show returns; if show throws, nothing is registered.
        putDialog(context.getClass().getSimpleName(), d);
    }
}
