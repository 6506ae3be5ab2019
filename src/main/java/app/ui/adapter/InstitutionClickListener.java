/*
 * Opens the detail screen for the institution captured when its row was bound, passing that bean's
 * org code and the adapter's context.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.app.bean.InstitutionListBean;

public final class InstitutionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        InstitutionAdapter adapter = this.adapter;
        InstitutionListBean institution = this.institution;
        // The code comes from the bean given at construction, not from the row's current position.
        InstitutionalDetailActivity.launchDetail(adapter.context,
                institution.getOrgCode());
    }

    public InstitutionClickListener(InstitutionAdapter adapter1, InstitutionListBean institution1) {
        this.adapter = adapter1;
        this.institution = institution1;
    }

    public final InstitutionAdapter adapter;

    public final InstitutionListBean institution;
}
