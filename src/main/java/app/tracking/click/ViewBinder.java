/*
 * Wraps the existing click, long-click and adapter item listeners of a view tree in tracking
 * wrappers, and keeps them wrapped as the layout changes. bindClickListeners walks the tree
 * recursively and reads private listener fields by reflection. It replaces each original listener
 * with a tracker unless it already is one, so repeated passes don't nest wrappers.
 * addGlobalListener attaches one cached LayoutChangeListener per root on the main thread. Each
 * layout change then queues a RebindTask on the worker handler, which restores the root's activity
 * into the shared static field and runs the walk again.
 */
package app.tracking.click;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import analysis.core.WhiteListManager;

import analysis.common.log.Logger;
import app.analytics.tracking.AdapterItemTracker;
import app.analytics.tracking.ClickTracker;
import app.analytics.tracking.LongClickTracker;
import app.analytics.tracking.ReportTracker;
import app.visual.BurryViewManager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;

public class ViewBinder implements BindHost {

    /**
     * One field shared by all binders. DecorViewBinder overwrites it before each bind, a rebind sets
     * it back to its own root's activity, and trackView receives whatever it holds at that moment.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Passed unchanged to every recursive bind and to each new LayoutChangeListener; the walk
     * itself never calls it.
     */
    public BindCallback callback;
    /**
     * Main-looper handler used only to attach layout listeners, so they are attached on the main
     * thread whatever thread calls addGlobalListener.
     */
    public Handler uiHandler;
    /**
     * Listeners keyed by viewKey, so rebinding the same root reuses one listener instance along
     * with the activity reference it captured.
     */
    public HashMap<String, LayoutChangeListener> listenerCache;
    /**
     * Worker handler on which every listener from this binder queues its rebind; all of them share
     * its pending-message check.
     */
    public Handler handler;

    public ViewBinder(Handler worker, BindCallback callback) {
        this.handler = worker;
        this.callback = callback;
        uiHandler = new Handler(Looper.getMainLooper());
        listenerCache = new HashMap<String, LayoutChangeListener>();
    }

