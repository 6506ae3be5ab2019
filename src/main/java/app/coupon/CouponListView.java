/*
 * Coupon list screen built as a FrameLayout for a given activity. The constructor inflates the
 * layout, links a CouponPresenter and its model back to this view, and sets up the list, the back
 * button and the refresh and load-more listeners. It then starts a refresh and subscribes to
 * couponExchange events. Each loaded page comes back through showCoupons and is posted to
 * uiHandler. setUserCouponListData then uses pageNum to decide whether to replace the list or
 * append to it.
 */
package app.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CouponAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CouponBean;
import com.jd.jt2.app.vu.coupon.CouponListModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.StringHelper;

@SuppressLint("HandlerLeak")
public class CouponListView extends FrameLayout implements CouponView {

    public static final String TAG = CouponListView.class.getSimpleName();
    public Context context;
    public Activity activity;
    public CouponPresenter presenter;

    public TextView titleView;
    public LinearLayout backLayout;
    public Jt2RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CouponAdapter adapter;
    public ImageView emptyImage;
    /**
     * Page most recently requested, starting at 1. RefreshListener resets it to 1,
     * LoadMoreListener increments it before requesting, and setUserCouponListData reads it when
     * that page arrives.
     */
    public int pageNum = 1;
    public String source;

    public CouponListView(@NonNull @NotNull Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity;

        LayoutInflater.from(activity).inflate(R.layout.coupon_list_vu, this, true);
        presenter = new CouponPresenter();
        presenter.view = this;
        // A model is created only if the presenter has none yet. CouponListModel keeps the
        // presenter so that responses can reach this view.
        if (presenter.model == null) {
            presenter.model = new CouponListModel(presenter);
        }

        titleView = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyImage = findViewById(R.id.ivNothing);

        adapter = new CouponAdapter(context);
        @SuppressLint("WrongConstant") LinearLayoutManager layoutManager = (new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutManager(layoutManager);
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CouponSpacingDecoration(this));


        // This is null when the intent has no "act" extra. CouponBackClickListener compares it
        // with "act" to choose how back behaves.
        source = this.activity.getIntent().getStringExtra("act");
        titleView.setText(context.getString(R.string.coupon_title));

        int emptyImageWidth = CommonUtils.getScreenWidth(activity) - CommonUtils.dp2px(activity, 32.0F);
        // The height keeps a 1029:828 ratio to the width. For example, a 1080 px screen at density
        // 3 gives 1080 - 96 = 984 px wide and 984 * 828 / 1029 = 791 px tall after integer
        // division. Only the height is written back.
        int emptyImageHeight = emptyImageWidth * 828 / 1029;

        ViewGroup.LayoutParams lp = emptyImage.getLayoutParams();
        lp.height = emptyImageHeight;
        emptyImage.setLayoutParams(lp);

        backLayout.setOnClickListener(new CouponBackClickListener(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        // Fires RefreshListener at once, so page 1 loads as soon as the view is built.
        refreshLayout.autoRefresh();


        // The cast requires the activity to be a LifecycleOwner, and the observer is bound to that
        // lifecycle.
        LiveEventBus.get("couponExchange", EventData.class).observe(((LifecycleOwner)this.activity), new CouponEventObserver(this));

    }

    private void setUserCouponListData(List<CouponBean> list) {

        if (refreshLayout != null) {
            // Ends the spinner that matches the request: page 1 came from a refresh, later pages
            // from load-more.
            if (pageNum == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // An empty or missing page marks the end of paging. On page 1 it also shows the empty
        // image, and the adapter keeps its old rows.
        if (CommonUtils.isEmptyList(list)) {
            if (refreshLayout != null)
                refreshLayout.finishLoadMoreWithNoMoreData();
            if (pageNum == 1) {
                emptyImage.setVisibility(VISIBLE);
            }
            return;
        }
        emptyImage.setVisibility(GONE);

        if (pageNum == 1) {
            adapter.coupons.clear();
            adapter.coupons.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.coupons.addAll(list);
            // The insert position assumes every earlier page held 10 rows, the size the listeners
            // request; for example, page 3 inserts at 20.
            adapter.notifyItemRangeInserted((pageNum - 1) * 10, list.size());
        }
    }

    public final Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 355) {
                setUserCouponListData((List) msg.obj);
            }
        }
    };

    @Override
    public void showCoupons(List<CouponBean> data) {
        // Posted instead of applied directly because the request subscribes on Schedulers.io(), so
        // showCoupons can be called off the thread that built this view and its Handler.
        Message message = this.uiHandler.obtainMessage(355, data);
        this.uiHandler.sendMessage(message);
    }

}
