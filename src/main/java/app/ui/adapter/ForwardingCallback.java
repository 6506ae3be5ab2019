/*
 * EditAppsAdapter.EditClickListener that only holds the ManagerEditAdapter it was made for.
 */
package app.ui.adapter;

public class ForwardingCallback implements EditAppsAdapter.EditClickListener {
    public final ManagerEditAdapter owner;

    public ForwardingCallback(ManagerEditAdapter adapter) {
        owner = adapter;
    }
}