    /**
     * Bind the given {@code View} and its child views with click listeners.
     *
     * @param view the root of the view tree to bind
     */
    public static void bindClickListeners(final BindCallback callback, View view) {

        if (view == null) {
            return;
        }

        // Each TabLayout met overwrites ReportTracker.previousView, so after a full walk it holds
        // the last one in tree order.
        if (view instanceof TabLayout) {
            ReportTracker.previousView = new WeakReference<View>(view);
        }

        /** OnClickListener **/
        View.OnClickListener onClickListener = null;
        // Reads View.mListenerInfo and then its mOnClickListener by reflection. If a field lookup
        // fails or the info object is null, the listener stays null and the view gets no click
        // wrapper.
        try {
            Class<?> viewCls = Class.forName("android.view.View");
            Object obj = null;
            Field field_li = viewCls.getDeclaredField("mListenerInfo");
            if (field_li != null) {
                field_li.setAccessible(true);
                obj = field_li.get(view);
            }

            Class<?> clil = Class.forName("android.view.View$ListenerInfo");
            Field field = clil.getDeclaredField("mOnClickListener");
            if (field != null && obj != null) {
                field.setAccessible(true);
                onClickListener = (View.OnClickListener) field.get(obj);
            }

        } catch (NoSuchFieldException e) {
            Logger.instance.e(e, "No Such Field.");
        } catch (IllegalAccessException e) {
            Logger.instance.e(e, "Illegal Access.");
        } catch (ClassNotFoundException e) {
            Logger.instance.e(e, "Class Not Found.");
        }

        // Wrapping only non-trackers keeps the walk idempotent: a rebind finds the ClickTracker
        // installed earlier and does not wrap it again.
        if (onClickListener != null) {
            if (!(onClickListener instanceof ClickTracker)) {
                onClickListener = new ClickTracker(onClickListener, false);
            }
            // For classes WhiteListManager does not exclude, the wrapper is written straight into
            // the private field rather than through setOnClickListener; excluded classes go
            // through the public setter.
            if(WhiteListManager.getInstance().isNotExcluded(view.getClass().getName())){
                try {
                    Class<?> viewCls = Class.forName("android.view.View");
                    Field f2 = viewCls.getDeclaredField("mListenerInfo");
                    Object obj2 = null;
                    if (f2 != null) {
                        f2.setAccessible(true);
                        obj2 = f2.get(view);
                    }
                    Class<?> clil = Class.forName("android.view.View$ListenerInfo");
                    Field field1 = clil.getDeclaredField("mOnClickListener");
                    if(field1!=null && obj2!=null){
                        field1.setAccessible(true);
                        field1.set(obj2,onClickListener);
                    }
                }catch (Exception e){
                    Logger.instance.e("",e);
                }
            }else {
                view.setOnClickListener(onClickListener);//替换成tracker跟踪点击事件
            }
            // 埋点操作
            BurryViewManager.BurryViewManagerHolder.instance.trackView(activityRef,view);

        }
        // bind long click
        View.OnLongClickListener onLongClickListener = null;
        // Same reflective lookup, this time for mOnLongClickListener; here the wrapper is always
        // installed through the public setter.
        try {
            Class<?> viewCls = Class.forName("android.view.View");
            Object obj = null;
            Field field_li = viewCls.getDeclaredField("mListenerInfo");
            if (field_li != null) {
                field_li.setAccessible(true);
                obj = field_li.get(view);
            }

            Class<?> clil = Class.forName("android.view.View$ListenerInfo");
            Field field = clil.getDeclaredField("mOnLongClickListener");
            if (field != null && obj != null) {
                field.setAccessible(true);
                onLongClickListener = (View.OnLongClickListener) field.get(obj);
            }

        } catch (NoSuchFieldException e) {
            Logger.instance.e(e, "No Such Field.");
        } catch (IllegalAccessException e) {
            Logger.instance.e(e, "Illegal Access.");
        } catch (ClassNotFoundException e) {
            Logger.instance.e(e, "Class Not Found.");
        }
        if (onLongClickListener != null) {
            view.setOnLongClickListener(!(onLongClickListener instanceof LongClickTracker)
                    ? new LongClickTracker(onLongClickListener) : onLongClickListener);
        }

        /** OnItemClickListener and OnItemLongClickListener for AdapterView **/
        if (view instanceof AdapterView) {

            AdapterView adapterView = (AdapterView) view;

            /** OnItemClickListener **/
            AdapterView.OnItemClickListener onItemClickListener = adapterView.getOnItemClickListener();
            // Item clicks follow the click pattern. The reflective write uses getDeclaredField on
            // AdapterView itself to reach mOnItemClickListener.
            if (onItemClickListener != null) {
                if (!(onItemClickListener instanceof AdapterItemTracker)) {
                    // AdapterItemTracker gets the item-click listener as its first argument, the
                    // selected listener as its second and the long-click listener as its third;
                    // unused slots are null.
                    onItemClickListener = new AdapterItemTracker(onItemClickListener, null, null);
                }
                if(WhiteListManager.getInstance().isNotExcluded(view.getClass().getName())){
                    try {
                        Class<?> viewCls = Class.forName("android.widget.AdapterView");
                        Field f2 = viewCls.getDeclaredField("mOnItemClickListener");
                        if (f2 != null) {
                            f2.setAccessible(true);
                            f2.set(adapterView,onItemClickListener);
                        }
                    }catch (Exception e){
                        Logger.instance.e("",e);
                    }
                }else {
                    adapterView.setOnItemClickListener(onItemClickListener);//ListView\GridView等设置item的点击事件
                }
                // 埋点操作
                BurryViewManager.BurryViewManagerHolder.instance.trackView(activityRef,view);
            }

            /** OnItemLongClickListener **/
            AdapterView.OnItemLongClickListener onItemLongClickListener = adapterView.getOnItemLongClickListener();
            if (onItemLongClickListener != null) {
                adapterView.setOnItemLongClickListener(!(onItemLongClickListener instanceof AdapterItemTracker)
                        ? new AdapterItemTracker(null, null, onItemLongClickListener) : onItemLongClickListener);
            }

            /** OnItemSelectedListener **/
            AdapterView.OnItemSelectedListener onItemSelectedListener = adapterView.getOnItemSelectedListener();
            if (onItemSelectedListener != null) {
                adapterView.setOnItemSelectedListener(!(onItemSelectedListener instanceof AdapterItemTracker)
                        ? new AdapterItemTracker(null, onItemSelectedListener, null) : onItemSelectedListener);
            }

        }

        // Recurses depth-first into each child, so every descendant is visited once per walk and
        // the call depth follows the tree depth.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
                bindClickListeners(callback,viewGroup.getChildAt(i));
            }
        }

    }

    /**
     * binder is used only when a new listener is created; a cached listener keeps the callback,
     * handler and activity it was first built with.
     */
    public void addGlobalListener(View rootView, BindCallback binder) {
        String key = viewKey(rootView);
        LayoutChangeListener listener = null;
        if (listenerCache.containsKey(key)) {
            listener = listenerCache.get(key);
        } else {
            listener = new LayoutChangeListener(new WeakReference<View>(rootView), binder,
                    handler);
            listenerCache.put(key, listener);
        }
        Logger.instance.d("add global listener");
        // The listener is attached later on the main thread, after this method has returned.
        uiHandler.post(new ListenerAttacher(this, rootView, listener));
    }

    /**
     * Simple class name plus hashCode; for example, a DecorView whose hashCode is 123 gets the key
     * DecorView#123. Two roots share a cache entry only if both parts match.
     */
    public String viewKey(View rootView) {
        return rootView.getClass().getSimpleName() + "#" + rootView.hashCode();//ViewGroup的className#hashCode
    }

    /**
     * Per-root layout listener that defers rebinding to the worker handler. It holds the root
     * weakly, so the cached listener does not keep the view alive.
     */
    public static class LayoutChangeListener
            implements View.OnLayoutChangeListener {

        public final WeakReference<View> viewRef;
        public final BindCallback callback;
        public final RebindTask rebindTask;
        public final Handler handler;
        public final WeakReference<Activity> activityRef;

        public LayoutChangeListener(WeakReference<View> viewReference,
                                     BindCallback callback,
                                     Handler workerThreadHandler) {
            this.viewRef = viewReference;
            this.callback = callback;
            this.handler = workerThreadHandler;
            // One reusable task per listener; every message queued for this root runs the same
            // instance.
            rebindTask = new RebindTask();
            // Created while DecorViewBinder binds this root, so the shared field holds its activity.
            activityRef = ViewBinder.activityRef;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Coalesces bursts: while any message with what 1 waits on the worker handler, further
            // layout changes are dropped. For example, ten layout passes before the worker runs
            // yield a single rebind. The check is by what alone, so a pending rebind from another
            // root on the same handler also suppresses this one.
            try {
                // 绑定已经存在，则取消这次任务
                if (handler.hasMessages(1)) {
                    Logger.instance.d("already exist message");
                } else {

                    // Message.obtain with a Runnable sets it as the message callback, so the
                    // handler runs rebindTask. what is set only so the pending check above can see
                    // the message.
                    Message msg = Message.obtain(handler, rebindTask);
                    msg.what = 1;
                    msg.sendToTarget();
                }

            } catch (Throwable tr) {
                Logger.instance.e(tr, "onLayoutChange crash");
            }
        }

        /**
         * Runs on the worker handler's looper thread, and returns early once the root view has
         * been collected.
         */
        public final class RebindTask implements Runnable {
            @Override
            public void run() {
                try {
                    View rootView = viewRef.get();
                    if (rootView == null) {
                        Logger.instance.d("cache decor view is null");
                        return;
                    }
                    long time1 = System.currentTimeMillis();//ms
                    // Puts this root's activity back into the shared static field before the walk,
                    // because trackView reads that field and another bind may have overwritten it.
                    ViewBinder.activityRef = activityRef;
                    bindClickListeners(callback, rootView);
                    long time2 = System.currentTimeMillis();
                } catch (Throwable tr) {
                    Logger.instance.e(tr, "RebindWorker crash");
                }
            }
        }
    }
}
