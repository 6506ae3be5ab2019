/*
 * Logs each Throwable it receives through Log.e under the model's tag, passing both its message
 * and the throwable itself so the stack trace is kept.
 */
package app.musiclist;

import android.util.Log;

import com.jd.jt2.app.vu.musiclist.MusicListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final MusicListModel model;

    public ErrorConsumer(MusicListModel musicListModel) {
        this.model = musicListModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Log.e(this.model.tag, throwable.getMessage(), throwable);
    }
}
