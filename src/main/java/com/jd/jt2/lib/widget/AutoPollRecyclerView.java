/*
 * RecyclerView that builds a polling task holding the view through a weak reference, and derives
 * an item height and scroll step when constructed.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.jd.jt2.AppApplication;

import java.lang.ref.WeakReference;

/**
 * 自动轮询的recyclerview.
 */
public class AutoPollRecyclerView extends RecyclerView {

    public static final String TAG = AutoPollRecyclerView.class.getSimpleName();
    public PollRunnable pollTask;
    /**
     * These fields are static, so each new instance overwrites them for all instances.
     */
    public static int itemHeight;
    public static int pollOffset = 0;
    public static int scrollStep;

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollRunnable(this);
        itemHeight = CommonUtils.dp2px(AppApplication.appContext, 68.0F);
        // Integer division: an itemHeight of 204 gives a step of 20.
        scrollStep = itemHeight / 10;
    }

    public static class PollRunnable implements Runnable {
        /**
         * The weak reference keeps a queued task from holding a detached view alive; run does
         * nothing once the reference is cleared.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null) {
                String tag = TAG;
            }
        }
    }
}
