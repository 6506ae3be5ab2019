package app.comment2;

import android.content.DialogInterface;

import app.util2.MainHandlerHolder;
import app.util2.ShowKeyboardTask;

import app.topic.OnTopicCommentListener;

public class CommentShowListener implements DialogInterface.OnShowListener {
    public final WriteCommentDialog dialog;

    public CommentShowListener(WriteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The cast throws unless the listener is an OnTopicCommentListener. The keyboard
        // is scheduled only when a listener is set and the edit text exists.
        if (this.dialog.topicCommentListener != null) {
            OnTopicCommentListener callback = (OnTopicCommentListener) this.dialog.topicCommentListener;
            if (this.dialog.editText != null) {
                // 延迟弹出软键盘
                MainHandlerHolder.mainHandler.postDelayed(new ShowKeyboardTask(this.dialog.editText), 500L);
            }
        }
    }
}
