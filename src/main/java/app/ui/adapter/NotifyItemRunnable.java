/*
 * Runs later on the image view's thread and asks the target's adapter to rebind the row at the
 * target's position.
 */
package app.ui.adapter;

public class NotifyItemRunnable implements Runnable{
    public final CoverImageTarget target;

    public NotifyItemRunnable(CoverImageTarget coverImageTarget) {
        target = coverImageTarget;
    }

    @Override
    public void run() {
        CoverImageTarget target = this.target;
        target.owner.notifyItemChanged(target.position);
    }
}
