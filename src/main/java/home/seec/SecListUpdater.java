/*
 * Runnable posted by showSecList so that updateSecList, which changes the adapter and refresh
 * layout, runs on the UI thread.
 */
package home.seec;

import java.util.List;

public final class SecListUpdater implements Runnable {
    public final HomeSecFragment fragment;
    public final List secList;

    @Override
    public final void run() {
        fragment.updateSecList(secList);
    }

    public SecListUpdater(HomeSecFragment fragment, List secList) {
        this.fragment = fragment;
        this.secList = secList;
    }
}
