/*
 * Runs background tasks on one shared, lazily built thread pool. getInstance creates the singleton
 * and the static pool together under the lock. execute hands each task to that pool, or to a fresh
 * unpooled thread when the pool is missing or shut down. Worker threads come from
 * NamedThreadFactory, which numbers them and resets their daemon status and priority.
 */
package app.dns.resolve;

import app.net.StringHelper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncExecutor
{

    public static ThreadPoolExecutor pool;
    public static AsyncExecutor instance;
    public static final Object lock = new Object();

    public static AsyncExecutor getInstance()
    {
        if(instance == null)
        {
            synchronized (lock)
            {
                if(instance == null)
                {
                    instance = new AsyncExecutor();
                    // Core 4, maximum 25, 1 s keep-alive. The SynchronousQueue holds no tasks, so
                    // each task needs an idle or newly started thread. Once 25 threads are busy,
                    // DiscardPolicy drops the task silently.
                    pool = new ThreadPoolExecutor(4, 25, 1L, TimeUnit.SECONDS,new SynchronousQueue<Runnable>(), new NamedThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
                    // Lets even the four core threads end after 1 s idle, so an unused pool keeps
                    // no threads.
                    pool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return instance;
    }


    public void execute(Runnable runnable)
    {
        if(pool != null && !pool.isShutdown()){
            pool.execute(runnable);
        }else {
            new Thread(runnable).start();
        }
    }

    public static class NamedThreadFactory implements ThreadFactory
    {
        public static final AtomicInteger poolSeq = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadSeq = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = StringHelper.startBuilder("pool-").
                    append(poolSeq.getAndIncrement()).append("-thread-").toString();
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadSeq.getAndIncrement(),
                    0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
