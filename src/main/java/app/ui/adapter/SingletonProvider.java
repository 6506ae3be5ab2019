package app.ui.adapter;

public final class SingletonProvider implements r.c.a.b {
    /**
     * The class has no fields, so this single shared instance serves every caller.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
