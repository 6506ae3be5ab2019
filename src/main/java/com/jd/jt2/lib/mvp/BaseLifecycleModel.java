/*
 * Gives models a concrete version of each lifecycle callback from the abstract Lifecycle base;
 * each one only logs its event name under the ModelLifecycle tag, so subclasses override just what
 * they need.
 */
package com.jd.jt2.lib.mvp;

import android.util.Log;

public class BaseLifecycleModel extends Lifecycle {

    @Override
    public void onCreate() {
        Log.i("ModelLifecycle", "onCreate");
    }

    @Override
    public void onStart() {
        Log.i("ModelLifecycle", "onStart");
    }

    @Override
    public void onResume() {
        Log.i("ModelLifecycle", "onResume");
    }

    @Override
    public void onPause() {
        Log.i("ModelLifecycle", "onPause");
    }

    @Override
    public void onStop() {
        Log.i("ModelLifecycle", "onStop");
    }

    @Override
    public void onDestroy() {
        Log.i("ModelLifecycle", "onDestroy");
    }
}
