package app.util;

/**
 * Log tag of the watch-time statistics.
 */
public final class StatsReporter {
    public static final String TAG = "StatsReporter";
}
