/*
 * Forwards a click on the send view to the dialog's submit, which checks and sends the text.
 */
package app.comment2;

import android.view.View;

public class CommentSendListener implements View.OnClickListener {
    public final WriteCommentDialog dialog;

    public CommentSendListener(WriteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submit();
    }
}
