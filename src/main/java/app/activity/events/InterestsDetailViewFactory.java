/*
 * Builds the pages of a ConvenientBanner on the interests detail screen: getLayoutId supplies the
 * page layout the banner inflates, and createHolder wraps each inflated view in an
 * InterestBannerViewHolder given the application context.
 */
package app.activity.events;

import android.view.View;

import app.home.banner.InterestBannerViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.jd.jt2.app.activities.InterestsDetailActivity;

public class InterestsDetailViewFactory implements CBViewHolderCreator {
    public final InterestsDetailActivity activity;

    public InterestsDetailViewFactory(InterestsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder createHolder(View view) {
        return new InterestBannerViewHolder(view, activity.getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_interests_detail;
    }
}
