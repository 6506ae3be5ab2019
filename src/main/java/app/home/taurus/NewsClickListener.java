/*
 * Opens the latest-news screen from the fragment's activity when tapped, and passes a
 * rotationIdList extra whose value is null.
 */
package app.home.taurus;

import android.content.Intent;
import android.view.View;

import com.jd.jt2.app.activities.LatestNewsActivity;

public final class NewsClickListener implements View.OnClickListener {
    public final DalmeVikFragment fragment;

    @Override
    public final void onClick(View v) {
        DalmeVikFragment fragment = this.fragment;
        String tag = LatestNewsActivity.TAG;
        Intent intent = new Intent(fragment.activity, LatestNewsActivity.class);
        intent.putStringArrayListExtra("rotationIdList", null);
        // The activity is read at tap time, so the fragment must be attached with its activity
        // set.
        fragment.activity.startActivity(intent);
    }

    public NewsClickListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
