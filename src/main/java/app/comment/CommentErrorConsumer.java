package app.comment;

import android.util.Log;

import com.jd.jt2.app.vu.comment.CommentModel;

/**
 * Logs a failed comment request under the model's tag.
 */
public final class CommentErrorConsumer implements m.a.u.f.c_2 {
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
