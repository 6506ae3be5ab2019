package app.activity.events;

import android.view.View;

import app.home.banner.InterestBannerViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.InterestsDetailActivity;

/**
 * Supplies the item_adapter_interests_detail layout and wraps each banner view in
 * InterestBannerViewHolder with the application context.
 */
public class InterestsDetailViewFactory implements c.c.a.c.a {
    public final InterestsDetailActivity activity;

    public InterestsDetailViewFactory(InterestsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.c.a.c.b b(View view) {
        return new InterestBannerViewHolder(view, activity.getApplicationContext());
    }

    @Override
    public int a() {
        return R.layout.item_adapter_interests_detail;
    }
}
