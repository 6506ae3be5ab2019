package app.provider;

/**
 * Set on SearchStatTracker when the host provides block search; its presence enables the jump.
 */
public interface BlockSearchProvider {
}
