/*
 * Singleton wrapping one WindowManager.LayoutParams shared by every caller, created through the
 * Holder class.
 */
package app.window.layout;

import android.view.WindowManager;

/**
 * ================================================
 * description：布局
 * <p>
 * ================================================
 */
public class WindowLayout {
    public WindowManager.LayoutParams params;

    /**
     * Holder is initialized on the first access to INSTANCE, so the instance is created then and
     * only once.
     */
    public static class Holder {
        public static final WindowLayout INSTANCE = new WindowLayout();
    }

    private WindowLayout() {
        this.params = new WindowManager.LayoutParams();
    }

}
