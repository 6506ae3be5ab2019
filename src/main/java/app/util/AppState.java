package app.util;

/**
 * Whether the app is in front (1) or in the background (0), as the stock pages read it.
 */
public final class AppState {
    public static int state;
}
