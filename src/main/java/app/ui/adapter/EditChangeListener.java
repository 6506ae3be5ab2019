/*
 * Lets a MyAppsEditAdapter edit callback reach the ManagerEditAdapter that installs it.
 */
package app.ui.adapter;

public class EditChangeListener implements MyAppsEditAdapter.OnItemEditListener {
    public final ManagerEditAdapter owner;

    public EditChangeListener(ManagerEditAdapter owner) {
        this.owner = owner;
    }
}
