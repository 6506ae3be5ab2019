/*
 * Handles a click on a pager item by opening the institution detail screen for the bean's org code
 * and then closing the top activity. The detail screen is launched from the adapter's activity
 * only when the activity that AppApplication.getActivity(2) returns is not already an
 * InstitutionalDetailActivity; the finish runs in both cases.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.app.bean.PagerSnapBean;

import java.util.Objects;

public final class InstitutionalClickListener implements View.OnClickListener {
    public final PagerSnapAdapter adapter;
    public final PagerSnapBean bean;

    public InstitutionalClickListener(PagerSnapAdapter collectionDetailAdapter, PagerSnapBean pagerSnapBean) {
        this.adapter = collectionDetailAdapter;
        this.bean = pagerSnapBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PagerSnapAdapter collectionDetailAdapter = this.adapter;
        PagerSnapBean pagerSnapBean = this.bean;
        if (!(AppApplication.getActivity(2) instanceof InstitutionalDetailActivity)) {
            InstitutionalDetailActivity.launchDetail(collectionDetailAdapter.activity, pagerSnapBean.getOrgCode());
        }
        Activity topActivity = AppApplication.getTopActivity();
        // Throws a NullPointerException if no top activity is known, so finish is never called on
        // null.
        Objects.requireNonNull(topActivity);
        topActivity.finish();
    }
}
