package app.ui.adapter;

/**
 * Grid item callback that keeps the edit adapter it was created for.
 */
public class ForwardingCallback implements ManagerGridAdapter.ItemCallback {
    public final ManagerEditAdapter owner;

    public ForwardingCallback(ManagerEditAdapter adapter) {
        owner = adapter;
    }
}
