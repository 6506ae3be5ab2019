/*
 * Opens the report screen for one pager item on tap, passing the item's infoId and a fixed
 * infoType.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.report.ReportActivity;
import com.jd.jt2.app.bean.PagerSnapBean;

public final class ReportClickListener implements View.OnClickListener {
    public final PagerSnapBean bean;

    public ReportClickListener(PagerSnapBean pagerSnapBean) {
        this.bean = pagerSnapBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PagerSnapBean pagerSnapBean = this.bean;
        // Uses the application context, which starts an activity only in a new task.
        Context context = AppApplication.getAppContext();
        String infoId = pagerSnapBean.getInfoId();

        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("infoId", infoId);
        // The infoType is constant, so every report from this listener goes out as type "2"
        // whatever the item.
        intent.putExtra("infoType", "2");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
