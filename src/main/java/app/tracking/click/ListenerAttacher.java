/*
 * Runnable that registers a ViewBinder layout-change listener on a view; ViewBinder posts it to
 * the main looper.
 */
package app.tracking.click;

import android.view.View;

/**
 * 给 DecorView 添加全局的 layout listener
 */
public class ListenerAttacher implements Runnable{
    public final View view;
    public final ViewBinder.LayoutChangeListener listener;

    public ListenerAttacher(ViewBinder host, View view, ViewBinder.LayoutChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        view.addOnLayoutChangeListener(listener);
    }
}
