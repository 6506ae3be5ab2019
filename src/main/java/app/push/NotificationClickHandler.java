/*
 * Handles push-notification custom actions by turning the message extras into an activity intent
 * and starting it. The extras map is serialized to JSON and passed to
 * CommonUtils.handlePushMessage. If no intent comes back, the splash screen opens instead. When
 * the app has a top activity, the intent starts alone. Otherwise its parent chain from manifest
 * metadata is rebuilt as a back stack first.
 */
package app.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.JT2SplashActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Map;

public final class NotificationClickHandler extends UmengNotificationClickHandler {
    /**
     * The constructor's context is used only to build the splash intent. The starts themselves use
     * the context passed into the callback.
     */
    public final Context context;

    public NotificationClickHandler(Context ctx) {
        context = ctx;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage paramUMessage) {
        Log.e("UPushUtil", "UMPush msg extra :: " + paramUMessage.extra);
        Intent intent = null;
        final Map<String, String> extras = paramUMessage.extra;
        if (extras != null) {
            intent = CommonUtils.handlePushMessage(context, JSON.toJSONString(extras));
        }
        // When CommonUtils.launchedDirectly is set, nothing starts, not even the splash screen.
        if (CommonUtils.launchedDirectly) {
            return;
        } else if (intent == null) {
            Intent intent1 = new Intent(this.context, JT2SplashActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            return;
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AppApplication.getTopActivity() != null) {
                context.startActivity(intent);
            } else {
                // 应用未在前台时, 按父 Activity 补全返回栈后再启动
                ArrayList<Intent> intents = new ArrayList<>();
                ComponentName component = intent.getComponent();
                int insertIndex = intents.size();
                try {
                    for (Intent parent = androidx.core.app.NavUtils.getParentActivityIntent(context, component); parent != null; parent = androidx.core.app.NavUtils.getParentActivityIntent(context,
                            parent.getComponent())) {
                        intents.add(insertIndex, parent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    // A parent component that can't be resolved surfaces as an
                    // IllegalArgumentException rather than a silent failure.
                    throw new IllegalArgumentException(e);
                }
                intents.add(intent);
                if (intents.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                }
                Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                // Only the root intent gets the extra launch flags. It is copied first, so the
                // intent stored in the list is left unchanged.
                intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
                context.startActivities(intentArray, null);
            }
        }
    }
}
