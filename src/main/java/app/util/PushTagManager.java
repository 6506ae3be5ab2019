/*
 * Runs push-related work through shared static state. The handler reacts only to message code 990,
 * and it does so by calling sendRequest. sendRequest fetches ApiUrls.PUSH_TAG_URL on the io
 * scheduler, sends the result to a MapResponseConsumer built with DelayedRefreshCallback, and
 * sends errors to SilentErrorConsumer. flushPendingTags deletes every queued tag name from the
 * push service in one call, then empties the queue.
 */
package app.util;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.model.NetModel;
import com.umeng.message.PushAgent;

import app.config.ApiUrls;
import app.push.TagResultCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class PushTagManager {
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * that thread must have a looper.
     */
    public final static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 990) {
                sendRequest();
            }
        }
    };
    public static List<String> pendingTags = new ArrayList<>();

    public static void sendRequest() {
        DelayedRefreshCallback refreshAction = DelayedRefreshCallback.INSTANCE;
        String tag = RequestHelper.TAG;
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.PUSH_TAG_URL);
        // subscribeOn runs the request on the io scheduler and observeOn delivers the result on
        // the main thread, whichever order the two calls appear in.
        ApiClient.INSTANCE.request(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MapResponseConsumer(refreshAction), SilentErrorConsumer.instance, Functions.EMPTY_ACTION);

    }

    public static void flushPendingTags() {
        if (AppUtils.isEmptyList(pendingTags)) {
            return;
        }
        // The list is copied into an array for the varargs deleteTags call, and it is cleared as
        // soon as the call is issued, without waiting for TagResultCallback.
        String[] tagArr = new String[pendingTags.size()];
        tagArr = pendingTags.toArray(tagArr);
        PushAgent mPushAgent = PushAgent.getInstance(AppApplication.appContext);
        mPushAgent.getTagManager().deleteTags(TagResultCallback.INSTANCE, tagArr);
        pendingTags.clear();
    }
}
