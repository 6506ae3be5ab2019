/*
 * Lazily created singleton that holds three fixed-size executors and one OkHttp connection pool,
 * so every caller of getInstance shares the same threads and connections.
 */
package app.util2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

/**
 * The shared background pools: general work, short jobs, Retrofit callbacks and the OkHttp
 * connection pool of the stock requests.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;

    public final ThreadPoolExecutor executor = newPool(4);
    public final ThreadPoolExecutor normalExecutor = newPool(2);
    public final ThreadPoolExecutor retrofitExecutor = newPool(4);
    public final ConnectionPool connectionPool = new ConnectionPool(5, 5, TimeUnit.MINUTES);

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the second
     * null check inside the lock stops two racing callers from each creating one.
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) instance = new ThreadPoolManager();
            }
        }
        return instance;
    }

    private static ThreadPoolExecutor newPool(int size) {
        // Core and max size are equal and the queue is unbounded, so at most size threads run:
        // with size 4 and ten tasks, four run and six wait. Idle threads end after 30 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
