/*
 * Shared Action whose run has no effect, passed by PlayListErrorHandler to
 * ApiClient.handleRequestError.
 */
package app.music.service;

import app.common.task.Action;

/**
 * 空任务实现类
 */
public final class EmptyTask implements Action {

    public static final EmptyTask INSTANCE = new EmptyTask();

    @Override
    public void run() {
        String tag = MusicPlayService.TAG;
    }
}
