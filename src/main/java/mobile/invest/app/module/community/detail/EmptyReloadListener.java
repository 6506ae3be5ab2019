package mobile.invest.app.module.community.detail;

import android.view.View;

import com.jd.jr.stock.community.detail.ContentDetailActivity;

/**
 * The page's empty view: loads the content and its comments again.
 */
public class EmptyReloadListener implements View.OnClickListener {
    public final ContentDetailActivity activity;

    public EmptyReloadListener(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContentDetailActivity.refreshDetail(activity);
    }
}
