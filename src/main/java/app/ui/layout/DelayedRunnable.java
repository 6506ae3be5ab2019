/*
 * Runs its delegate and, when the delegate returns normally, clears it so later calls do nothing.
 * Any Throwable from the delegate is caught, and all except NoClassDefFoundError print a stack
 * trace.
 */
package app.ui.layout;

public class DelayedRunnable implements Runnable {

    public Runnable mDelegate;
    public long      mDelay;

    public DelayedRunnable(Runnable mDelegate, long delay) {
        this.mDelegate = mDelegate;
        this.mDelay = delay;
    }

    @Override
    public void run() {
        try {
            if (mDelegate != null) {
                mDelegate.run();
                // Not reached if the delegate throws, so a delegate that failed runs again on the
                // next call.
                mDelegate = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
