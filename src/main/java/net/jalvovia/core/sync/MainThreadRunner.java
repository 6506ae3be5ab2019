/*
 * Runs a task on the Android main thread and returns its result to the calling thread, waiting for
 * the task when it has to be posted.
 */
package net.jalvovia.core.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class MainThreadRunner<T> {

    public interface Task<P>{
        P call(Object... objects);
    }

    /**
     * On the main thread the task runs at once. Otherwise it is posted to MainHandler and the
     * caller waits at most 30 seconds; after a timeout or an interrupt it returns whatever has
     * been set so far, possibly null, while the task may still run later.
     */
    public T runOnMainThread(final Task<T> task,final Object... args) {
        Handler handler = MainHandler.handler;
        boolean isOnUIThread = (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId());
        if (isOnUIThread) { // 主线程操作
            return task.call(args);
        }
        final AtomicReference<T> reference = new AtomicReference<T>();

        final CountDownLatch latch = new CountDownLatch(1);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                reference.set(task.call(args));
                // countDown comes after the call, so if the task throws, the latch is never
                // released and the caller waits the full 30 seconds.
                latch.countDown();
            }
        };
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        }else {
            MainHandler.handler.post(runnable);
        }
        try {
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return reference.get();
    }

}
