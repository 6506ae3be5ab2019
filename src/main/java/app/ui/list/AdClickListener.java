/*
 * On a tap on a news advertisement, logs the ad id with info type "2" and opens the ad's link in
 * the in-app web container, titled with the ad's title and using the adapter's context.
 */
package app.ui.list;

import android.view.View;

import app.util.ErrorLogger;

import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.bean.NewsAdBean;

public final class AdClickListener implements View.OnClickListener {
    public final NewsAdAdapter activity;
    public final NewsAdBean adBean;

    public AdClickListener(final NewsAdAdapter activity, final NewsAdBean adBean) {
        this.activity = activity;
        this.adBean = adBean;
    }

    @Override
    public final void onClick(final View v) {
        final NewsAdAdapter activity = this.activity;
        final NewsAdBean adBean = this.adBean;
        ErrorLogger.reportInfoType(adBean.advertisingId, "2");
        WebContainer.start(activity.context, adBean.linkUrl, adBean.title);
    }
}
