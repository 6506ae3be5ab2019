package app.security;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared pool of the secure-channel sends, built once by SecureChannel.
 */
public class ExecutorHolder {
    public static final Object lock = new Object();
    public static volatile ExecutorHolder instance;
    public static ThreadPoolExecutor executor;

    /** Names the pool's threads. */
    public static class WorkerThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "secure-channel-" + count.incrementAndGet());
        }
    }
}
