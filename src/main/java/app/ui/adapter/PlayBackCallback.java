/*
 * Receives the replay id loaded for an ended live item: extras is cast to String, a non-empty id
 * opens playback with video type "4", and otherwise the live_play_back_empty toast is shown.
 */
package app.ui.adapter;

import app.stock.optional.ResultCallback;
import app.util2.AppUtils;

import cn.com.cs.app.R;

public final class PlayBackCallback implements ResultCallback {

    public final MyFollowAdapter adapter;

    public PlayBackCallback(MyFollowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onValueChanged(int index, int count, Object extras) {
        MyFollowAdapter adapter = this.adapter;
        String replyInfoId = (String) extras;

        if (AppUtils.isNotEmptyStr(replyInfoId))
            AppUtils.jumpByVideoType(adapter.context, replyInfoId, "4");
        else
            AppUtils.showToast(adapter.context, adapter.context.getString(R.string.live_play_back_empty));
    }
}
