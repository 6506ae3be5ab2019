/*
 * Keeps the detail page's tab row in step with its banner. When a page is selected, the tab and
 * icon views at the same index are passed to the activity's selectTab.
 */
package app.activity.events;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.jd.jt2.app.activities.InterestsDetailActivity;

public class InterestsPageListener implements OnPageChangeListener {
    public final InterestsDetailActivity activity;

    public InterestsPageListener(InterestsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position must be a valid index into both tabViews and iconViews. The scroll callbacks
        // below do nothing.
        activity.selectTab(activity.tabViews.get(position), activity.iconViews.get(position));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
