package app.core.lock;

/**
 * Lock token: the one-time startup work synchronizes on this class.
 */
public final class SyncLock {
    private SyncLock() {
    }
}
