package mobile.invest.app.module.community.detail;

import android.view.View;

import com.jd.jr.stock.community.detail.ContentDetailActivity;

/**
 * The title bar's report button: reports the content itself (no comment id).
 */
public class TitleReportClickListener implements View.OnClickListener {
    public final ContentDetailActivity activity;

    public TitleReportClickListener(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContentDetailActivity.showMoreMenu(activity, "");
    }
}
