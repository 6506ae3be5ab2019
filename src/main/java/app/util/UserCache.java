package app.util;

/**
 * The id of the logged-in user as the log records carry it.
 */
public final class UserCache {
    public static String userId;
}
