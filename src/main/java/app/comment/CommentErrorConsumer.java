package app.comment;

import android.util.Log;

import com.jd.jt2.app.vu.comment.CommentModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a failed comment request under the model's tag.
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
    }
}
