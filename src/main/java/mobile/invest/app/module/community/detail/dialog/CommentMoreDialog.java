/*
 * Builds a two-item list dialog for a comment but does not show it. The first item calls onCopy
 * and the second calls onDelete or onReport depending on type, while the cancel button only closes
 * the dialog. Callers show and check it through popupDialog and isShown.
 */
package mobile.invest.app.module.community.detail.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * The "..." menu of a comment: copy, and delete for one's own comment (type 1) or report for
 * another's.
 */
public class CommentMoreDialog {

    public interface OnActionListener {
        void onCopy();

        void onDelete();

        void onReport();
    }

    public final Dialog popupDialog;

    public CommentMoreDialog(Activity activity, int type, final OnActionListener listener) {
        // Only type 1 counts as the user's own comment; any other value gives the report option.
        final boolean own = type == 1;
        String[] items = {"复制", own ? "删除" : "举报"};
        popupDialog = new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) listener.onCopy();
                    else if (own) listener.onDelete();
                    else listener.onReport();
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public boolean isShown() {
        return popupDialog.isShowing();
    }
}
