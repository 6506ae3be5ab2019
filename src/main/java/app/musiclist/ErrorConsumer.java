package app.musiclist;

import android.util.Log;

import com.jd.jt2.app.vu.musiclist.MusicListModel;

public final class ErrorConsumer implements m.a.u.f.c_2 {
    public final MusicListModel model;

    public ErrorConsumer(MusicListModel musicListModel) {
        this.model = musicListModel;
    }

    @Override
    public final void accept(Object obj) {
        // Failures are only logged under the model's tag. List, paging and refresh state stay
        // untouched.
        Throwable throwable = (Throwable) obj;
        Log.e(this.model.tag, throwable.getMessage(), throwable);
    }
}
