/*
 * Shows VIP live sessions page by page in a pull-to-refresh RecyclerView. onCreate finds the views
 * and wires the adapter and the refresh, load-more and back listeners, each of which holds this
 * activity. It then loads the first page. requestPage sends pageNum with a fixed page size of 20
 * and hands the parsed response to VipLiveDataConsumer on the main thread. toVideoDataList copies
 * response items into the VideoDataBean form.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.events.StatusBarActivity;
import app.activity.events.VipLiveCloseClickListener;
import app.activity.events.VipLiveDataConsumer;
import app.activity.events.VipLiveErrorLogger;
import app.activity.events.VipLiveLoadMoreListener;
import app.activity.events.VipLiveRefreshListener;
import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.adapter.LiveListAdapter;
import app.util.CommonUtils;
import app.util.NetworkClient;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 专属直播列表
 */
public class VipLiveListActivity extends StatusBarActivity {

    /**
     * Log tag used by toVideoDataList.
     */
    public static final String TAG = VipLiveListActivity.class.getSimpleName();
    public RecyclerView recyclerView;
    public LinearLayout backLayout;
    public LinearLayout emptyLayout;
    public Jt2RefreshLayout refreshLayout;
    public LiveListAdapter adapter;
    /**
     * Error handler shared by every requestPage call.
     */
    public final Consumer<Throwable> errorConsumer = VipLiveErrorLogger.instance;
    /**
     * Page index read by requestPage each time it runs; it starts at 1, so the first load fetches
     * page 1.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_live_list);

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rvVipLiveList);
        backLayout = findViewById(R.id.ll_top_back);
        emptyLayout = findViewById(R.id.layout_show_null);

        TextView title = findViewById(R.id.tv_top_title);
        title.setText("专属直播");

        // The adapter is built with the inherited topActivity field.
        adapter = new LiveListAdapter(topActivity);

        // Vertical and not reversed, so the first item sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The refresh, load-more and back listeners each receive this activity.
        refreshLayout.setOnRefreshListener(new VipLiveRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new VipLiveLoadMoreListener(this));
        backLayout.setOnClickListener(new VipLiveCloseClickListener(this));
        // The first page is requested as soon as the views are wired, with pageNum still 1.
        requestPage();
    }

    /**
     * 把PagerSnapBean封装成VideoDataBean
     */
    public final List<VideoDataBean> toVideoDataList(List<PagerSnapBean> list) {
        // Returns null rather than an empty list when CommonUtils.isEmptyList reports the input
        // empty, so callers must check for null.
        if (CommonUtils.isEmptyList(list)) {
            Log.e(TAG, "chang data is null !");
            return null;
        }
        // One VideoDataBean is made per input item, in input order.
        List<VideoDataBean> videoDataBeanList = new ArrayList<>();
        for (PagerSnapBean snapBean : list) {
            VideoDataBean videoDataBean = new VideoDataBean();
            videoDataBean.orgName = snapBean.getOrgName();
            videoDataBean.isSubscribe = snapBean.isSubscribe();
            videoDataBean.headImg = snapBean.getHeadImg();
            videoDataBean.coverImgUrl = snapBean.getCoverImgUrl();
            videoDataBean.mainTitle = snapBean.getMainTitle();
            videoDataBean.infoId = snapBean.getInfoId();
            videoDataBean.isAppoint = snapBean.isAppoint();
            // Both train times are cast to int when copied.
            videoDataBean.trainStartDttm = (int) snapBean.getTrainStartDttm();
            videoDataBean.trainEndDttm = (int) snapBean.getTrainEndDttm();
            videoDataBean.trainingType = snapBean.getTrainingType();
            videoDataBeanList.add(videoDataBean);
        }
        return videoDataBeanList;
    }

    /**
     * 请求直播数据
     */
    public final void requestPage() {
        // The first call sends liveType=2, pageNum=1 and pageSize=20.
        NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.VIP_LIVE_LIST).addParam("liveType", 2)
                .addParam("pageNum", pageNum).addParam("pageSize", 20);
        // subscribeOn moves the network call onto io wherever it sits in the chain, and observeOn
        // delivers the result and any error to the main thread.
        StringHelper.queryWithMapper(PagerSnapResponseBean.class, NetworkClient.INSTANCE, model, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new VipLiveDataConsumer(this), errorConsumer, Functions.EMPTY_ACTION);
    }
}
