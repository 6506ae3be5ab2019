package app.votesquare;

import android.util.Log;

import com.jd.jt2.app.vu.taurus.votesquare.VoteSquareModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a failed vote square request under the model's tag and lets the layout ask for the page
 * again.
 */
public final class VoteSquareErrorConsumer implements Consumer {
    public final VoteSquareModel model;

    public VoteSquareErrorConsumer(VoteSquareModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Log.e(model.tag, String.valueOf(((Throwable) obj).getMessage()));
        if (model.presenter.view instanceof VoteSquareLayout) {
            ((VoteSquareLayout) model.presenter.view).loading = false;
        }
    }
}
