/*
 * Full-screen coupon detail and exchange form hosted by an Activity. The constructor wires a
 * presenter and model, then gets a coupon from the launching intent or, in pop mode, from a
 * coupon-list request whose result arrives through setUserBean. bindCoupon fills the poster banner
 * and picks one of two forms by coupon type, either editable with submit and cancel or read-only
 * with stored values. Submitting goes through CouponExchangeClickListener, and an accepted
 * exchange ends in getUpdateInfoData. A global layout listener on the root sizes a spacer to the
 * soft keyboard and is removed in close before the activity finishes.
 */
package app.vu.coupondetail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.CouponBean;
import com.jd.jt2.app.bean.CouponResponseBean;
import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.util.ApiClient;
import app.util.CommonUtils;

import org.jetbrains.annotations.NotNull;

import app.net.StringHelper;

public class CouponDetailView extends FrameLayout implements OnItemClickListener, CouponDetailViewCallback {
    public static final String TAG = CouponDetailView.class.getSimpleName();
    /**
     * Created with the field so close can remove this same instance; it resizes emptyView on every
     * layout pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);
    public Context context;
    public Activity activity;
    public CouponDetailPresenter presenter;
    public TextView titleView;
    public LinearLayout backLayout;
    public ConvenientBanner banner;
    public Group addressGroup, contactGroup;
    public EditText nameEdit, addressEdit, phoneEdit, memoEdit, accountNameEdit, accountPhoneEdit, accountMemoEdit;
    public TextView submitView, cancelView;
    public View feedbackView, emptyView;
    /**
     * Poster pages for the banner; it starts with one blank placeholder so the banner has a page
     * before any coupon is bound.
     */
    public List<AppBannerBean> banners;
    /**
     * True when the intent's isPop extra is set; the coupon is then fetched rather than read from
     * the intent.
     */
    public boolean popMode;

    /**
     * Coupon currently shown; the exchange click does nothing while it is null.
     */
    public CouponBean coupon;

    public LinearLayout rootLayout;

