/*
 * Acts as the system notice adapter's listener and keeps only the view it was built for.
 */
package app.message.sysinfo;

import app.ui.adapter.SystemInfoAdapter;

public final class SystemInfoAdapterCallback implements SystemInfoAdapter.Listener {
    public final SystemInfoView view;

    public SystemInfoAdapterCallback(SystemInfoView view) {
        this.view = view;
    }
}
