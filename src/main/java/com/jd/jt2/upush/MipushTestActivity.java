/*
 * Opens the app from a push notification click. The notification body is parsed as JSON and its
 * extra object is turned into a target intent; if the body, the extra object or that intent is
 * missing, the splash screen starts instead. When an activity is already on top, the target starts
 * directly; otherwise the target's declared parent activities are placed in front of it, so Back
 * leads through them.
 */
package com.jd.jt2.upush;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.compat.ColorResources;
import androidx.core.app.NavUtils;
import app.util.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.JT2SplashActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.ArrayList;

public class MipushTestActivity extends UmengNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String str = intent.getStringExtra("body");
        System.out.println("------body--------" +str);
        JSONObject jb = JSON.parseObject(str);
        // Parsing gave no object, so there is nothing to route; fall back to the splash screen and
        // close this activity.
        if (null == jb) {
            startActivity(new Intent(MipushTestActivity.this, JT2SplashActivity.class));
            finish();
            return;
        }
        JSON extra = jb.getJSONObject("extra");
        if (null == extra) {
            startActivity(new Intent(MipushTestActivity.this, JT2SplashActivity.class));
            finish();
            return;
        }
        // A null result means the extra data named no destination; this branch starts the splash
        // screen but does not call finish().
        Intent newIntent = CommonUtils.handlePushMessage(MipushTestActivity.this, extra.toJSONString());
        if (null == newIntent) {
            newIntent = new Intent(MipushTestActivity.this, JT2SplashActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
            return;
        }
        // setFlags replaces rather than adds, so any flags the helper put on the intent give way
        // to NEW_TASK alone.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (null != AppApplication.getTopActivity()) {
            startActivity(newIntent);
        } else {
            // Build the parent activity back stack before the target intent
            ArrayList<Intent> intentList = new ArrayList<>();
            ComponentName component = newIntent.getComponent();
            // insertIndex is 0 and never changes, so each parent goes in front of the one before;
            // for target C whose parent is B, whose parent is A, the list becomes [B], then [A,
            // B], then [A, B, C].
            int insertIndex = intentList.size();
            try {
                for (Intent parentIntent = NavUtils.getParentActivityIntent(this, component); parentIntent != null; parentIntent = NavUtils.getParentActivityIntent(this, parentIntent.getComponent())) {
                    intentList.add(insertIndex, parentIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
            intentList.add(newIntent);
            if (intentList.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
            }
            Intent[] intents = intentList.toArray(new Intent[intentList.size()]);
            // The first intent is copied before its flags are added; together the flags clear any
            // existing task and put the new stack above the home screen.
            intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            Object lock = ColorResources.lock;
            startActivities(intents, null);
        }
    }
}
