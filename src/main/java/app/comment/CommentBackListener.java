/*
 * Click handler that closes the comment screen by finishing the activity held by the given
 * CommentView.
 */
package app.comment;

import android.view.View;

/**
 * Finishes the activity when back is clicked.
 *
 */
public final class CommentBackListener implements View.OnClickListener {
    public final CommentView view;

    public CommentBackListener(CommentView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.activity.finish();
    }
}
