/*
 * Forwards an activity result to the Tencent SDK. The request code, result code and intent
 * captured at construction are replayed when accept receives the share handler, which is wrapped
 * in an EmptyQqListener.
 */
package app.activity.events;

import android.content.Intent;

import app.share.EmptyQqListener;
import app.share.QqShareHandler;

import com.tencent.tauth.Tencent;

import java.util.function.Consumer;

public final class ActivityResultConsumer implements Consumer {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultConsumer(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void accept(Object o) {
        // The accepted object must be a QqShareHandler, otherwise the cast throws
        // ClassCastException.
        Tencent.onActivityResultData(requestCode, resultCode, data,
                new EmptyQqListener((QqShareHandler) o));
    }
}
