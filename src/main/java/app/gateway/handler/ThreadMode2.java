/*
 * Decides whether CallbackHandler queues to the main looper or runs on the sender's thread.
 */
package app.gateway.handler;

public enum ThreadMode2 {

    // 回调在主线程
    MAIN_THREAD,
    // 回调在子线程
    WORK_THREAD;
}
