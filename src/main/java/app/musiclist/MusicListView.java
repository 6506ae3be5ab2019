/*
 * Builds the collapsing song-list screen and serves as the view of MusicListPresenter. The
 * constructor inflates the layout, creates the presenter and model, configures the list and
 * attaches the back, app bar, refresh and scroll listeners. It then starts a refresh that loads
 * page 1. Results arrive off the UI thread through showMusicList, are posted to the handler and
 * are applied by setMusicData. pageNum and noMore are shared with RefreshListener and
 * LoadMoreScrollListener, which reset and advance them.
 */
package app.musiclist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.ui.adapter.MusicListAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.vu.musiclist.MusicListModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import app.dialog2.DividerItemDecoration;

import java.util.List;

/**
 * 歌曲专辑或者就是播放的折叠列表布局
 * */
@SuppressLint("HandlerLeak")
public class MusicListView extends FrameLayout implements MusicListCallback {
    public Activity activity;
    public Context context;

    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;

    public LinearLayout backLayout;
    public ImageView backImage;
    public IconFontTextView shareIcon;//分享图标

    public TextView noDataView;

    public MusicListPresenter presenter;
    public MusicListAdapter adapter;
    /**
     * Page last requested: RefreshListener resets it to 1, and LoadMoreScrollListener increments
     * it before each next-page request. setMusicData reads it to tell a first page from a later
     * one.
     */
    public int pageNum = 1;
    /**
     * Set once an empty page arrives; it stops further next-page requests until a refresh clears
     * it.
     */
    public boolean noMore;

    /**
     * Created during construction with the no-argument Handler, so its messages are handled on the
     * thread that builds the view, normally the UI thread.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 155 is the one that showMusicList sends; other codes are ignored.
            switch (msg.what) {
                case 155: //歌曲列表
                    applyMusicData(MusicListView.this, (List<MusicDetailDataBean>) msg.obj);
                    break;
            }
        }
    };

    public MusicListView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.music_list_vu_item_new, this, true);

        // The presenter and the view reference each other. A model is created only if the
        // presenter has none, and loadPage needs it.
        presenter = new MusicListPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new MusicListModel(presenter);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        backImage = findViewById(R.id.iv_top_back);
        shareIcon = findViewById(R.id.iconShare);
        backLayout = findViewById(R.id.ll_top_back);
        LinearLayout rightLayout = findViewById(R.id.ll_top_right);


        noDataView = findViewById(R.id.tvNoData);

        adapter = new MusicListAdapter(this.activity, "list");
        recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemViewCacheSize(500);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, context.getColor(R.color.color_line), 1.0F));
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        // 假如有音乐播放的话， 需要设置需要拿出播放的音乐的index
        if (adapter != null) {
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            if (controller.isPlaying()) {
                adapter.playingSong = controller.getCurrentMusic();
            }
        }

        backLayout.setOnClickListener(new BackClickListener(this));
        appBarLayout.addOnOffsetChangedListener(new MusicListAppBarListener(this));

        // The refresh listener is set before autoRefresh so that the automatic refresh triggers
        // its loadPage(1, 10) call.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.autoRefresh();
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }


    /**
     * 设置列表数据
     *
     * @param resultList 歌曲列表
     */
    private void setMusicData(List<MusicDetailDataBean> resultList) {
        // Every delivery, whether it is the first page or a later one, closes the refresh
        // indicator.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        // An empty first page shows the no-data text instead of the list and marks noMore.
        if (CommonUtils.isEmptyList(resultList) && pageNum == 1) {
            noMore = true;
            noDataView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else if (CommonUtils.isEmptyList(resultList)) {
            noMore = true;
        } else {
            // The page size of 10 matches what both load calls request.
            adapter.loadSongs(resultList, pageNum, 10);
            noDataView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showMusicList(List<MusicDetailDataBean> musicList) {
        // Called from the request's background thread, so the list is posted to the handler rather
        // than applied here.
        Message message = handler.obtainMessage(155,
                musicList);
        handler.sendMessage(message);
    }


    public static void applyMusicData(MusicListView musicListView, List<MusicDetailDataBean> list) {
        musicListView.setMusicData(list);
    }
}