    public CouponDetailView(@NonNull @NotNull Activity context) {
        super(context);
        activity = context;
        this.context = context;
        // Inflated with attachToRoot true, so the findViewById lookups below resolve inside this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.coupon_detail_vu, this, true);

        presenter = new CouponDetailPresenter();
        // The model's tasks reach the view through model.presenter.view, so the view is set on the
        // presenter before the model is built.
        presenter.view = this;
        // A model is created only if BasePresenter has not already provided one.
        if (presenter.model == null) {
            presenter.model = new CouponDetailModel(presenter);
        }

        titleView = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        banner = findViewById(R.id.banner_top);

        addressGroup = findViewById(R.id.group1);
        contactGroup = findViewById(R.id.group2);
        nameEdit = findViewById(R.id.edName1);
        addressEdit = findViewById(R.id.edAddress);
        phoneEdit = findViewById(R.id.edPhone);
        memoEdit = findViewById(R.id.edMemo);
        accountNameEdit = findViewById(R.id.edName2);
        accountPhoneEdit = findViewById(R.id.edPhone1);
        accountMemoEdit = findViewById(R.id.edMemo1);
        submitView = findViewById(R.id.tvSubmit);
        cancelView = findViewById(R.id.tvCancel);
        feedbackView = findViewById(R.id.viewTellUs);
        emptyView = findViewById(R.id.viewEmpty);
        // Ensures the banner setup below gets a non-empty list, holding one blank AppBannerBean as
        // a placeholder.
        if (banners == null) {
            banners = new ArrayList<>();
            banners.add(new AppBannerBean());
        }
        // 3 dp converted to pixels and reused for several banner settings below.
        int strokeWidth = CommonUtils.dp2px(this.context, 3.0F);
        banner.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, strokeWidth, strokeWidth, strokeWidth, 0);
        banner.g(new CouponBannerHolderCreator(this), banners, strokeWidth);
        banner.setOnItemClickListener(this);
        banner.setCurrentItem(banner.getCurrentItem(), true);
        banner.e(new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_focused}, strokeWidth);
        // Looping needs at least two pages; with only the placeholder it stays off.
        banner.setCanLoop(banners.size() > 1);


        // Pop mode defaults to false when the extra is absent.
        popMode = activity.getIntent().getBooleanExtra("isPop", false);
        if (!popMode) {
            // bindCoupon reads the coupon's fields directly, so a non-pop launch is expected to
            // carry a CouponBean under this key.
            coupon = (CouponBean) activity.getIntent().getSerializableExtra("CouponBean");
            bindCoupon();
        } else {
            // Pop mode requests page 1 of the coupon list with 10 items; CouponResponseConsumer
            // and CouponSelectTask pass the first type 3 coupon to setUserBean.
            BaseModel baseModel = presenter.model;
            if (baseModel != null) {
                CouponDetailModel model = (CouponDetailModel) baseModel;
                NetModel.RequestModel requestModel = new NetModel.RequestModel()
                        .url(ApiUrls.COUPON_LIST_URL)
                        .addParam("pageNum", 1)
                        .addParam("pageSize", 10);
                // The request runs on the io scheduler and results are delivered on the main
                // thread, where the consumers touch views; errors go to the model's shared
                // errorConsumer.
                StringHelper.queryWithMapper(CouponResponseBean.class, ApiClient.INSTANCE, requestModel, null)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new CouponResponseConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
            }
        }

        // In pop mode coupon is still null here because the list request finishes later, and
        // setUserBean does not set the title.
        if (coupon != null) {
            titleView.setText(coupon.getCouponName());
        }
        backLayout.setOnClickListener(new CloseClickListener(this));
        cancelView.setOnClickListener(new BackClickListener(this));
        submitView.setOnClickListener(new CouponExchangeClickListener(this));
        feedbackView.setOnClickListener(new FeedbackClickListener(this));

        // The listener is registered last, after rootLayout is assigned, because it reads
        // rootLayout on every layout pass.
        rootLayout = findViewById(R.id.ll_root);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * Rebuilds the banner and the form from coupon, which must be non-null. The poster URL is a
     * comma-separated list with one page per entry: "a.jpg,b.jpg" gives two pages with looping and
     * auto turning, while "a.jpg" gives one still page.
     */
    public final void bindCoupon() {
        banners.clear();
        List<String> coupons = Arrays.asList(coupon.getPosterUrl().split(","));
        int count = coupons.size();
        for (String s : coupons) {
            AppBannerBean banner = new AppBannerBean();
            banner.setCoverImgUrl(s);
            banners.add(banner);
        }

        banner.notifyDataSetChanged();
        // Hidden when the split yields no entries; a poster string of only commas, for example,
        // gives an empty array.
        banner.setVisibility(banners.size() > 0 ? View.VISIBLE : View.GONE);
        banner.setCanLoop(banners.size() > 1);
        if (banners.size() > 1) {
            banner.startTurning(banner.autoTurningTime);
        } else {
            banner.stopTurning();
        }

        // Type 2 shows the contact form (account, phone, memo), and any other type shows the
        // shipping form; CouponExchangeClickListener validates fields by the same rule.
        if ("2".equals(coupon.getCouponType())) {
            addressGroup.setVisibility(View.GONE);
            contactGroup.setVisibility(View.VISIBLE);
        } else {
            addressGroup.setVisibility(View.VISIBLE);
            contactGroup.setVisibility(View.GONE);
        }

        // Type 0 shows submit and cancel so the form can be filled in; any other type hides them
        // and shows the stored details locked.
        if ("0".equals(coupon.getType())) {
            submitView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            submitView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
            // 回显信息
            String memo = coupon.getMemo();
            // An empty memo is shown as a single space.
            if (CommonUtils.isEmptyStr(memo)) {
                memo = " ";
            }

            nameEdit.setText(coupon.getNickname());
            addressEdit.setText(coupon.getShippingAddress());
            phoneEdit.setText(coupon.getTelephone());
            memoEdit.setText(memo);
            nameEdit.setEnabled(false);
            addressEdit.setEnabled(false);
            phoneEdit.setEnabled(false);
            memoEdit.setEnabled(false);

            accountNameEdit.setText(coupon.getAccount());
            // Both forms take the same telephone and memo values and differ only in the name
            // field, nickname versus account.
            accountPhoneEdit.setText(coupon.getTelephone());
            accountMemoEdit.setText(memo);
            accountNameEdit.setEnabled(false);
            accountPhoneEdit.setEnabled(false);
            accountMemoEdit.setEnabled(false);
        }
    }


    /**
     * Called after an exchange response is accepted. It shows the success toast, posts CUSTOM on
     * "couponExchange" for observers, then closes the screen.
     */
    @Override
    public void getUpdateInfoData() {
        CommonUtils.showToast(context, "兑换成功");
        LiveEventBus.get("couponExchange").post(EventData.instance(NativeCommand.CUSTOM, null));
        close();
    }

    /**
     * Called from CouponSelectTask in pop mode; a null bean, meaning no type 3 coupon was found,
     * leaves the screen unbound.
     */
    @Override
    public void setUserBean(CouponBean bean) {
        coupon = bean;
        if (coupon == null)
            return;

        bindCoupon();
    }


    /**
     * Removes the exact listener instance added in the constructor before finishing the activity,
     * so no layout pass resizes the spacer during teardown.
     */
    public final void close() {
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        activity.finish();
    }

    @Override
    public void onItemClick(int position) {
    }
}
