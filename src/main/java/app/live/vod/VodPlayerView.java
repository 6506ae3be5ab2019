/*
 * Shows a video-on-demand page made of two parts: a player area with custom controls over a
 * QuanoRioVideoView, and a two-page ViewPager holding a details fragment and a comments fragment.
 * The constructor creates a VodPresenter and points it back at this view. The presenter reports
 * results through the show* methods, and each of them hands its data to mHandler through post().
 * mHandler applies the data on its own thread: it fills the fragments' views, pages the comment
 * list and sets the collection glyph. Playback starts in loadVideo only after a details bean with
 * status "1" arrives and the user is logged in; once the player is prepared, messages 4015 and
 * 4016 reschedule themselves every second to drive the time labels, seek bar and spinner.
 * destroy() releases the player and nulls mHandler, and any presenter result that arrives after
 * that is dropped.
 */
package app.live.vod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfig;
import app.live.orientation.OrientationUtil;
import app.oblera.vodui.VodPlayBackFragment;
import app.live.share.SharePopupWindow;
import app.ui.listener.ResultMarker;
import app.ui.listener.StateMarker;
import app.oblera.vod.ui.VodInfoFragment;
import app.oblera.vod.ui.VodTopicFragment;
import app.ui.adapter.VideoPagerAdapter;
import app.ui.adapter.VodTopicAdapter;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.ExtParamConsumer;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.NoopMapConsumer;
import app.util.ThumbsupCache;
import app.util.UserCache;
import app.util.WriteLogErrorConsumer;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.ObleRaBean;
import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.quanorio.media.player.jdcplayer.IMediaPlayer;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Acts as the listener for tab, click and seek bar events and as the ObleRaView that receives
 * presenter results, so every UI event and every result arrives at this one object.
 */
