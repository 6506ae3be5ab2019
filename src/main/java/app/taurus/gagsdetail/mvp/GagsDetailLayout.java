/*
 * Builds and drives a detail screen with a video grid and an image grid. The constructor inflates
 * the layout, pairs a new GagsDetailPresenter with a TaurusGagsDetailModel and sets up both grids.
 * It then calls requestDetail with the prizeId from the launching intent, and pull-to-refresh
 * calls it again. The request subscribes on Schedulers.io(), and its result travels through
 * DetailResponseConsumer and DeliverDetailRunnable to showDetail, which posts message 860 to
 * messageHandler. The handler then runs setTaurusGagsDetailData, which parses the JSON URL lists,
 * fills the adapters and shows or hides each section.
 */
package app.taurus.gagsdetail.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.net.StringHelper;
import app.config.ApiUrls;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.ui.adapter.TaurusImageAdapter;
import app.ui.adapter.VideoAdapter;

import cn.com.cs.app.R;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.PictureBrowseBean;
import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.bean.VideoImgUrlBean;
import com.jd.jt2.app.vu.taurus.gagsdetail.TaurusGagsDetailModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"HandlerLeak"})
public class GagsDetailLayout extends FrameLayout implements GagsDetailView {
    // Gson type for a JSON array of VideoImgUrlBean. Both the videoUrl string and the imgUrl
    // string are parsed with it.
    public static final Type videoImgListType = new TypeToken<List<VideoImgUrlBean>>() {
    }.getType();
    public Activity activity;
    public LinearLayout backLayout;
    public Context context;
    public View divider;
    public TaurusImageAdapter imageAdapter;
    public TextView imageNameView;
    public RecyclerView imageRecycler;
    // The no-argument Handler constructor binds it to the looper of the thread that constructs the
    // layout, so results from the io subscription are applied there. Only what 860 is acted on,
    // and other messages are ignored.
    public Handler messageHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 860) {
                GagsDetailLayout.dispatchDetailData(GagsDetailLayout.this, (TaurusGagsBean) message.obj);
            }
        }
    };
    public GagsDetailPresenter presenter;
    public Jt2RefreshLayout refreshLayout;
    // Read from the intent extra prizeId and sent as objectId. It is null when the extra is
    // absent.
    public String prizeId;
    public TextView titleView;
    public VideoAdapter videoAdapter;
    public RecyclerView videoRecycler;
    public TextView videoNameView;

    public GagsDetailLayout(@NonNull @NotNull Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.gags_detail_vu, this, true);
        GagsDetailPresenter gagsDetailPresenter = new GagsDetailPresenter();
        this.presenter = gagsDetailPresenter;
        // The presenter must point at this view before any response arrives, or
        // DeliverDetailRunnable finds no view and drops the data.
        gagsDetailPresenter.view = this;
        // A model is created only if the new presenter has none. The model is given the presenter
        // so that the response path can reach back to this view.
        if (this.presenter.model == null) {
            this.presenter.model = new TaurusGagsDetailModel(this.presenter);
        }
        this.titleView = (TextView) findViewById(R.id.tv_top_title);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_top_back);
        this.refreshLayout = (Jt2RefreshLayout) findViewById(R.id.refreshLayout);
        this.videoRecycler = (RecyclerView) findViewById(R.id.rvVideo);
        this.imageRecycler = (RecyclerView) findViewById(R.id.rvWaterfall);
        this.videoNameView = (TextView) findViewById(R.id.tvVideoName);
        this.imageNameView = (TextView) findViewById(R.id.tvImgName);
        this.divider = findViewById(R.id.view);
        this.backLayout.setOnClickListener(new BackClickListener(this));
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        int dp2px = CommonUtils.dp2px(this.context, 12.0f);
        this.videoAdapter = new VideoAdapter(this.context);
        // Two columns, with orientation 1 meaning vertical. The image grid below uses the same
        // setup and the same 12dp spacing.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.videoRecycler.setLayoutManager(staggeredGridLayoutManager);
        // With nested scrolling off, the grid does not join its parents' nested-scrolling chain.
        // Making it non-focusable keeps it from taking focus.
        this.videoRecycler.setNestedScrollingEnabled(false);
        this.videoRecycler.setFocusable(false);
        StringHelper.addDecoration(dp2px, this.videoRecycler);
        this.videoRecycler.setAdapter(this.videoAdapter);
        int dp2px2 = CommonUtils.dp2px(this.context, 12.0f);
        this.imageAdapter = new TaurusImageAdapter(this.context);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(2, 1);
        this.imageRecycler.setLayoutManager(staggeredGridLayoutManager2);
        this.imageRecycler.setNestedScrollingEnabled(false);
        this.imageRecycler.setFocusable(false);
        StringHelper.addDecoration(dp2px2, this.imageRecycler);
        this.imageRecycler.setAdapter(this.imageAdapter);
        this.titleView.setText("花絮详情");
        // prizeId must be set before requestDetail runs, because the request sends it as objectId.
        this.prizeId = this.activity.getIntent().getStringExtra("prizeId");
        requestDetail();
    }

    // Expects a non-null bean: getVideoUrl is called on it directly.
    private void setTaurusGagsDetailData(TaurusGagsBean taurusGagsBean) {
        // Stops the refresh spinner first, whether or not the lists turn out empty. This ends a
        // pull-to-refresh before RefreshListener's 5000 ms fallback.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = this.refreshLayout;
        if (refreshHandle != null) {
            refreshHandle.finishRefresh();
        }
        String videoUrl = taurusGagsBean.getVideoUrl();
        String imgUrl = taurusGagsBean.getImgUrl();
        // This first pass sets visibility from the raw strings, but the passes after parsing
        // overwrite it, so the parsed list has the final say. For example, a non-empty videoUrl
        // whose JSON holds no entries is made visible here and then hidden again at the list
        // check.
        if (CommonUtils.isEmptyStr(videoUrl)) {
            this.videoNameView.setVisibility(View.GONE);
            this.videoRecycler.setVisibility(View.GONE);
            // The divider belongs to the video section and always follows its visibility.
            this.divider.setVisibility(View.GONE);
        } else {
            this.videoNameView.setVisibility(View.VISIBLE);
            this.videoRecycler.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isEmptyStr(imgUrl)) {
            this.imageNameView.setVisibility(View.GONE);
            this.imageRecycler.setVisibility(View.GONE);
        } else {
            this.imageNameView.setVisibility(View.VISIBLE);
            this.imageRecycler.setVisibility(View.VISIBLE);
        }
        List videos = (List) JsonUtils.fromJson(videoUrl, videoImgListType);
        // When the parsed list is empty, the section is hidden but the adapter keeps whatever
        // items it already held.
        if (CommonUtils.isEmptyList(videos)) {
            this.videoNameView.setVisibility(View.GONE);
            this.videoRecycler.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
        } else {
            this.videoNameView.setVisibility(View.VISIBLE);
            this.videoRecycler.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.VISIBLE);
            VideoAdapter videoAdapter = this.videoAdapter;
            // Calling clear and then addAll replaces the items instead of appending to them, so a
            // refresh does not duplicate entries.
            videoAdapter.images.clear();
            videoAdapter.images.addAll(videos);
            videoAdapter.notifyDataSetChanged();
        }
        List images = (List) JsonUtils.fromJson(imgUrl, videoImgListType);
        if (CommonUtils.isEmptyList(images)) {
            this.imageNameView.setVisibility(View.GONE);
            this.imageRecycler.setVisibility(View.GONE);
            // Returning here also skips rebuilding pictureBean, so the adapter keeps any earlier
            // value.
            return;
        }
        this.imageNameView.setVisibility(View.VISIBLE);
        this.imageRecycler.setVisibility(View.VISIBLE);
        TaurusImageAdapter imageAdapter = this.imageAdapter;
        imageAdapter.items.clear();
        imageAdapter.items.addAll(images);
        imageAdapter.notifyDataSetChanged();
        // Prefer the uploaded response URL for the picture browser, else the plain URL
        imageAdapter.pictureBean = new PictureBrowseBean();
        ArrayList<PictureBrowseBean.PictureData> fileList = new ArrayList<>();
        // Builds one PictureData per image, in the same order as the adapter's items, so position
        // n in the grid matches entry n of the file list.
        for (VideoImgUrlBean videoImgUrlBean : (List<VideoImgUrlBean>) images) {
            PictureBrowseBean.PictureData pictureData = new PictureBrowseBean.PictureData();
            if (videoImgUrlBean.getResponse() != null && !CommonUtils.isEmptyStr(videoImgUrlBean.getResponse().url)) {
                pictureData.setUrl(videoImgUrlBean.getResponse().url);
            } else {
                pictureData.setUrl(videoImgUrlBean.getUrl());
            }
            fileList.add(pictureData);
        }
        imageAdapter.pictureBean.setFileList(fileList);
    }

    // Static bridge that the handler uses to reach the private setter.
    public static void dispatchDetailData(GagsDetailLayout gagsDetailLayout, TaurusGagsBean taurusGagsBean) {
        gagsDetailLayout.setTaurusGagsDetailData(taurusGagsBean);
    }

    @Override
    public void showDetail(TaurusGagsBean taurusGagsBean) {
        // what 860 must match the check in messageHandler, or the data is never applied.
        Message obtainMessage = this.messageHandler.obtainMessage(860, taurusGagsBean);
        this.messageHandler.sendMessage(obtainMessage);
    }

    public final void requestDetail() {
        BaseModel baseModel = this.presenter.model;
        // Without a model, no request is made and the screen stays as it is.
        if (baseModel != null) {
            TaurusGagsDetailModel taurusGagsDetailModel = (TaurusGagsDetailModel) baseModel;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_GAGS_DETAIL).addParam("objectId", this.prizeId)
                    .addParam("functionType", "1");
            // The response consumer starts the checkBeanResult delivery chain. Errors go to the
            // model's errorConsumer, and completion does nothing.
            StringHelper.queryWithMapper(TaurusGagsResponseBean.class, ApiClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new DetailResponseConsumer(taurusGagsDetailModel), taurusGagsDetailModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
