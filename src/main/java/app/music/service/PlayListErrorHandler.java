/*
 * RxJava error consumer for play list loading. It hands the throwable to the shared request error
 * handler with a no-op follow-up, then shows a failure toast.
 */
package app.music.service;

import app.util.ApiClient;
import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 播放列表加载错误处理器
 */
public final class PlayListErrorHandler implements Consumer {

    public final MusicPlayService service;

    public PlayListErrorHandler(final MusicPlayService argService) {
        this.service = argService;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // Runs the common error handling first; the toast below is shown afterwards.
        ApiClient.handleRequestError(MusicPlayService.TAG, throwable, EmptyTask.INSTANCE);
        CommonUtils.showToast(service, "播放列表加载失败");
    }
}
