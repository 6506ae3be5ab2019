/*
 * Marker implementation that only holds the ManagerView it is given; ManagerView sets it as the
 * edit adapter's presenter.
 */
package app.manage;

import app.musiclist.marker.Marker;

public class ManagerViewListener implements Marker {

    public final ManagerView view;

    public ManagerViewListener(ManagerView managerView) {
        view = managerView;
    }
}
