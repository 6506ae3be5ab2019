package app.votesquare;

import android.util.Log;

import com.jd.jt2.app.vu.taurus.votesquare.VoteSquareModel;

import m.a.u.f.c_2;

/**
 * Logs a failed vote square request under the model's tag.
 */
public final class VoteSquareErrorConsumer implements c_2 {
    public final VoteSquareModel model;

    public VoteSquareErrorConsumer(VoteSquareModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Log.e(model.tag, String.valueOf(((Throwable) obj).getMessage()));
    }
}
