/*
 * Shows the stock detail page's ad banner once the banner request succeeds. The response is cast
 * to a list, the banner ViewStub in the fragment's root view is made visible so its layout
 * inflates, and the pager inside is sized, bound to an AdBannerAdapter and linked to a point
 * indicator. The callback reads host and rootView from the fragment it was built with, so both
 * must be set before the response arrives.
 */
package app.stock.detail.page;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import app.market.adapter.AdBannerAdapter;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.frame.widget.CustomPointIndicator;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.market.R;

import androidx.fragment.app.FragmentActivity;

import jhttp.callback.HttpCallback;

import java.util.List;

public class BannerDataCallback implements HttpCallback {

    public final StockDetailFragment fragment;

    public BannerDataCallback(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // A response that is not a List throws ClassCastException here; a null or empty list
        // leaves the banner hidden.
        List bannerList = (List) data;
        FragmentActivity host = fragment.host;
        View rootView = fragment.rootView;
        if (bannerList != null && bannerList.size() > 0) {
            ViewStub bannerStub = (ViewStub) rootView.findViewById(R.id.detail_banner_layout);
            // If the stub id is not found in the root view, nothing is shown.
            if (bannerStub != null) {
                bannerStub.setVisibility(View.VISIBLE);
                CustomPointIndicator indicator = (CustomPointIndicator) rootView.findViewById(R.id.indicator_ad_banner);
                CustomViewPager pager = (CustomViewPager) rootView.findViewById(R.id.pager_ad_banner);
                int margin = ConvertUtils.dpToPx(host, 16);
                ConvertUtils.dpToPx(host, 10);
                // banner height keeps a 686:128 ratio to the screen width minus both side margins
                int height = (DeviceInfo2.getInstance(host).getScreenWidth() - margin * 2) * 128 / 686;
                // With a margin of 48 px on a 1080 px screen, the height is (1080 - 96) * 128 /
                // 686 = 183 px after integer division.
                pager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                pager.setCanScroll(true);
                pager.setAdapter(new AdBannerAdapter(host, bannerList));
                indicator.setViewPager(pager);
                pager.setCurrentItem(0);
                // A single banner gets no indicator, since there is nothing to page between.
                if (bannerList.size() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(String exceptionCode, String errorDesc) {
        // A failure is only logged, so the banner simply stays hidden.
        LogUtils.d(errorDesc);
    }

    @Override
    public void onComplete() {
    }
}
