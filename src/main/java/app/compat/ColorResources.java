package app.compat;

/**
 * Lock shared by the compat helpers that look up themed resources.
 */
public final class ColorResources {
    public static final Object lock = new Object();
}