@SuppressLint({"HandlerLeak"})
public class VodPlayerView extends FrameLayout implements TabLayout.OnTabSelectedListener, View.OnClickListener, ObleRaView, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = VodPlayerView.class.getSimpleName();
    public Activity activity;
    public boolean isFullScreen;
    public boolean loginState;
    public Context mContext;
    public FragmentManager mFragmentManager;
    public VideoPagerAdapter mPager;
    public SharePopupWindow mSharePopupWindow;
    public VodInfoFragment mTrainingInfo;
    public VodTopicFragment mVodTopic;
    public VodPresenter presenter;
    public long totalCount;
    // Holds only the first page of topics, and is replaced whenever a page-one response arrives;
    // later pages are appended to the fragment and its adapter instead.
    public List<VodTopicBean> topicList = new ArrayList<>();
    public List<Fragment> mFragment = new ArrayList<>();
    // Page number that the next 4012 response is treated as. It starts at 1, goes up by one after
    // each applied page, and is reset to 1 after a comment is posted, so the next response
    // replaces the list instead of appending to it.
    public int page = 1;
    public int pageSize = 10;
    // These two holders carry a reference to this view into the details and comments fragments
    // built in initViewPager.
    public StateMarker statusCallback = new InfoHolder(this);
    public ResultMarker topicCallback = new TopicHolder(this);
    // Set true by the first player error so that one retry is made. The next error resets it to
    // false and reports the error, so errors alternate between retrying and reporting.
    public boolean hasRetry;
    public String id;
    // Set true by loadVideo when the user is not logged in. The next status "1" bean then only
    // clears the flag and calls loadVideo again, without refilling the cover and details.
    public boolean isFirst;
    public boolean firstShow = true;
    public ImageView mBgView;
    public IconFontTextView mBkBtn;
    public ConstraintLayout mCl_controller;
    public TextView mCurrentTime;
    public IconFontTextView mFullBtn;
    public RelativeLayout mLoginView;
    public TextView mLogin_content;
    public RelativeLayout mPlayBottomBar;
    public IconFontTextView mPlayBtn;
    public ProgressBar mProgressBar;
    public IconFontTextView mReplayBtn;
    public RelativeLayout mReplayView;
    public RelativeLayout mRl_video_root;
    public QuanoRioVideoView mSDKPlayer;
    public SeekBar mSeekBar;
    public TabLayout mTl_tab;
    public TextView mTotalTime;
    public ViewPager mVp_pager;
    public IconFontTextView mWeiXinBtn;
    // Last position read by the 4015 tick. The next tick compares it with time_current to detect a
    // stall; releasePlayer resets both to 0.
    public int playPosition = 0;
    public ObleRaBean vodBean;
    // Runs every presenter result and every playback tick; msg.what in 4010 to 4018 selects the
    // action. destroy() clears its queue and sets this field to null, so code that uses it must
    // check for null.
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Details bean. Only status "1" does anything; a bean with any other status is
                // stored in vodBean and otherwise ignored.
                case 4010:
                    VodPlayerView.this.vodBean = (ObleRaBean) msg.obj;
                    if ("1".equals(VodPlayerView.this.vodBean.getStatus())) {
                        if (!VodPlayerView.this.isFirst) {
                            ImageUtils.loadImageSimple(VodPlayerView.this.mContext, VodPlayerView.this.vodBean.getCoverImgUrl(), VodPlayerView.this.mBgView);
                            VodPlayerView.this.mTopName.setText(VodPlayerView.this.vodBean.getMainTitle());
                            VodInfoFragment trainingInfo = VodPlayerView.this.mTrainingInfo;
                            if (trainingInfo != null) {
                                // Copies the bean into the details fragment and writes straight
                                // into that fragment's views, so those views must already exist;
                                // the offscreen limit set in initViewPager keeps both pages alive.
                                ObleRaBean bean = trainingInfo.vodBean = VodPlayerView.this.vodBean;
                                ImageUtils.loadImage(trainingInfo.context, bean.getLecturerHead(), trainingInfo.headView);
                                trainingInfo.titleView.setText(trainingInfo.vodBean.getMainTitle());
                                trainingInfo.lecturerView.setText(trainingInfo.vodBean.getLecturer());
                                trainingInfo.introView.setText(trainingInfo.vodBean.getLecturerIntroduction());
                                trainingInfo.lightView.setText(trainingInfo.vodBean.getCourseIntroduction());
                                // The issuer time is multiplied by 1000L, so it is treated as
                                // seconds and the product is computed in long arithmetic before
                                // formatting.
                                String date = CommonUtils.formatDate(trainingInfo.vodBean.getIssuerDttm() * 1000L, "yyyy-MM-dd");
                                trainingInfo.startTimeView.setText(date);
                                trainingInfo.playCountView.setText("" + trainingInfo.vodBean.getReadCnt());
                            }
                            VodPlayerView.this.loadVideo();
                            return;
                        }
                        VodPlayerView.this.isFirst = false;
                        VodPlayerView.this.loadVideo();
                        return;
                    }
                    return;
                // Topic total. The details tab shows its count only when the total is above 0, and
                // otherwise leaves that view as it was; the comments tab always shows the label
                // followed by the count, including 0.
                case 4011:
                    VodInfoFragment trainingInfo = VodPlayerView.this.mTrainingInfo;
                    if (trainingInfo != null) {
                        long topicCount = (Long) msg.obj;
                        if (topicCount > 0) {
                            trainingInfo.topicCountView.setVisibility(View.VISIBLE);
                            trainingInfo.topicCountView.setText(String.valueOf(topicCount));
                        }
                    }
                    VodTopicFragment vodTopic = VodPlayerView.this.mVodTopic;
                    if (vodTopic != null) {
                        long allCount = (Long) msg.obj;
                        vodTopic.topicCountView.setText(vodTopic.context.getResources().getString(R.string.vod_topic_all_count) + " " + allCount);
                        return;
                    }
                    return;
                // Page of topics. Nothing happens and the page does not advance unless the
                // comments fragment exists. On page 1, topicList, the fragment's topics and the
                // adapter's topics are all replaced; on later pages, the new items are appended to
                // the fragment and the adapter only.
                case 4012:
                    if (VodPlayerView.this.mVodTopic != null) {
                        if (VodPlayerView.this.page <= 1) {
                            VodPlayerView.this.topicList.clear();
                            VodPlayerView.this.topicList.addAll((Collection) msg.obj);
                            VodTopicFragment topicFragment = VodPlayerView.this.mVodTopic;
                            topicFragment.totalCount = VodPlayerView.this.totalCount;
                            topicFragment.topics.clear();
                            topicFragment.topics.addAll(VodPlayerView.this.topicList);
                            topicFragment.topics.size();
                            VodTopicAdapter adapter = topicFragment.adapter;
                            if (adapter != null) {
                                adapter.topics.clear();
                                adapter.topics.addAll(topicFragment.topics);
                                topicFragment.adapter.notifyDataSetChanged();
                            }
                        } else {
                            List newDataList = (List) msg.obj;
                            VodTopicFragment topicFragment = VodPlayerView.this.mVodTopic;
                            topicFragment.topics.addAll(newDataList);
                            topicFragment.topics.size();
                            VodTopicAdapter adapter = topicFragment.adapter;
                            if (adapter != null) {
                                adapter.topics.addAll(newDataList);
                                topicFragment.adapter.notifyDataSetChanged();
                            }
                        }
                        // Example: the first response is applied as page 1, replaces the list and
                        // moves page to 2; the next response is appended and moves page to 3.
                        VodPlayerView.this.page++;
                        return;
                    }
                    return;
                // Result of posting a comment. A count of 0 is ignored. A count of 1 comes from
                // the details tab: it shows a toast, closes that tab's dialog and switches the
                // pager to index 1, the comments page. A count of 2 comes from the comments tab
                // and closes that tab's dialog.
                case 4013:
                    int count = (Integer) msg.obj;
                    if (count != 0) {
                        if (VodPlayerView.this.mTrainingInfo != null && count == 1) {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "评论成功");
                            PopupWindow infoDialog = VodPlayerView.this.mTrainingInfo.dialog;
                            if (infoDialog != null) {
                                infoDialog.dismiss();
                            }
                            VodPlayerView.this.mVp_pager.setCurrentItem(1);
                        }
                        if (VodPlayerView.this.mVodTopic != null && count == 2) {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "评论成功");
                            PopupWindow topicDialog = VodPlayerView.this.mVodTopic.dialog;
                            if (topicDialog != null) {
                                topicDialog.dismiss();
                            }
                        }
                        if (VodPlayerView.this.presenter != null) {
                            // Page is reset before the reload so that the 4012 response it
                            // triggers replaces the list instead of appending to it.
                            VodPlayerView.this.page = 1;
                            BaseModel model = VodPlayerView.this.presenter.model;
                            if (model != null) {
                                ((VodModel) model).loadCommentCount(VodPlayerView.this.id, 1, VodPlayerView.this.pageSize);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                // Replies for the topic at selectedPosition, where -1 means no topic is waiting.
                // If that topic holds at most 2 comments, its list is replaced; otherwise the new
                // replies are appended. The result is copied into the adapter's matching item
                // before the view is refreshed.
                case 4014:
                    VodTopicFragment commentFragment = VodPlayerView.this.mVodTopic;
                    if (commentFragment == null) {
                        return;
                    }
                    List comments = (List) msg.obj;
                    int position = commentFragment.selectedPosition;
                    if (position == -1 || commentFragment.adapter == null) {
                        return;
                    }
                    if (commentFragment.topics.get(position).getCommentList().size() <= 2) {
                        commentFragment.topics.get(commentFragment.selectedPosition).setCommentList(comments);
                    } else {
                        List commentList = commentFragment.topics.get(commentFragment.selectedPosition).getCommentList();
                        commentList.addAll(comments);
                        commentFragment.topics.get(commentFragment.selectedPosition).setCommentList(commentList);
                    }
                    commentFragment.adapter.topics.get(commentFragment.selectedPosition).setCommentList(commentFragment.topics.get(commentFragment.selectedPosition).getCommentList());
                    commentFragment.adapter.notifyDataSetChanged();
                    // Clearing the selection means a late or duplicate reply response finds -1 and
                    // is ignored.
                    commentFragment.selectedPosition = -1;
                    return;
                // Playback tick, run once a second from onPrepared until seeking or destroy
                // removes it. It updates the current-time label, the seek bar and the buffering
                // spinner.
                case 4015:
                    TextView textView = VodPlayerView.this.mCurrentTime;
                    if (textView != null) {
                        textView.setText(CommonUtils.formatDuration(VodPlayerView.this.mSDKPlayer.getCurrentPosition()));
                    }
                    VodPlayerView vodPlayerView = VodPlayerView.this;
                    vodPlayerView.playPosition = (int) vodPlayerView.mSDKPlayer.getCurrentPosition();
                    float i = 0.0f;
                    if (VodPlayerView.this.mSDKPlayer.getDuration() > 0) {
                        // Fraction played. For example, position 30000 with duration 120000 gives
                        // 0.25, which on a bar with max 100 becomes progress 25. When the duration
                        // is 0 or less, the fraction stays 0.
                        i = (float) ((((double) VodPlayerView.this.mSDKPlayer.getCurrentPosition()) * 1.0d) / ((double) VodPlayerView.this.mSDKPlayer.getDuration()));
                    }
                    // A fraction outside 0..1, such as a position past the reported duration,
                    // leaves the bar untouched.
                    if (((double) i) >= 0.0d && ((double) i) <= 1.0d) {
                        VodPlayerView.this.mSeekBar.setProgress(Math.round(((float) VodPlayerView.this.mSeekBar.getMax()) * i));
                    }
                    // a playing video whose position has not moved since the last tick is buffering
                    if (VodPlayerView.this.mSDKPlayer.isPlaying()) {
                        if (VodPlayerView.this.playPosition == VodPlayerView.this.time_current) {
                            VodPlayerView.this.mProgressBar.setVisibility(View.VISIBLE);
                        } else {
                            VodPlayerView.this.mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        VodPlayerView.this.mProgressBar.setVisibility(View.GONE);
                    }
                    // Saved so the next tick can compare the new position with this one.
                    VodPlayerView.this.time_current = VodPlayerView.this.playPosition;
                    // The tick reschedules itself. It stops only when onStartTrackingTouch removes
                    // message 4015 or destroy clears the queue.
                    VodPlayerView.this.mHandler.sendEmptyMessageDelayed(4015, 1000);
                    return;
                // The buffer percentage is set as the bar's secondary progress. It is polled every
                // second until it reaches 100, and then polling stops.
                case 4016:
                    int bufferPercent = VodPlayerView.this.mSDKPlayer.getBufferPercentage();
                    VodPlayerView.this.mSeekBar.setSecondaryProgress(bufferPercent);
                    if (bufferPercent < 100) {
                        VodPlayerView.this.mHandler.sendEmptyMessageDelayed(4016, 1000);
                        return;
                    }
                    return;
                // Collection state reported by the presenter: "1" shows the collected glyph, and
                // any other value, including null, shows the uncollected one.
                case 4017:
                    String message = (String) msg.obj;
                    if ("1".equals(message)) {
                        VodPlayerView.this.setCollection(true);
                        return;
                    } else {
                        VodPlayerView.this.setCollection(false);
                        return;
                    }
                // Result of a collect request. Clearing loginState first lets the collection
                // button send requests again.
                case 4018:
                    VodPlayerView.this.loginState = false;
                    String result = (String) msg.obj;
                    // A "-10" result fires a log request on the io scheduler without waiting for
                    // it, then shows the vod_collection toast without changing the glyph.
                    if ("-10".equals(result)) {
                        HashMap hashMap = new HashMap();
                        Integer source = 2;
                        hashMap.put("objectSource", source);
                        hashMap.put("datasource", source);
                        String version = AppConfig.VERSION;
                        hashMap.put("user_id", null);
                        hashMap.put("time", System.currentTimeMillis() / 1000L);
                        String userId = UserCache.userId;
                        NetModel.RequestModel model = new NetModel.RequestModel()
                                .url(app.config.ApiUrls.baseUrl + "/customer/app/system/addLog")
                                .addParam("version", AppConfig.VERSION).addParam("driveId", AppConfig.DEVICE_ID)
                                .addParam("userId", null).addParam("channel", "android")
                                .addParam("tag", "vodCollectionAsyncWriteLog");
                        Optional.ofNullable(hashMap).ifPresent(new ExtParamConsumer(model, hashMap));
                        ApiClient.INSTANCE.request(model).subscribeOn(Schedulers.io()).subscribe(NoopMapConsumer.INSTANCE, WriteLogErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
                        CommonUtils.showToast(VodPlayerView.this.mContext, VodPlayerView.this.getResources().getString(R.string.vod_collection));
                        return;
                    } else if ("\ue693".contentEquals(VodPlayerView.this.mWeiXinBtn.getText())) {
                        CommonUtils.showToast(VodPlayerView.this.mContext, VodPlayerView.this.getResources().getString(R.string.vod_collection_success));
                        VodPlayerView.this.setCollection(true);
                        return;
                    } else {
                        CommonUtils.showToast(VodPlayerView.this.mContext, VodPlayerView.this.getResources().getString(R.string.vod_collection_cancel));
                        VodPlayerView.this.setCollection(false);
                        return;
                    }
                default:
                    return;
            }
        }
    };
    public TextView mTopName;
    public int time_current = 0;
    public TextView time_spans;

    // Inflates vod_item into this view, links the presenter and this view to each other, creates
    // the model only if the presenter has none, and then binds views. Pager pages are hosted by
    // the given fragment's child fragment manager.
    public VodPlayerView(@NonNull Activity activity2, VodPlayBackFragment fragment) {
        super(activity2);
        activity = activity2;
        mContext = activity2;
        mFragmentManager = fragment.getChildFragmentManager();
        LayoutInflater.from(mContext).inflate(R.layout.vod_item, this, true);
        VodPresenter vodPresenter = new VodPresenter();
        presenter = vodPresenter;
        vodPresenter.view = this;
        if (vodPresenter.model == null) {
            vodPresenter.model = new VodModel(vodPresenter);
        }
        findViews();
    }

    // Binds every view first, because the steps after it use them: createVideoTotal needs
    // mSeekBar, initListener needs the buttons, and initIcon needs mWeiXinBtn. The thumbs-up cache
    // is cleared for each new instance.
    private void findViews() {
        this.mBgView = (ImageView) findViewById(R.id.iv_bg);
        this.mTl_tab = (TabLayout) findViewById(R.id.tab_layout);
        this.mVp_pager = (ViewPager) findViewById(R.id.view_pager);
        this.mBkBtn = (IconFontTextView) findViewById(R.id.icon_back);
        this.mPlayBtn = (IconFontTextView) findViewById(R.id.icon_play);
        this.mFullBtn = (IconFontTextView) findViewById(R.id.icon_full);
        this.mReplayBtn = (IconFontTextView) findViewById(R.id.icon_replay);
        this.mSDKPlayer = (QuanoRioVideoView) findViewById(R.id.jd_player_view);
        this.mSeekBar = (SeekBar) findViewById(R.id.vod_seekbar);
        this.mTotalTime = (TextView) findViewById(R.id.tv_total_time);
        this.time_spans = (TextView) findViewById(R.id.tv_time_tips);
        this.mCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        this.mRl_video_root = (RelativeLayout) findViewById(R.id.rl_video_root);
        this.mPlayBottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
        this.mLoginView = (RelativeLayout) findViewById(R.id.rl_live_login);
        this.mReplayView = (RelativeLayout) findViewById(R.id.rl_replay);
        this.mCl_controller = (ConstraintLayout) findViewById(R.id.cl_controller);
        this.mTopName = (TextView) findViewById(R.id.tv_name);
        this.mLogin_content = (TextView) findViewById(R.id.tv_login);
        this.mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The spinner stays hidden until loadVideo starts a load.
        this.mProgressBar.setVisibility(View.GONE);
        this.mPlayBtn.setText("\ue6b5");
        this.mFullBtn.setText("\ue706");
        this.mWeiXinBtn = (IconFontTextView) findViewById(R.id.icon_share);
        this.mSharePopupWindow = new SharePopupWindow(this.activity);
        ThumbsupCache.clearThumbs();
        createVideoTotal();
        initViewPager();
        initListener();
        initIcon();
    }

    private void initIcon() {
        this.mWeiXinBtn.setTextSize(17.0f);
        setCollection(false);
        this.mWeiXinBtn.setOnClickListener(this);
    }

    // Resets both time labels and both seek bar progresses to zero; it runs at construction time
    // and on replay.
    public final void createVideoTotal() {
        TextView textView = this.mCurrentTime;
        if (textView != null) {
            textView.setText(CommonUtils.formatDuration(0L));
        }
        TextView textView2 = this.time_spans;
        if (textView2 != null) {
            textView2.setText(CommonUtils.formatDuration(0L));
        }
        this.mSeekBar.setProgress(0);
        this.mSeekBar.setSecondaryProgress(0);
    }

    // After this runs, post() drops presenter results and the seek callbacks skip their handler
    // work, because mHandler is null.
    public final void destroy() {
        if (this.mSDKPlayer != null || this.mHandler != null) {
            releasePlayer();
            this.mHandler.removeCallbacksAndMessages(null);
            this.mHandler = null;
            this.mSDKPlayer = null;
        }
    }

    // Pauses, releases and stops the player but keeps the view reference, so onError can reuse it
    // for a retry. Resetting both positions makes the next stall check start fresh.
    public final void releasePlayer() {
        QuanoRioVideoView quanoRioVideoView = this.mSDKPlayer;
        if (quanoRioVideoView != null) {
            quanoRioVideoView.pause();
            this.mSDKPlayer.release(false);
            this.mSDKPlayer.stopPlayback();
            this.playPosition = 0;
            this.time_current = 0;
        }
    }

    private void initListener() {
        this.mSeekBar.setOnSeekBarChangeListener(this);
        this.mBkBtn.setText(this.mContext.getResources().getString(R.string.icon_back));
        this.mBkBtn.setTextColor(this.mContext.getColor(R.color.white));
        this.mBkBtn.setOnClickListener(this);
        this.mPlayBtn.setOnClickListener(this);
        this.mFullBtn.setOnClickListener(this);
        this.mReplayBtn.setOnClickListener(this);
        this.mRl_video_root.setOnClickListener(this);
        this.mLogin_content.setOnClickListener(this);
    }

    // Page order is 0 for details and 1 for comments. It matches the tab order and the
    // setCurrentItem(1) call in 4013. An offscreen limit of size minus 1, which is 1 here, keeps
    // both pages alive so the handler can write to either one.
    private void initViewPager() {
        this.mFragment.clear();
        this.mTl_tab.removeAllTabs();
        this.mTrainingInfo = new VodInfoFragment(this.mContext, this.statusCallback);
        this.mFragment.add(this.mTrainingInfo);
        this.mVodTopic = new VodTopicFragment(this.mContext, this.topicCallback);
        this.mFragment.add(this.mVodTopic);
        TabLayout tabLayout = this.mTl_tab;
        TabLayout.Tab detailTab = tabLayout.newTab();
        detailTab.setText("详情");
        tabLayout.addTab(detailTab);
        TabLayout tabLayout2 = this.mTl_tab;
        TabLayout.Tab commentTab = tabLayout2.newTab();
        commentTab.setText("评论");
        tabLayout2.addTab(commentTab);
        this.mPager = new VideoPagerAdapter(this.mFragmentManager, this.mFragment);
        this.mVp_pager.setAdapter(this.mPager);
        this.mVp_pager.setOffscreenPageLimit(this.mFragment.size() - 1);
        // Tab and pager stay in step in both directions: a page swipe selects the matching tab,
        // and onTabSelected moves the pager.
        this.mVp_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.mTl_tab));
        this.mTl_tab.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.mVp_pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    // Each show* method only posts its data, so views change only inside handleMessage.
    @Override
    public void showTopicTotal(long total) {
        post(4011, total);
    }

    @Override
    public void showTopicList(List<VodTopicBean> data, long total) {
        // The total is stored now and is read by the 4012 handler when the first page is applied.
        this.totalCount = total;
        post(4012, data);
    }

    @Override
    public void showViewCount(int code) {
        post(4013, code);
    }

    @Override
    public void showCommentList(List<VodTopicBean.CommentList> commentLists) {
        post(4014, commentLists);
    }

    @Override
    public void showTrainingInfo(ObleRaBean vodBean2) {
        post(4010, vodBean2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                // In full screen, back only toggles full screen; otherwise the player is destroyed
                // and the activity is finished.
                if (!this.isFullScreen) {
                    destroy();
                    this.activity.finish();
                }
                this.isFullScreen = OrientationUtil.toggleFullScreen(this.activity);
                return;
            case R.id.icon_full:
                this.isFullScreen = OrientationUtil.toggleFullScreen(this.activity);
                return;
            // Switches the play glyph to match the new state, then pauses or starts; it does
            // nothing once destroy has cleared the player.
            case R.id.icon_play:
                if (this.mSDKPlayer == null) {
                    return;
                }
                if (this.mSDKPlayer.isPlaying()) {
                    this.mPlayBtn.setText("\ue6b5");
                    this.mSDKPlayer.pause();
                    return;
                }
                this.mPlayBtn.setText("\ue6b4");
                this.mSDKPlayer.start();
                return;
            // Hides the cover and the replay overlay, shows the bottom bar and restarts the player
            // after resetting the labels and seek bar.
            case R.id.icon_replay:
                if (this.mSDKPlayer != null) {
                    createVideoTotal();
                    this.mBgView.setVisibility(View.GONE);
                    this.mReplayView.setVisibility(View.GONE);
                    this.mPlayBtn.setText("\ue6b4");
                    this.mPlayBottomBar.setVisibility(View.VISIBLE);
                    this.mSDKPlayer.start();
                    return;
                }
                return;
            // mWeiXinBtn works as the collection toggle. loginState blocks repeat taps until the
            // 4018 handler clears it, and requireLogin gates the request. The uncollected glyph
            // sends "1"; any other glyph sends "0".
            case R.id.icon_share:
                if (this.presenter != null && !this.loginState) {
                    if (AppApplication.instance.requireLogin(this.activity)) {
                        this.loginState = true;
                        if ("\ue693".contentEquals(this.mWeiXinBtn.getText())) {
                            this.presenter.collect(this.id, "1");
                            return;
                        } else {
                            this.presenter.collect(this.id, "0");
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // A tap on the video shows or hides the controller, except while the login overlay is
            // visible.
            case R.id.rl_video_root:
                if (this.mLoginView.getVisibility() != View.VISIBLE) {
                    if (this.mCl_controller.getVisibility() == View.VISIBLE) {
                        this.mCl_controller.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        this.mCl_controller.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    return;
                }
            case R.id.tv_login:
                CommonUtils.startActivityByClass(this.activity, LoginActivity.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands the new configuration to OrientationUtil to lay out the video root, the
        // full-screen button and the title.
        OrientationUtil.adjustLayoutForOrientation(newConfig, this.mContext, 211, this.mRl_video_root, this.mFullBtn, this.mTopName);
    }

    // Updates the labels only while time_spans is visible, which is between the start and the stop
    // of a drag. Example: progress 50 on a bar with max 100 and a duration of 200000 gives a
    // fraction of 0.5, and the labels show the formatted 100000. Nothing changes while the
    // duration is 0.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float fPercent;
        if (this.time_spans.getVisibility() == View.VISIBLE) {
            if (progress == 0) {
                fPercent = 0.0f;
            } else {
                fPercent = (float) ((((double) progress) * 1.0d) / ((double) seekBar.getMax()));
            }
            QuanoRioVideoView quanoRioVideoView = this.mSDKPlayer;
            if (quanoRioVideoView != null && quanoRioVideoView.getDuration() != 0) {
                String format = CommonUtils.formatDuration(Math.round(((float) this.mSDKPlayer.getDuration()) * fPercent));
                this.time_spans.setText(format);
                this.mCurrentTime.setText(format);
            }
        }
    }

    // Stops the 4015 tick so that it cannot overwrite the thumb or the time labels while the user
    // drags.
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        TextView textView = this.time_spans;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeMessages(4015);
        }
    }

    // Hides the drag label, seeks and then restarts the tick right away.
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TextView textView = this.time_spans;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        // Only progress from 0 up to max minus 1 causes a seek. Example: progress 25 of 100 with
        // duration 120000 seeks to 30000. A thumb released at max does not seek.
        if (progress >= 0 && progress < max) {
            int duration = (int) (((float) this.mSDKPlayer.getDuration()) * (((float) progress) / max));
            this.mSDKPlayer.seekTo(duration);
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(4015);
        }
    }

    // Hands a presenter's result to mHandler; after destroy has dropped mHandler, the result is dropped too.
    private void post(int what, Object obj) {
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    @Override
    public void showCollectStatus(String result) {
        post(4017, result);
    }

    @Override
    public void showErrorCode(String errorCode) {
        post(4018, errorCode);
    }

    // Sets both the glyph and its color. The 4018 handler and the share click read the glyph back
    // as the current collection state, so the two must stay in step.
    private void setCollection(boolean isVodCollection) {
        if (isVodCollection) {
            this.mWeiXinBtn.setText("\ue69e");
            this.mWeiXinBtn.setTextColor(this.mContext.getColor(R.color.color_2C68FF));
            return;
        }
        this.mWeiXinBtn.setText("\ue693");
        this.mWeiXinBtn.setTextColor(this.mContext.getColor(R.color.color_white));
    }

    // If the user is not logged in, shows the login overlay and sets isFirst, then returns.
    // Otherwise it registers new prepared, completion and error listeners on every call and starts
    // vodBean's URL, so vodBean must be set first, as the 4010 handler does.
    public final void loadVideo() {
        if (!LoginHelper.isLoggedIn()) {
            this.isFirst = true;
            this.mLoginView.setVisibility(View.VISIBLE);
            return;
        }
        this.mLoginView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mSDKPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                iMediaPlayer.getDuration();
                VodPlayerView.this.mTotalTime.setText(CommonUtils.formatDuration(iMediaPlayer.getDuration()));
                VodPlayerView.this.mBgView.setVisibility(View.GONE);
                VodPlayerView.this.mReplayView.setVisibility(View.GONE);
                VodPlayerView.this.mPlayBtn.setText("\ue6b4");
                VodPlayerView.this.mPlayBottomBar.setVisibility(View.VISIBLE);
                // The prepared callback starts both polling loops: the progress tick (4015) and
                // the buffer poll (4016).
                Message msg = VodPlayerView.this.mHandler.obtainMessage(4015);
                VodPlayerView.this.mHandler.sendMessage(msg);
                Message bufferMsg = VodPlayerView.this.mHandler.obtainMessage(4016);
                VodPlayerView.this.mHandler.sendMessage(bufferMsg);
            }
        });
        this.mSDKPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion, leaves full screen if needed and shows the cover, the replay
                // overlay and the play glyph, so that only the replay button can start playback
                // again.
                if (VodPlayerView.this.mSDKPlayer != null) {
                    VodPlayerView.this.mSDKPlayer.pause();
                }
                if (VodPlayerView.this.isFullScreen) {
                    VodPlayerView vodPlayerView = VodPlayerView.this;
                    vodPlayerView.isFullScreen = OrientationUtil.toggleFullScreen(vodPlayerView.activity);
                }
                VodPlayerView.this.mBgView.setVisibility(View.VISIBLE);
                VodPlayerView.this.mPlayBtn.setText("\ue6b5");
                VodPlayerView.this.mPlayBottomBar.setVisibility(View.GONE);
                VodPlayerView.this.mReplayView.setVisibility(View.VISIBLE);
            }
        });
        this.mSDKPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Releases first, so the retry starts from a clean player. It returns true on
                // every path.
                VodPlayerView.this.releasePlayer();
                // retry once before reporting the error
                if (!VodPlayerView.this.hasRetry) {
                    VodPlayerView.this.hasRetry = true;
                    if (VodPlayerView.this.mSDKPlayer != null) {
                        VodPlayerView.this.mSDKPlayer.setVideoPath(VodPlayerView.this.vodBean.getVideoUrl());
                        VodPlayerView.this.mSDKPlayer.start();
                    }
                    return true;
                }
                // The second error clears the flag so the next error retries again. Only what ==
                // -10000 shows a toast chosen by the extra code; other codes are silent.
                VodPlayerView.this.hasRetry = false;
                switch (what) {
                    case -10000:
                        if (extra == -40011) {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "视频加载失败，请稍后重试。");
                        } else if (extra == -40009) {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "文件不存在或者已被删除。");
                        } else if (extra == -40006) {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "不支持的视频格式。");
                        } else if (extra == -110) {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "视频加载超时。");
                        } else {
                            CommonUtils.showToast(VodPlayerView.this.mContext, "播放器返回错误");
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
        // Initial start for this call; later restarts come from replay, the play button or the
        // error retry.
        if (this.mSDKPlayer != null) {
            this.mSDKPlayer.setVideoPath(this.vodBean.getVideoUrl());
            this.mSDKPlayer.start();
        }
    }

    /**
     * Lets the details tab reach this player through its listener.
     */
    public static final class InfoHolder implements StateMarker {
        public final VodPlayerView playerView;

        public InfoHolder(VodPlayerView playerView) {
            this.playerView = playerView;
        }
    }

    /**
     * Lets the comments tab reach this player through its listener.
     */
    public static final class TopicHolder implements ResultMarker {
        public final VodPlayerView playerView;

        public TopicHolder(VodPlayerView playerView) {
            this.playerView = playerView;
        }
    }
}
