/*
 * Clears ApiClient.refreshing when the timer fires; the NetworkClient passed to the constructor is
 * not stored.
 */
package app.util;

import java.util.TimerTask;

/**
 * 刷新标志重置
 */
public class ResetRefreshFlagTask extends TimerTask {
    public ResetRefreshFlagTask(NetworkClient user) {
    }

    @Override
    public void run() {
        ApiClient.refreshing = false;
    }
}
