/*
 * Clears the comment dialog's text and then dismisses its window when the cancel view is clicked.
 */
package app.comment2;

import android.view.View;

public class CommentCancelListener implements View.OnClickListener {
    public final WriteCommentDialog dialog;

    public CommentCancelListener(WriteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.editText.setText("");
        dialog.dialog.dismiss();

    }
}
