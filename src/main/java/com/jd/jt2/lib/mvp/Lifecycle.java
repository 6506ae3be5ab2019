package com.jd.jt2.lib.mvp;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 生命周期
 */

public abstract class Lifecycle implements LifecycleObserver {

    /**
     * 创建
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    public abstract void onCreate();

    /**
     * 开始
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public abstract void onStart();

    /**
     * 恢复
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public abstract void onResume();

    /**
     * 暂停
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public abstract void onPause();

    /**
     * 停止
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    public abstract void onStop();

    /**
     * 销毁
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public abstract void onDestroy();

}
