/*
 * Lets the keyboard's send action submit the comment dialog, just as the send view's click does.
 */
package app.comment2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final WriteCommentDialog dialog;

    public CommentEditorActionListener(WriteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action is handled; returning true consumes it, while false leaves any
        // other action to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            dialog.submit();
            return true;
        }
        return false;
    }
}
