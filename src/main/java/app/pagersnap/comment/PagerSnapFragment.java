/*
 * Runs a full-screen vertical video feed that snaps one item at a time, with a bottom-sheet
 * comment list, reply threads, a comment input popup and batched thumbs-up uploads. onViewCreated
 * must run first: it creates the presenter and adapters, builds the bottom sheet (which creates
 * commentHintView and noCommentLayout), and requests feed page 1. Player rows report events
 * through pagerSnapListener. The onProgressUpdate callback keeps currentPosition, which most other
 * code uses to index pagerSnapList. Network results come back as Messages to messageHandler, whose
 * codes 5000 to 5006 drive the progress tick, comment pages, post success, reply lists, feed
 * pages, comment counts and thumbs-up results. onDestroyView detaches helpers and clears pending
 * messages and the adapter's static hooks.
 */
package app.pagersnap.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.mvp.BaseView;
import app.net.StringHelper;
import app.pagersnap.tracking.BottomSheetScrollHelper;
import app.pagersnap.tracking.TickListener;
import app.stock.optional.MessageCallback;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.PagerSnapAdapter2;
import app.ui.editpop.EditInputPopup;
import app.ui.listener.ItemEventListener;
import app.ui.player.KeyboardHeightWatcher;
import app.ui.player.PlayerControls;
import app.util2.AppUtils;
import app.util.KeyValueStore;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.util.ThumbsupCache;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.ThumbsupBean;
import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class PagerSnapFragment extends BaseFragment implements BaseView {
    public static final int DEFAULT_FLAG = 0;

    static {
        new TypeToken<List<PagerSnapBean>>() {}.getType();
    }

    public RecyclerView recyclerView;
    public LinearLayout topLayout;
    public ImageView loadingView;
    /**
     * Feed items in display order, indexed by currentPosition; kept in step with the static
     * PagerSnapAdapter2.items by the 5004 branch.
     */
    public List<PagerSnapBean> pagerSnapList = new ArrayList<>();
    public IconFontTextView backIcon;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Last slide offset reported by the bottom sheet; onStateChanged dismisses the sheet when it
     * settles at -0.28 or below, and onSeekTo sets it back to 0 before each show.
     */
    public float sheetOffset = 0;
    public TextView commentCountView;
    public RecyclerView commentListView;
    /**
     * Top-level comments of the current video; the same beans are appended to
     * commentAdapter.items, so adapter positions from CommentAdapter callbacks index this list
     * directly.
     */
    public final List<VodTopicBean> topicList = new ArrayList<>();

    /**
     * Next comment page passed to loadComments; set to 2 after page 1 arrives in 5001, and back to
     * 1 by resetState and after a successful post.
     */
    public int topicPage = 1;
    /**
     * Next feed page passed to loadPagerSnap; it only advances when a page adds new items.
     */
    public int commentPage = 1;
    public long commentCount = 0;

    public BottomSheetScrollHelper pagerSnapHelper;
    public CommentAdapter commentAdapter;
    public KeyboardHeightWatcher keyboardHeightWatcher;
    public EditInputPopup inputDialog;
    /**
     * Kind of input the popup was last opened for: 0 after resetState, 1 for a reply from a long
     * click, 2 for a reply from onSubmit.
     */
    public int dialogType = 0;
    /**
     * Index in topicList whose reply list is being fetched, or -1 when none; 5003 ignores replies
     * while it is -1.
     */
    public int replyPosition = -1;
    public PagerSnapAdapter2 topicAdapter = null;
    /**
     * -1 until the first onProgressUpdate; currentItemView returns null while it is -1.
     */
    public int currentPosition = -1;
    public PagerSnapPresenter presenter;
    /**
     * Ids for the reply being written; set just before the input popup opens and cleared by
     * resetState.
     */
    public String replyCommentId = null;
    public String replyTargetId = null;
    /**
     * Gate for feed paging in onProgressUpdate; only an empty page 1 leaves it false.
     */
    public boolean hasMoreComments = true;
    /**
     * Gate for comment paging in scrollListener; an empty comment page sets it false until
     * resetState.
     */
    public boolean hasMoreTopics = true;
    /**
     * Read from the Intent extra "infoId"; only the page 1 feed requests send it, and later pages
     * send "".
     */
    public String infoId = "";
    public String commentSource = "";

    /**
     * Epoch seconds of the first sheet dismissal since the last resetState, or 0 when not set.
     */
    public long lastDismissTime = 0L;
    public boolean skipRefresh;
    /**
     * True until the first non-empty feed page arrives; that page replaces the lists and refreshes
     * the whole adapter, and later pages are inserted as a range.
     */
    public boolean firstLoad = true;

    /**
     * Uses the no-argument Handler constructor, so messages run on the Looper that was current
     * when the fragment was constructed; msg.what selects the branch.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int page;
            switch (what) {
                // Progress tick: each run posts itself again 1000 ms later, so exactly one loop
                // stays alive until stopProgressUpdates removes it or no current row is found.
                case 5000:
                    // Refresh the seek bar of the current video once per second
                    View progressView = PagerSnapFragment.this.currentItemView();
                    // When currentPosition is -1 or the row is not laid out, the loop ends here
                    // instead of rescheduling.
                    if (progressView == null) {
                        PagerSnapFragment.this.stopProgressUpdates();
                        break;
                    }

                    QuanoRioVideoView progressPlayer = (QuanoRioVideoView)progressView.findViewById(R.id.jdPlayerView);
                    SeekBar seekBar = (SeekBar)progressView.findViewById(R.id.seekBar);
                    float progressPercent;
                    // Duration is 0 or less before the player is prepared; the guard avoids
                    // dividing by it. Example: 30000 ms played of 120000 gives 0.25, and with max
                    // 100 the bar is set to 25.
                    if (progressPlayer.getDuration() > 0) {
                        progressPercent = (float)(progressPlayer.getCurrentPosition() * 1.0 / progressPlayer.getDuration());
                    } else {
                        progressPercent = 0.0F;
                    }

                    // Values outside 0 to 1, such as a position reported past the duration, leave
                    // the bar unchanged.
                    if (progressPercent >= 0.0F && progressPercent <= 1.0F) {
                        seekBar.setProgress(Math.round(progressPercent * seekBar.getMax()));
                    }

                    PagerSnapFragment.this.messageHandler.sendEmptyMessageDelayed(5000, 1000L);
                    break;
                case 5001:
                    // Comment page from onTopicsLoaded.
                    List<VodTopicBean> topics = (List)msg.obj;
                    // An empty page ends comment paging and leaves both lists as they are.
                    if (AppUtils.isEmptyList(topics)) {
                        PagerSnapFragment.this.hasMoreTopics = false;
                        return;
                    }

                    // Page 1 replaces the comments, and any later page appends. Example: topicPage
                    // 1 clears both lists, adds 10 items and moves to 2; the next page adds 10
                    // more and moves to 3.
                    boolean clear = PagerSnapFragment.this.topicPage == 1;

                    if (clear) {
                        PagerSnapFragment.this.topicList.clear();
                    }

                    PagerSnapFragment.this.topicPage++;
                    PagerSnapFragment.this.topicList.addAll(topics);
                    CommentAdapter adapter = PagerSnapFragment.this.commentAdapter;
                    if (clear) {
                        adapter.items.clear();
                    }

                    // The adapter gets the same beans as topicList, so positions match between
                    // them.
                    adapter.items.addAll(topics);
                    PagerSnapFragment.this.commentAdapter.notifyDataSetChanged();
                    break;
                case 5002:
                    // A comment was posted; this branch requires inputDialog to be non-null.
                    AppUtils.showToast(activity, "评论成功, 审核通过后将展示在评论区哦~");
                    PagerSnapFragment.this.inputDialog.clearInput();
                    PagerSnapFragment.this.inputDialog.dismiss();
                    PagerSnapFragment fragment = PagerSnapFragment.this;
                    PagerSnapPresenter commentPresenter = fragment.presenter;
                    if (commentPresenter != null) {
                        // Reloading from page 1 makes the 5001 branch replace the list, so the new
                        // comment state is fetched fresh; currentPosition must not be -1 here.
                        page = 1;
                        fragment.topicPage = page;
                        commentPresenter.loadComments((fragment.pagerSnapList.get(fragment.currentPosition)).getInfoId(), fragment.topicPage, 10);
                    }
                    break;
                // Reply list fetched for the comment chosen in onItemClick.
                case 5003:
                    PagerSnapFragment replyFragment = PagerSnapFragment.this;
                    int position = replyFragment.replyPosition;
                    if (-1 != position && replyFragment.commentAdapter != null) {
                        List<VodTopicBean.CommentList> replies = (List)msg.obj;
                        // With at most 2 replies held, the fetched list replaces them. The old
                        // thumbs-up count and like flag are then copied onto it index by index, so
                        // local like state survives. The fetched list must have at least as many
                        // entries as the old one.
                        if (replyFragment.topicList.get(position).getCommentList().size() <= 2) {
                            List<VodTopicBean.CommentList> origin = PagerSnapFragment.this.topicList.get(PagerSnapFragment.this.replyPosition).getCommentList();
                            PagerSnapFragment.this.topicList.get(PagerSnapFragment.this.replyPosition).setCommentList(replies);

                            for(page = 0; page < origin.size(); ++page) {
                                PagerSnapFragment.this.topicList.get(PagerSnapFragment.this.replyPosition).getCommentList().get(page).setThumbsupCnt(origin.get(page).getThumbsupCnt());
                                PagerSnapFragment.this.topicList.get(PagerSnapFragment.this.replyPosition).getCommentList().get(page).setIsLike(origin.get(page).getIsLike());
                            }
                        } else {
                            // With more than 2 replies already held, the fetched page is appended
                            // to them.
                            List<VodTopicBean.CommentList> dest = PagerSnapFragment.this.topicList.get(PagerSnapFragment.this.replyPosition).getCommentList();
                            dest.addAll(replies);
                            PagerSnapFragment.this.topicList.get(PagerSnapFragment.this.replyPosition).setCommentList(dest);
                        }

                        PagerSnapFragment.this.commentAdapter.items.get(PagerSnapFragment.this.replyPosition).getCommentList().size();
                        PagerSnapFragment.this.commentAdapter.notifyItemChanged(PagerSnapFragment.this.replyPosition);
                        // Cleared so a later reply result without a new click is ignored.
                        PagerSnapFragment.this.replyPosition = -1;
                    }
                    break;
                case 5004:
                    PagerSnapFragment snapFragment = PagerSnapFragment.this;
                    // Feed page from loadPagerSnap.
                    List<PagerSnapBean> beans = (List)msg.obj;
                    if (snapFragment.commentPage == 1 && snapFragment.firstLoad) {
                        snapFragment.pagerSnapList.clear();
                    }

                    // An empty later page does not end paging: hasMoreComments is set back to true
                    // and page 1 of the same source is requested again, so the feed starts over
                    // instead of stopping. An empty page 1 ends paging.
                    if (AppUtils.isEmptyList(beans)) {
                        snapFragment.hasMoreComments = false;
                        PagerSnapPresenter presenter = snapFragment.presenter;
                        if (presenter != null && snapFragment.commentPage != 1) {
                            snapFragment.hasMoreComments = true;
                            snapFragment.commentPage = 1;
                            presenter.loadPagerSnap(1, 10, snapFragment.infoId, "3", snapFragment.commentSource);
                        }
                        return;
                    }

                    // Old size is the insert position for notifyItemRangeInserted; it is 0 when
                    // the list is empty.
                    int start = 0;
                    if (!AppUtils.isEmptyList(snapFragment.pagerSnapList)) {
                        start = snapFragment.pagerSnapList.size();
                    }

                    // Equality is PagerSnapBean's equals. A page whose items are all already
                    // present is dropped without advancing commentPage, so the next request asks
                    // for the same page again.
                    if (snapFragment.pagerSnapList != null && new HashSet<>(snapFragment.pagerSnapList).containsAll(beans)) {
                        return;
                    }

                    snapFragment.pagerSnapList.addAll(beans);
                    page = snapFragment.commentPage;
                    boolean isFirstLoad = snapFragment.firstLoad;
                    // The adapter's items and currentPosition are static, so they are cleared
                    // together with pagerSnapList on the first page.
                    if (page == 1 && isFirstLoad) {
                        PagerSnapAdapter2.currentPosition = -1;
                        PagerSnapAdapter2.items.clear();
                    }

                    PagerSnapAdapter2.items.addAll(beans);
                    PagerSnapAdapter2.items.size();
                    // The first page does a full refresh and clears firstLoad; later pages only
                    // insert. Example: 10 items shown and 10 new ones notify the range from 10 to
                    // 19.
                    if (snapFragment.commentPage == 1 && snapFragment.firstLoad) {
                        snapFragment.topicAdapter.notifyDataSetChanged();
                        snapFragment.firstLoad = false;
                    } else {
                        snapFragment.topicAdapter.notifyItemRangeInserted(start, beans.size());
                    }
                    snapFragment.commentPage++;
                    break;
                case 5005:
                    // Comment count as a Long; a count of 0 or less shows the empty-comments
                    // layout, which exists only after showBottomSheet has built the sheet.
                    PagerSnapFragment.this.commentCount = (Long)msg.obj;
                    PagerSnapFragment.this.commentCountView.setText(PagerSnapFragment.this.commentCount + " 条评论");
                    if (PagerSnapFragment.this.commentCount <= 0) {
                        PagerSnapFragment.this.noCommentLayout.setVisibility(View.VISIBLE);
                    } else {
                        PagerSnapFragment.this.noCommentLayout.setVisibility(View.GONE);
                    }
                    break;
                case 5006:
                    // Thumbs-up result for the current video.
                    PagerSnapFragment zanFragment = PagerSnapFragment.this;
                    if (zanFragment.topicAdapter != null) {
                        View view = zanFragment.currentItemView();
                        String result = (String)msg.obj;
                        // "1" marks the current bean as liked and updates its icon. Any other
                        // value passes the current row's holder to the adapter's onZanClicked; the
                        // holder is null if that row is not laid out.
                        if ("1".equals(result)) {
                            zanFragment = PagerSnapFragment.this;
                            PagerSnapAdapter2 snapAdapter = zanFragment.topicAdapter;
                            int current = zanFragment.currentPosition;
                            PagerSnapBean bean = PagerSnapAdapter2.items.get(current);
                            bean.setThumbsupStatus(result);
                            ImageView zanIcon = (ImageView)view.findViewById(R.id.ivZan);
                            snapAdapter.updateZanIcon(result, zanIcon);
                        } else {
                            zanFragment = PagerSnapFragment.this;
                            PagerSnapAdapter2.PagerSnapViewHolder holder = (PagerSnapAdapter2.PagerSnapViewHolder)zanFragment.recyclerView.findViewHolderForAdapterPosition(zanFragment.currentPosition);
                            zanFragment = PagerSnapFragment.this;
                            zanFragment.topicAdapter.onZanClicked(holder, zanFragment.currentPosition);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public TextView commentHintView;
    public ConstraintLayout noCommentLayout;

    /**
     * Set as sendListener on each new EditInputPopup in showCommentDialog.
     */
    public final MessageCallback commentDialogListener = new CommentSubmitter(this);

    /**
     * Callbacks from CommentAdapter; every position refers to topicList.
     */
    public final ItemEventListener commentItemListener = new ItemEventListener() {
        @Override
        public void onItemClick(View view, int position, int pageNum) {
            // Recorded before the request so the 5003 branch knows which comment the replies
            // belong to; it is reset at once when there is no presenter.
            PagerSnapFragment.this.replyPosition = position;
            PagerSnapPresenter snapPresenter = PagerSnapFragment.this.presenter;
            if (snapPresenter == null) {
                PagerSnapFragment.this.replyPosition = -1;
            } else {
                String commentId = PagerSnapFragment.this.topicList.get(position).getCommentId();
                String sourceId = (PagerSnapFragment.this.pagerSnapList.get(PagerSnapFragment.this.currentPosition)).getInfoId();
                PagerSnapModel model = snapPresenter.model;
                if (model != null) {
                    Class<VodTopicResponseBean.CommentListResponse> responseClass = VodTopicResponseBean.CommentListResponse.class;
                    // Reply-list request: firstLevelId is the top-level comment id, objectSource
                    // is "2", the page number is added by StringHelper.addParams with page size
                    // 10, and commentObjectId is the current video's infoId.
                    NetModel.RequestModel request = StringHelper.addParams(
                        pageNum, (new NetModel.RequestModel()).url(ApiUrls.COMMENT_REPLY_LIST)
                            .addParam("firstLevelId", commentId).addParam("objectSource", "2"),
                        "pageNum", "pageSize", "10"
                    )
                        .addParam("commentObjectId", sourceId);
                    // Runs on the io scheduler; the result goes to a CommentListResponseConsumer
                    // built on the model, and errors go to the model's errorConsumer.
                    StringHelper.queryWithMapper(responseClass, NetworkClient.INSTANCE, request, null)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            new CommentListResponseConsumer<>(model), model.errorConsumer,
                            Functions.EMPTY_ACTION
                        );
                }
            }

        }

        @Override
        public void onItemLongClick(View view, int position) {
            // The tag is set in onProgressUpdate: 1 when the current video accepts comments and 0
            // when it does not. Replies are ignored while it is 0.
            if (((Integer)PagerSnapFragment.this.commentHintView.getTag()) == 0) {
                return;
            }
            // Guests are sent to the login screen instead of the input popup.
            if (!LoginHelper.isLoggedIn()) {
                AppUtils.startActivityByClass(PagerSnapFragment.this.activity, LoginActivity.class);
            } else {
                // A direct reply to a top-level comment uses that comment's id as both ids.
                PagerSnapFragment.this.replyCommentId = PagerSnapFragment.this.topicList.get(position).getCommentId();
                PagerSnapFragment.this.replyTargetId = PagerSnapFragment.this.topicList.get(position).getCommentId();
                PagerSnapFragment.this.showCommentDialog(1, PagerSnapFragment.this.topicList.get(position).getUserName());
            }

        }

        @Override
        public void onSubmit(String commentId, String targetId, String userName) {
            // Reply to a reply: the ids come from the adapter; nothing happens while the video
            // does not accept comments.
            if (((Integer)PagerSnapFragment.this.commentHintView.getTag() != 0)) {
                if (LoginHelper.isLoggedIn()) {
                    PagerSnapFragment.this.replyCommentId = commentId;
                    PagerSnapFragment.this.replyTargetId = targetId;
                    PagerSnapFragment.this.showCommentDialog(2, userName);
                } else {
                    AppUtils.startActivityByClass((Activity)PagerSnapFragment.this.getContext(), LoginActivity.class);
                }
            }
        }
    };

    /**
     * Called by BottomSheetScrollHelper once it is wired to the comment list in showBottomSheet;
     * it requests the next comment page.
     */
    public final TickListener scrollListener = new TickListener() {
        @Override
        public void onTick() {
            // An empty list means page 1 has not arrived, so no later page is requested.
            if (PagerSnapFragment.this.hasMoreTopics && !AppUtils.isEmptyList(PagerSnapFragment.this.topicList)) {
                if (PagerSnapFragment.this.presenter != null) {
                    String currentInfoId = (PagerSnapFragment.this.pagerSnapList.get(PagerSnapFragment.this.currentPosition)).getInfoId();
                    PagerSnapFragment.this.presenter.loadComments(currentInfoId, PagerSnapFragment.this.topicPage, 10);
                }

            }
        }
    };

    /**
     * Installed as the static PagerSnapAdapter2.playerCallback in onViewCreated; the feed rows
     * report player and seek-bar events through it.
     */
    public final PlayerControls pagerSnapListener = new PlayerControls() {
        @Override
        public void onProgressUpdate(int position) {
            // The hint text and the tag (1 or 0) follow the isComment flag of the newly shown
            // video; the long-click and submit handlers read the tag.
            if ("1".equals(PagerSnapFragment.this.pagerSnapList.get(position).isComment())) {
                PagerSnapFragment.this.commentHintView.setText(PagerSnapFragment.this.activity.getResources().getString(R.string.chat_bottom_edit));
                PagerSnapFragment.this.commentHintView.setTag(Integer.valueOf(1));
            } else {
                PagerSnapFragment.this.commentHintView.setText(PagerSnapFragment.this.activity.getResources().getString(R.string.comment_not_support));
                PagerSnapFragment.this.commentHintView.setTag(Integer.valueOf(0));
            }

            // The first call only records the starting position and does not page.
            if (PagerSnapFragment.this.currentPosition == -1) {
                PagerSnapFragment.this.currentPosition = position;
                return;
            }

            PagerSnapFragment.this.currentPosition = position;
            // Load the next page when the second to last item is reached
            if (PagerSnapFragment.this.hasMoreComments && position >= PagerSnapFragment.this.pagerSnapList.size() - 2) {
                PagerSnapPresenter snapPresenter = PagerSnapFragment.this.presenter;
                if (snapPresenter != null) {
                    // Example: with 10 items loaded, reaching position 8 requests the next feed
                    // page. Later pages send an empty infoId.
                    snapPresenter.loadPagerSnap(PagerSnapFragment.this.commentPage, 10, "", "3", PagerSnapFragment.this.commentSource);
                }
            }
        }

        @Override
        public void onPrepared() {
            // Replaces the Glide-loaded animation with the static image and hides it.
            PagerSnapFragment.this.loadingView.setVisibility(View.GONE);
            PagerSnapFragment.this.loadingView.setImageResource(R.drawable.video_loading);
        }

        @Override
        public void onPlay() {
            PagerSnapFragment.this.loadingView.setVisibility(View.GONE);
            PagerSnapFragment.this.loadingView.setImageResource(R.drawable.video_loading);
            // Each start of playback also fetches the comment count for the current video;
            // CommentCountConsumer receives it.
            PagerSnapPresenter snapPresenter = PagerSnapFragment.this.presenter;
            if (snapPresenter != null) {
                String currentInfoId = (PagerSnapFragment.this.pagerSnapList.get(PagerSnapFragment.this.currentPosition)).getInfoId();
                BaseModel baseModel = snapPresenter.model;
                if (baseModel != null) {
                    PagerSnapModel model = (PagerSnapModel)baseModel;
                    NetModel.RequestModel request = (new NetModel.RequestModel()).url(ApiUrls.COMMENT_COUNT)
                        .addParam("infoId", currentInfoId);
                    NetworkClient.INSTANCE.request(request)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CommentCountConsumer<>(model), model.errorConsumer, Functions.EMPTY_ACTION);
                }
            }

        }

        @Override
        public void onPause() {
            // Uploads pending cancellations before pending likes, then clears all comment-sheet
            // state.
            PagerSnapFragment.this.uploadPendingCancelThumbsup();
            PagerSnapFragment.this.uploadPendingThumbsup();
            PagerSnapFragment.this.resetState();
        }

        @Override
        public void onReset() {
            // Shows the animated loading image through Glide while the player resets.
            PagerSnapFragment.this.loadingView.setVisibility(View.VISIBLE);
            Glide.with(PagerSnapFragment.this.activity).load(R.drawable.video_loading).into(PagerSnapFragment.this.loadingView);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Dragging starts: the time tip appears and the progress tick stops, so it does not
            // move the thumb under the finger.
            PagerSnapFragment.this.showTimeTips();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress) {
            View view = PagerSnapFragment.this.currentItemView();
            if (view == null) {
                PagerSnapFragment.this.stopProgressUpdates();
            } else {
                QuanoRioVideoView player = (QuanoRioVideoView)view.findViewById(R.id.jdPlayerView);
                TextView textView = (TextView)view.findViewById(R.id.tvTimeTips);
                float percent = 0.0F;
                // Example: progress 50 of max 100 on a 200000 ms video gives 0.5, so the tip shows
                // the time for 100000 ms.
                if (progress != 0) {
                    percent = (float)((double)progress * 1.0 / (double)seekBar.getMax());
                }

                if (player != null && player.getDuration() > 0) {
                    String timeText = AppUtils.formatDuration(Math.round((float)player.getDuration() * percent));
                    textView.setText(timeText);
                }
            }

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            View view = PagerSnapFragment.this.currentItemView();
            if (view == null) {
                PagerSnapFragment.this.stopProgressUpdates();
            } else {
                TextView textView = (TextView)view.findViewById(R.id.tvTimeTips);
                textView.setVisibility(View.GONE);
                QuanoRioVideoView player = (QuanoRioVideoView)view.findViewById(R.id.jdPlayerView);
                int progress = seekBar.getProgress();
                int max = seekBar.getMax();
                // A thumb at max does not seek. Example: max 100, progress 40 and a 90000 ms
                // duration give seekTo(36000). The tick restarts afterwards.
                if (progress >= 0 && progress < max) {
                    int pos = (int)((float)player.getDuration() * ((float)progress / (float)max));
                    player.seekTo(pos);
                }

                Handler handler = PagerSnapFragment.this.messageHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(5000);
                }
            }

        }

        @Override
        public void onSeekTo(int position) {
            // Seconds, to match lastDismissTime.
            long now = System.currentTimeMillis() / 1000L;
            // Keep the loaded comments if the sheet was closed less than a minute ago
            if (PagerSnapFragment.this.lastDismissTime != 0L && now - PagerSnapFragment.this.lastDismissTime <= 60L) {
                PagerSnapFragment.this.skipRefresh = true;
            } else {
                // Otherwise all comment state is cleared, which also sets lastDismissTime and
                // skipRefresh back to defaults.
                PagerSnapFragment.this.resetState();
            }

            // skipRefresh stays true until the next resetState; this call does not check presenter
            // for null.
            if (!PagerSnapFragment.this.skipRefresh) {
                String selectedInfoId = (PagerSnapFragment.this.pagerSnapList.get(position)).getInfoId();
                PagerSnapFragment.this.presenter.loadComments(selectedInfoId, PagerSnapFragment.this.topicPage, 10);
            }

            // A stale negative offset from the last drag would otherwise meet the -0.28 dismiss
            // rule on the next settle.
            PagerSnapFragment.this.sheetOffset = 0.0F;
            PagerSnapFragment.this.showBottomSheet();
        }

        @Override
        public void onShowInfo(@NotNull String first, @NotNull String second, @NotNull String third) {

        }

        @Override
        public void onLock() {
            // Sends a thumbs-up for the current video, only for logged-in users.
            if (PagerSnapFragment.this.presenter != null && LoginHelper.isLoggedIn()) {
                PagerSnapFragment.this.presenter.thumbUp((PagerSnapFragment.this.pagerSnapList.get(PagerSnapFragment.this.currentPosition)).getInfoId());
            }
        }

        @Override
        public void onUnlock() {
            // Starts the progress tick loop.
            Message msg = PagerSnapFragment.this.messageHandler.obtainMessage(5000);
            PagerSnapFragment.this.messageHandler.sendMessage(msg);
        }

        @Override
        public void onError() {
            PagerSnapFragment.this.stopProgressUpdates();
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Removes only pending 5000 ticks; other queued results are kept.
     */
    public final void stopProgressUpdates() {
        this.messageHandler.removeMessages(5000);
    }

    /**
     * The existing popup is always dismissed and dropped first, so each call creates a new
     * EditInputPopup. Its input is cleared when the dialog type differs from the last one, and the
     * hint is set to titleString.
     */
    public final void showCommentDialog(int commentDialogType, String titleString) {
        this.dismissCommentDialog();
        if (this.inputDialog == null) {
            this.inputDialog = new EditInputPopup(this.activity, R.style.dialog);
            this.inputDialog.sendListener = this.commentDialogListener;
        }

        this.inputDialog.show();
        if (commentDialogType != this.dialogType) {
            this.inputDialog.clearInput();
            this.dialogType = commentDialogType;
        }

        this.inputDialog.setHint(titleString);
    }

    /**
     * Shows the time tip on the current row and stops the tick; with no current row it only stops
     * the tick.
     */
    public final void showTimeTips() {
        View current = this.currentItemView();
        if (current == null) {
            this.stopProgressUpdates();
            return;
        }

        TextView tips = (TextView)current.findViewById(R.id.tvTimeTips);
        tips.setVisibility(View.VISIBLE);
        this.stopProgressUpdates();

    }

    /**
     * The first call only builds the dialog and does not show it; onViewCreated makes that call,
     * so later calls from onSeekTo just show it.
     */
    public final void showBottomSheet() {
        if (this.bottomSheetDialog != null) {
            this.bottomSheetDialog.show();
        } else {
            View view = View.inflate(this.activity, R.layout.dialog_bottomsheet, null);
            ImageView ivCancel = (ImageView)view.findViewById(R.id.ivCancel);
            this.commentCountView = (TextView)view.findViewById(R.id.tvCommentCount);
            this.commentListView = (RecyclerView)view.findViewById(R.id.rvListNew);
            ViewGroup miniControlBar = (ConstraintLayout)view.findViewById(R.id.cl_bottom_tv);
            // commentHintView and noCommentLayout exist only after this build; the handler and
            // comment listeners rely on them.
            commentHintView = (TextView)view.findViewById(R.id.tv_hint);
            noCommentLayout = (ConstraintLayout) view.findViewById(R.id.clNoComment);
            ivCancel.setOnClickListener(new ExitClickListener(this));
            miniControlBar.setOnClickListener(new LoginClickListener(this));
            this.commentAdapter = new CommentAdapter(this.activity, this.commentItemListener);
            this.commentListView.setHasFixedSize(true);
            this.commentListView.setItemViewCacheSize(300);
            this.commentListView.setLayoutManager(new LinearLayoutManager(this.activity));
            StringHelper.setDefaultAnimator(this.commentListView);
            this.commentListView.setAdapter(this.commentAdapter);
            // First item gets 16 dp above it, and every item gets 14 dp below.
            this.commentListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect rect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // The deprecated overload resets rect to empty; the values set below then
                    // replace it.
                    getItemOffsets(rect, ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition(), parent);
                    if (null == parent) {
                        Log.i("PagerSnapFragment_JT2", "null == parent");
                    } else {
                        int position = parent.getChildAdapterPosition(view);
                        int itemDivider = AppUtils.dp2px(
                            (Context)PagerSnapFragment.this.activity, 14.0F);
                        int firstPadding = AppUtils.dp2px(
                            (Context)PagerSnapFragment.this.activity, 16.0F);
                        if (position == 0) {
                            rect.set(0, firstPadding, 0, itemDivider);
                        } else {
                            rect.set(0, 0, 0, itemDivider);
                        }

                    }
                }
            });
            // Points the helper at this list and at scrollListener, and adds the helper's own
            // scroll listener; onDestroyView removes it again.
            BottomSheetScrollHelper helper = this.pagerSnapHelper;
            if (helper != null) {
                RecyclerView listView = this.commentListView;
                TickListener tickListener = this.scrollListener;
                helper.recyclerView = listView;
                helper.listener = tickListener;
                RecyclerView.OnScrollListener listener = helper.scrollListener;
                if (listener != null) {
                    listView.addOnScrollListener(listener);
                }
            }

            this.keyboardHeightWatcher = new KeyboardHeightWatcher(this.activity, new ScrollHostListener(this));
            this.bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.dialog);
            this.bottomSheetDialog.setContentView(view);
            this.bottomSheetDialog.setCanceledOnTouchOutside(true);
            this.bottomSheetDialog.setOnDismissListener(new DismissExitListener(this));
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(
                (View)view.getParent());
            // Peek height equals the screen height, so the collapsed state shows the whole sheet.
            behavior.setPeekHeight(this.activity.getResources().getDisplayMetrics().heightPixels);
            final BottomSheetBehavior<View> bottomSheetBehavior = behavior;
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    PagerSnapFragment.this.sheetOffset = slideOffset;
                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // 5 is STATE_HIDDEN and is sent back to 4, STATE_COLLAPSED. 2 is
                    // STATE_SETTLING. Example: a drag released at offset -0.3 settles and
                    // dismisses the sheet, while one at -0.2 springs back.
                    if (newState == 5) {
                        bottomSheetBehavior.setState(4);
                    } else if (newState == 2 && PagerSnapFragment.this.sheetOffset <= -0.28D) {
                        PagerSnapFragment.this.dismissBottomSheet();
                    }

                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stores nothing in outState and does not call the superclass.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pager_snap, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Helper fields are nulled only when both the object and the callback or listener are
        // present.
        BottomSheetScrollHelper helper = this.pagerSnapHelper;
        if (helper != null) {
            Handler handler = helper.handler;
            if (handler != null) {
                Runnable task = helper.resetTouchRunnable;
                if (task != null) {
                    handler.removeCallbacks(task);
                    helper.handler = null;
                }
            }

            RecyclerView listView = helper.recyclerView;
            if (listView != null) {
                RecyclerView.OnScrollListener listener = helper.scrollListener;
                if (listener != null) {
                    listView.removeOnScrollListener(listener);
                    helper.recyclerView = null;
                    helper.scrollListener = null;
                }
            }

            this.pagerSnapHelper = null;
        }

        KeyboardHeightWatcher watcher = this.keyboardHeightWatcher;
        if (watcher != null) {
            watcher.listener = null;
            // Removes the global layout listener before dropping the content view.
            watcher.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher.layoutListener);
            watcher.contentView = null;
            this.keyboardHeightWatcher = null;
        }

        if (this.commentAdapter != null) {
            this.commentAdapter = null;
        }

        // The presenter is destroyed but the field keeps its reference.
        if (this.presenter != null) {
            this.presenter.destroy();
        }

        // Removes every pending tick and result, so no message touches views after they are gone.
        this.messageHandler.removeCallbacksAndMessages((Object)null);
        // The adapter's static row and listener would keep this screen alive; a new view sets both.
        PagerSnapAdapter2.lastHolder = null;
        PagerSnapAdapter2.playerCallback = null;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video, if any, and flushes both thumbs-up caches.
        View itemView = this.currentItemView();
        if (itemView != null) {
            QuanoRioVideoView player = (QuanoRioVideoView)itemView.findViewById(R.id.jdPlayerView);
            if (player.isPlaying()) {
                player.pause();
            }
        }

        this.uploadPendingCancelThumbsup();
        this.uploadPendingThumbsup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the status icon on the current row and starts its player.
        View itemView = this.currentItemView();
        if (itemView != null) {
            QuanoRioVideoView player = (QuanoRioVideoView)itemView.findViewById(R.id.jdPlayerView);
            IconFontTextView iconStatus = (IconFontTextView) itemView.findViewById(R.id.iconStatus);
            iconStatus.setVisibility(View.GONE);
            player.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        StringBuilder builder = new StringBuilder("onViewCreated, this = ");
        builder.append(this);
        this.pagerSnapHelper = new BottomSheetScrollHelper();
        PagerSnapPresenter snapPresenter = new PagerSnapPresenter();
        this.presenter = snapPresenter;
        snapPresenter.view = this;
        // A model is created only when the presenter has none.
        if (snapPresenter.model == null) {
            snapPresenter.model = snapPresenter.createModel();
        }
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        this.backIcon = (IconFontTextView)view.findViewById(R.id.icon_back);
        this.topLayout = (LinearLayout)view.findViewById(R.id.ll_top_root);
        this.loadingView = (ImageView)view.findViewById(R.id.ivLoading);
        // Both thumbs-up caches are emptied each time a view is created.
        ThumbsupCache.clearThumbs();
        ThumbsupCache.clearPending();
        int statusBarHeight = KeyValueStore.getStatusBarHeight((Context)this.activity);
        this.topLayout.setPadding(0, statusBarHeight, 0, 0);
        Intent intent = this.activity.getIntent();
        this.infoId = intent.getStringExtra("infoId");
        // A missing or empty infoId selects VOD_LIST, and any other value selects VOD_INFO_LIST.
        if (AppUtils.isEmptyStr(this.infoId)) {
            this.commentSource = ApiUrls.VOD_LIST;
        } else {
            this.commentSource = ApiUrls.VOD_INFO_LIST;
        }

        this.firstLoad = true;
        (new androidx.recyclerview.widget.PagerSnapHelper()).attachToRecyclerView(this.recyclerView);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false));
        this.topicAdapter = new PagerSnapAdapter2(this.activity);
        this.recyclerView.setAdapter(this.topicAdapter);
        this.backIcon.setText(this.getString(R.string.icon_back));
        TextView backText = this.backIcon;
        Context context = this.activity;
        backText.setTextColor(context.getColor(R.color.color_white));
        this.backIcon.setOnClickListener(new FinishClickListener(this));
        PlayerControls controls = this.pagerSnapListener;
        PagerSnapAdapter2.playerCallback = controls;
        if (this.presenter != null) {
            // Paging state is reset before the page 1 request so the 5004 branch treats its result
            // as a first page.
            this.hasMoreComments = true;
            this.currentPosition = -1;
            this.commentPage = 1;
            this.presenter.loadPagerSnap(1, 10, this.infoId, "3", this.commentSource);
        }

        // Builds the comment sheet now, so the views used by later results already exist.
        this.showBottomSheet();
        // Bound to this fragment's lifecycle, so the observer stops with it.
        LiveEventBus.get("userInfoChange", EventData.class).observe(this,
            new CommentEventObserver(this));
    }

    /**
     * Clears all comment-sheet state and empties the comment adapter; feed paging state is kept.
     */
    public final void resetState() {
        this.commentCount = 0L;
        boolean skipRefresh = false;
        this.skipRefresh = skipRefresh;
        this.dialogType = 0;
        this.lastDismissTime = 0L;
        this.replyCommentId = null;
        this.replyTargetId = null;
        this.dismissCommentDialog();
        this.topicPage = 1;
        this.hasMoreTopics = true;
        this.topicList.clear();
        CommentAdapter adapter = this.commentAdapter;
        if (adapter != null) {
            adapter.addItems(this.topicList, true);
            this.commentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only the first dismissal since the last reset is timed. Example: dismissed at 1000 s and
     * reopened at 1050 s skips the reload; dismissed again at 1060 s and reopened at 1070 s counts
     * from 1000, so 70 > 60 resets. bottomSheetDialog must already exist.
     */
    public final void dismissBottomSheet() {
        if (this.lastDismissTime == 0L) {
            this.lastDismissTime = System.currentTimeMillis() / 1000L;
        }

        this.bottomSheetDialog.dismiss();
    }

    /**
     * Dismisses the popup if it is showing, cancels it, and drops the reference so the next
     * showCommentDialog builds a new one.
     */
    public final void dismissCommentDialog() {
        if (null != this.inputDialog) {
            if (this.inputDialog.isShowing()) {
                this.inputDialog.dismiss();
            }

            this.inputDialog.cancel();
            this.inputDialog = null;
        }

    }

    /**
     * Null when currentPosition is -1 or that row is not laid out; requireNonNull throws if the
     * list has no layout manager.
     */
    public final View currentItemView() {
        return -1 == this.currentPosition ? null :
            Objects.requireNonNull(this.recyclerView.getLayoutManager()).findViewByPosition(this.currentPosition);
    }

    /**
     * Hands the page to messageHandler as code 5001, so the list updates run on the handler's
     * thread.
     */
    public void onTopicsLoaded(List bean) {
        Message msg = this.messageHandler.obtainMessage(5001, bean);
        this.messageHandler.sendMessage(msg);
    }

    /**
     * Sends the pending thumbs from ThumbsupCache to THUMBSUP_LIST; an empty list sends nothing,
     * and the cache is not cleared here.
     */
    public final void uploadPendingThumbsup() {
        List<ThumbsupBean> list = ThumbsupCache.getPendingThumbs();
        if (!AppUtils.isEmptyList(list)) {
            if (this.presenter != null) {
                PagerSnapPresenter snapPresenter = this.presenter;
                PagerSnapModel model = snapPresenter.model;
                if (model != null) {
                    NetModel.RequestModel request = (new NetModel.RequestModel()).url(ApiUrls.THUMBSUP_LIST)
                        .addParam("list", list);
                    NetworkClient.INSTANCE.request(request)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ActionErrorConsumer<>(model), model.errorConsumer,
                            Functions.EMPTY_ACTION);
                }
            }

        }
    }

    /**
     * Sends ThumbsupCache.getThumbs to CANCEL_THUMBSUP_LIST; an empty list sends nothing, and the
     * cache is not cleared here.
     */
    public final void uploadPendingCancelThumbsup() {
        List<ThumbsupBean> list = ThumbsupCache.getThumbs();
        if (!AppUtils.isEmptyList(list)) {
            if (this.presenter != null) {
                PagerSnapPresenter snapPresenter = this.presenter;
                PagerSnapModel model = snapPresenter.model;
                if (model != null) {
                    NetModel.RequestModel request =
                        (new NetModel.RequestModel()).url(ApiUrls.CANCEL_THUMBSUP_LIST)
                            .addParam("list", list);
                    NetworkClient.INSTANCE.request(request)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new LogoutErrorConsumer<>(model), model.errorConsumer,
                            Functions.EMPTY_ACTION);
                }
            }

        }
    }
}
