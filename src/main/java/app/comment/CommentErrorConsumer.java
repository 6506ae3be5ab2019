package app.comment;

import android.util.Log;

import com.jd.jt2.app.vu.comment.CommentModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a failed comment request under the model's tag and, on the view's thread, steps a later page
 * back, so the next load-more asks for the failed page again.
 */
public final class CommentErrorConsumer implements Consumer {
    public final CommentModel model;

    public CommentErrorConsumer(CommentModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        Log.e(model.tag, error.getMessage(), error);
        CommentView view = (CommentView) model.presenter.view;
        if (view != null) {
            view.handler.post(() -> {
                if (view.pageIndex > 1) {
                    view.pageIndex--;
                }
            });
        }
    }
}
