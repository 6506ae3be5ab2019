/*
 * Builds the prize detail screen from the hosting activity's intent: it inflates the layout, wires
 * the banner and the three listener classes, then fills the views from a LuckyDrawCouponBean. That
 * bean comes directly from the "CouponBean" extra, or is copied from a CouponBean under
 * "CouponListBean", which also sets fromCouponList. The banner is first set up with one empty
 * placeholder page and is rebuilt from the comma-separated poster URLs once the coupon is known.
 * The listeners reach back into this view's public fields for the activity, context and exchange
 * code view, so those are assigned before any listener is attached.
 */
package app.coupon.prize;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.CouponBean;
import com.jd.jt2.app.bean.LuckyDrawCouponBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrizeDetailView extends FrameLayout implements OnItemClickListener {
    public static final String TAG = PrizeDetailView.class.getSimpleName();
    /**
     * True only when the coupon was copied from the list extra; only then can the exchange code be
     * shown.
     */
    public boolean fromCouponList;
    public Activity activity;
    public Context context;
    public ConvenientBanner banner;
    public TextView titleView;
    public LinearLayout backView;
    public TextView nameView;
    public TextView typeView;
    public TextView dateView;
    public TextView exchangeCodeView;
    public TextView bottomDescView;
    public LuckyDrawCouponBean coupon;
    public List<AppBannerBean> banners;

    public PrizeDetailView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity;
        LayoutInflater.from(activity).inflate(R.layout.lottery_prize_detail_vu, this, true);
        titleView = findViewById(R.id.tv_top_title);
        backView = findViewById(R.id.ll_top_back);
        banner = findViewById(R.id.banner_top);
        nameView = findViewById(R.id.tvName);
        typeView = findViewById(R.id.tvTypeName);
        dateView = findViewById(R.id.tvDateTime);
        exchangeCodeView = findViewById(R.id.tvExchangeCode);
        bottomDescView = findViewById(R.id.tvBottomDesc);
        // No field initializer assigns banners, so it is null here and the single empty page gives
        // the banner something to set up with before any posters are known.
        if (banners == null) {
            banners = new ArrayList<>();
            banners.add(new AppBannerBean());
        }

        // One 3dp spacing, converted to pixels, is passed to the banner's f, g and e calls.
        int dp3 = AppUtils.dp2px(context, 3.0f);
        this.banner.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, dp3, dp3, dp3, 0);
        this.banner.g(new CouponBannerHolderFactory(this), banners, dp3);
        this.banner.setOnItemClickListener(this);
        this.banner.setCurrentItem(this.banner.getCurrentItem(), true);
        int[] indicatorIds = new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_focused};
        this.banner.e(indicatorIds, dp3);
        // Looping is enabled only with more than one page, so it starts off with the single
        // placeholder.
        this.banner.setCanLoop(banners.size() > 1 ? true : false);

        backView.setOnClickListener(new CloseButtonListener(this));
        exchangeCodeView.setOnLongClickListener(new CouponCodeCopyListener(this));
        // A prize bean passed directly takes priority, and the list bean is read only when it is
        // absent.
        coupon = (LuckyDrawCouponBean) this.activity.getIntent().getSerializableExtra("CouponBean");
        CouponBean bean;
        if (coupon == null) {
            // Opened from the coupon list: copy the list item into a prize bean
            bean = (CouponBean) this.activity.getIntent().getSerializableExtra("CouponListBean");
            coupon = new LuckyDrawCouponBean();
            coupon.setPosterUrl(bean.getPosterUrl());
            coupon.setCouponName(bean.getCouponName());
            coupon.setCouponId(bean.getCouponId());
            coupon.setCouponType(bean.getCouponType());
            coupon.setExchangeCode(bean.getExchangeCode());
            coupon.setBusinessDt(bean.getBusinessDt());
            coupon.setRedemptionDeadlineDt(bean.getRedemptionDeadlineDt());
            fromCouponList = true;
        } else {
            fromCouponList = false;
        }

        // The placeholder page is discarded so that only real posters remain.
        banners.clear();
        // For example "a.jpg,b.jpg" yields two pages and an empty string yields one page with an
        // empty URL, while a string of only commas yields no pages and hides the banner below.
        List<String> posterUrls = Arrays.asList(coupon.getPosterUrl().split(","));
        posterUrls.size();

        for(String url : posterUrls) {
            AppBannerBean bannerBean = new AppBannerBean();
            bannerBean.setCoverImgUrl(url);
            banners.add(bannerBean);
        }

        // The pages are rebuilt from the refilled list, and looping and auto-turning are decided
        // again because the page count has changed since setup.
        this.banner.notifyDataSetChanged();
        this.banner.setVisibility(banners.size() > 0 ? VISIBLE : GONE);
        this.banner.setCanLoop(banners.size() > 1);
        if (banners.size() > 1) {
            // Auto-turning uses the banner's own autoTurningTime, and a single page is stopped so
            // it stays still.
            this.banner.startTurning(this.banner.autoTurningTime);
        } else {
            this.banner.stopTurning();
        }

        nameView.setText(coupon.getCouponName());
        titleView.setText(coupon.getCouponName());
        String exchangeCode = coupon.getExchangeCode();
        // The code is shown only for list coupons with a non-empty code, and the label written
        // before it is what CouponCodeCopyListener strips when copying.
        if (fromCouponList && AppUtils.isNotEmptyStr(exchangeCode)) {
            exchangeCodeView.setVisibility(VISIBLE);
            exchangeCodeView.setText("兑换码: " + exchangeCode);
        } else {
            exchangeCodeView.setVisibility(GONE);
        }

        // Types "1", "2" and "3" map to display names, and only type 1 shows the bottom
        // description; any other type leaves the name empty and the description's visibility as
        // laid out.
        String type = coupon.getCouponType();
        String typeName = "";
        if ("1".equals(type)) {
            typeName = "礼品兑换券";
            bottomDescView.setVisibility(VISIBLE);
        } else if ("2".equals(type)) {
            typeName = "电子兑换券";
            bottomDescView.setVisibility(GONE);
        } else if ("3".equals(type)) {
            typeName = "新人优惠券";
            bottomDescView.setVisibility(GONE);
        }

        typeView.setText(typeName);
        // Both timestamps are multiplied by 1000 before formatting, for example 1600000000 becomes
        // 1600000000000.
        String beginDate = AppUtils.formatDate(coupon.getBusinessDt() * 1000L, "yyyy-MM-dd HH:mm");
        String endDate = AppUtils.formatDate(coupon.getRedemptionDeadlineDt() * 1000L, "yyyy-MM-dd HH:mm");
        // typeName is reused to hold the date range, written as begin, the separator 至, then end.
        typeName = beginDate + " 至 " + endDate;
        dateView.setText(typeName);
    }

    /**
     * Banner page clicks are received but do nothing.
     */
    @Override
    public void onItemClick(int i) {

    }
}
