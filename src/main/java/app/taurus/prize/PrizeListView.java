/*
 * Screen view that fetches the prize list and turns each prize into a tab backed by a
 * GagsColumnFragment. The constructor inflates the layout, wires a PrizeListPresenter and
 * TaurusListModel, and starts the request on the io scheduler. PrizeResponseConsumer and
 * PrizeDataDispatcher then call showPrizes, possibly off the main thread, so showPrizes hands the
 * list to the handler. The handler's setPrizeData stores the list in prizes and posts
 * PrizeTabsPopulator to rebuild the tabs. The tab fragments live in the host fragment's child
 * fragment manager.
 */
package app.taurus.prize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.adapter.TabPagerAdapter;
import app.util2.AppUtils;
import app.util.NetworkClient;
import c.a.a.a.d.renvavia.RenvaViaCommentFragment;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.app.bean.TaurusPrizeBean;
import com.jd.jt2.app.bean.TaurusPrizeResponseBean;
import com.jd.jt2.app.vu.taurus.tauruslist.TaurusListModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.NoScrollViewPager;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class PrizeListView extends FrameLayout implements PrizeDataView, TabLayout.OnTabSelectedListener {
    public Activity activity;
    public TabPagerAdapter adapter = null;
    public LinearLayout backLayout;
    public TabLayout tabLayout;
    public TextView titleView;
    public NoScrollViewPager viewPager;
    /**
     * tabFragments and tabTitles are kept index-aligned: entry i of one belongs to entry i of the
     * other, and PrizeTabsPopulator fills both together.
     */
    public ArrayList<Fragment> tabFragments = new ArrayList();
    public PrizeListPresenter presenter;
    public List<TaurusPrizeBean> prizes = new ArrayList();
    public ArrayList<String> tabTitles = new ArrayList();
    // Hands the loaded prize list over to the main thread
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 880 is the code showPrizes sends; any other message is ignored.
            if (msg.what == 880) {
                PrizeListView.this.setPrizeData((List) msg.obj);
            }
        }
    };
    public RenvaViaCommentFragment host;
    public Context context;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    public PrizeListView(@NonNull @NotNull Activity activity, RenvaViaCommentFragment fragment) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        this.host = fragment;
        LayoutInflater.from(this.activity).inflate(R.layout.taurus_list_vu, this, true);
        this.presenter = new PrizeListPresenter();
        this.presenter.view = this;
        // A model is created only when the presenter has none. It receives the presenter so that
        // responses can reach this view through presenter.view.
        if (this.presenter.model == null) {
            this.presenter.model = new TaurusListModel(this.presenter);
        }
        this.titleView = (TextView) findViewById(R.id.tv_top_title);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_top_back);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        this.titleView.setText("榜单");
        this.backLayout.setOnClickListener(new CloseClickListener(this));
        BaseModel model = this.presenter.model;
        if (model != null) {
            TaurusListModel taurusListModel = (TaurusListModel) model;
            Class<TaurusPrizeResponseBean> cls = TaurusPrizeResponseBean.class;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_PRIZE_LIST);
            // The request is subscribed on the io scheduler. Success goes to
            // PrizeResponseConsumer, errors go to the model's errorHandler, and completion is
            // ignored.
            StringHelper.queryWithMapper(cls, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io()).subscribe(new PrizeResponseConsumer(taurusListModel), taurusListModel.errorHandler, Functions.EMPTY_ACTION);
        }
    }

    /**
     * Replaces the stored prizes with the new list. On an empty list, prizes stays cleared and the
     * populator is not posted, so the tabs already built stay as they are.
     */
    private void setPrizeData(List<TaurusPrizeBean> prizes) {
        this.prizes.clear();
        if (!AppUtils.isEmptyList(prizes)) {
            this.prizes.addAll(prizes);
            this.viewPager.post(new PrizeTabsPopulator(this));
        }
    }

    @Override
    public void showPrizes(List<TaurusPrizeBean> data) {
        // The handler was created with the constructing thread's Looper, so the list is applied on
        // that thread rather than on the network callback thread.
        this.handler.sendMessage(this.handler.obtainMessage(880, data));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
