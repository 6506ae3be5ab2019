package app.main.core.common.receiver;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jd.jt2.AppApplication;

import app.activity.events.BaseActivity;
import app.util.KeyValueStore;

/**
 * When the update download finishes, keeps its id under "update_app" and asks the screen in front
 * to install it (message 124 of BaseActivity; onResume asks again while the id is kept).
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id == -1L) return;
        KeyValueStore.cache.encode("update_app", id);
        Activity top = AppApplication.getTopActivity();
        if (top instanceof BaseActivity) {
            ((BaseActivity) top).handler.sendEmptyMessage(124);
        }
    }
}
