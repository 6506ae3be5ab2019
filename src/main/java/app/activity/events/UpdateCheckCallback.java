/*
 * Compares the server's update info with the installed version code: a higher versionNo shows the
 * update dialog, forced or not per the bean, wired to an UpdateDownloadAction; otherwise the
 * lucky-draw load runs instead.
 */
package app.activity.events;

import app.dialog2.DialogUtils;
import app.prefs.StockUtils2;
import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.UpdateBean;

public final class UpdateCheckCallback implements ResultCallback {
    public final MainActivity activity;

    public UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int ignored1, int ignored2, Object obj) {
        final UpdateBean bean = (UpdateBean) obj;
        final int localVersionCode = StockUtils2.getVersionCode(activity.topActivity);
        // Example: server 12 against local 11 shows the dialog; 11 against 11 goes to
        // loadLuckyDraw, so the two branches never both run in one call.
        if (bean.versionNo > localVersionCode) {
            final BaseActivity currentActivity = activity.topActivity;
            UpdateDownloadAction action = new UpdateDownloadAction(activity, bean);
            DialogUtils.showUpdateDialog(currentActivity, bean.isForceUpdate, bean.updateDesc, action);
        } else {
            activity.loadLuckyDraw();
        }
    }
}
