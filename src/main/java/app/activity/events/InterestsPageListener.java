package app.activity.events;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.InterestsDetailActivity;

public class InterestsPageListener implements c.c.a.d.c_2 {
    public final InterestsDetailActivity activity;

    public InterestsPageListener(InterestsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(activity.tabViews.get(position), activity.iconViews.get(position));
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {

    }
}
