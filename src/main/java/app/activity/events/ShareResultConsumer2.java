/*
 * Passes a share result intent to the Weibo SDK. accept receives the WeiboShareHandler and calls
 * its weiboHandler's doResultIntent with the stored intent and ShareActivity.
 */
package app.activity.events;

import android.content.Intent;

import app.share.WeiboShareHandler;

import com.jd.jt2.app.activities.ShareActivity;

import java.util.function.Consumer;

public final class ShareResultConsumer2 implements Consumer {
    public final ShareActivity activity;
    public final Intent intent;

    public ShareResultConsumer2(final ShareActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void accept(Object o) {
        ((WeiboShareHandler) o).weiboHandler.doResultIntent(intent, activity);
    }
}
