/*
 * Shows a dialog with one text field and Cancel/Send buttons. Send trims the input and passes it
 * to the listener only if any text remains. The manager is a lazily created singleton with no
 * per-dialog state, so each call builds a new dialog.
 */
package lib.stock.mobile.common.core.community.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 回复输入框：输入非空内容点发送后回调
 */
public class ReplyDialogManager {

    public interface OnReplyListener {
        void onReply(String content);
    }

    private static ReplyDialogManager instance;

    public static ReplyDialogManager getInstance() {
        // The instance is created on the first call and reused after that; creation is not
        // synchronized.
        if (instance == null) {
            instance = new ReplyDialogManager();
        }
        return instance;
    }

    public void showReplyDialog(Context context, String hint, final OnReplyListener listener) {
        if (context == null) {
            return;
        }
        // The field is local to this call, so the send handler reads only this dialog's input.
        final EditText input = new EditText(context);
        input.setHint(hint);
        new AlertDialog.Builder(context)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming means input of only spaces, such as "   ", is dropped without
                        // calling the listener. The dialog still closes, as AlertDialog buttons
                        // dismiss it by default.
                        String content = input.getText().toString().trim();
                        if (content.length() > 0 && listener != null) {
                            listener.onReply(content);
                        }
                    }
                })
                .show();
    }
}
