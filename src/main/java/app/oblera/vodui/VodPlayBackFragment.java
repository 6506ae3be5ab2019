/*
 * Hosts either a live view or a video-on-demand player inside frameManager, chosen by the activity
 * intent's liveOrVod extra, and keeps the chosen view across view recreation. When restored from
 * saved state it rebuilds nothing: it relaunches ObleRaActivity with the saved trainingId and mode
 * and closes the current activity. onResume loads or resumes content, and onPause pauses playback
 * and reports cached thumbs-ups. onDestroy clears the live view's handler and destroys the player
 * view. onSaveInstanceState writes the bundle that the restore path in onViewCreated reads.
 */
package app.oblera.vodui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.live.vod.VodMapConsumer;
import app.live.vod.VodPlayerView;
import app.oblera.play.ObleRaView;
import app.mvp.BasePresenter;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.net.StringHelper;
import app.util.MusicFloatWindow;
import app.util.NetworkClient;
import app.util.ThumbsupCache;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.ObleRaActivity;
import com.jd.jt2.app.bean.ThumbsupBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;
import com.jd.jt2.lib.model.NetModel;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 视频回放 Fragment
 */

public class VodPlayBackFragment extends BaseFragment {
    
    /**
     * Key under which onSaveInstanceState stores, and onViewCreated reads, the nested state
     * bundle.
     */
    public static final String TAG = VodPlayBackFragment.class.getSimpleName();

    /**
     * Set only in onViewCreated, one per call depending on the mode; kept after the fragment's
     * view is gone so that a later onViewCreated reattaches the same instance.
     */
    public VodPlayerView vodView;
    public ObleRaView liveView;
    public FrameLayout frameManager;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_vod, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // On recreation, ObleRaActivity is relaunched with the saved trainingId and mode, and the
        // current activity finishes without animation.
        if (savedInstanceState != null) {
            //重建 Fragment
            Bundle bundle = savedInstanceState.getBundle(TAG);
            Context context = getActivity();
            Intent intent = new Intent(context, ObleRaActivity.class);
            intent.putExtra("trainingId", bundle.getString("trainingId"));
            intent.putExtra("liveOrVod", bundle.getString("liveOrVod"));
            context.startActivity(intent);

            ((MusicPlayerController) PlayerProvider.controller).playNext();
            MusicFloatWindow.INSTANCE.hide();
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
            return;
        }

        frameManager = view.findViewById(R.id.frame_manager);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_root);

        // Any value other than "live", null included, takes the on-demand branch.
        String type = getActivity().getIntent().getStringExtra("liveOrVod");
        if ("live".equals(type)) {
            // A kept view is moved from the old frame into the new frameManager.
            if (liveView == null) {
                liveView = new ObleRaView(requireActivity(), this);
            } else if (liveView.getParent() instanceof ViewGroup) {
                ((ViewGroup) liveView.getParent()).removeView(liveView);
            }
            // addView throws IllegalStateException for a child that still has a parent, which is
            // why the old parent is cleared first.
            frameManager.addView(liveView);
        } else {
            if (vodView == null) {
                vodView = new VodPlayerView(requireActivity(), this);
            } else if (vodView.getParent() instanceof ViewGroup) {
                ((ViewGroup) vodView.getParent()).removeView(vodView);
            }
            // Same reattach rule as the live branch.
            frameManager.addView(vodView);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (vodView != null) {
            Bundle state = new Bundle();
            state.putString("trainingId", vodView.id);
            state.putString("liveOrVod", "vod");
            outState.putBundle(TAG, state);
        }
        // Written after the on-demand bundle under the same key, so when both views exist the live
        // state is the one saved.
        if (liveView != null) {
            Bundle state = new Bundle();
            state.putString("trainingId", liveView.trainingId);
            state.putString("liveOrVod", "live");
            outState.putBundle(TAG, state);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (liveView != null) {
            // A pending login makes the live view reload its info on every resume until
            // loginPending changes.
            if (liveView.loginPending) {
                liveView.loadLiveInfo();
            }

            liveView.tabLayout.getVisibility();
        }

        if (vodView != null) {
            // isFirst path: the trainingId from the intent is stored in vodView.id, then info and
            // collect status are requested; isFirst is not changed here.
            if (vodView.isFirst) {
                String trainingId = vodView.id = vodView.activity.getIntent().getStringExtra("trainingId");
                BasePresenter presenter = vodView.presenter;
                if (presenter != null && presenter.model != null) {
                    ((VodModel) presenter.model).loadVodInfo(trainingId);
                }
                BasePresenter extrasPresenter = vodView.presenter;
                if (extrasPresenter != null && extrasPresenter.model != null) {
                    ((VodModel) extrasPresenter.model).loadCollectStatus(vodView.id);
                }
            } else if (vodView.mSDKPlayer != null && !vodView.firstShow) {
                if (vodView.mReplayView.getVisibility() != View.VISIBLE) {
                    vodView.mPlayBtn.setText("\ue6b4");
                    vodView.mSDKPlayer.start();
                }
            } else {
                // The first load requests detail, a page at vodView.page and pageSize, and
                // extras.
                String trainingId = vodView.activity.getIntent().getStringExtra("trainingId");
                vodView.id = trainingId;
                BasePresenter presenter = vodView.presenter;
                if (presenter != null && presenter.model != null) {
                    VodModel model = (VodModel) presenter.model;
                    model.loadVodInfo(trainingId);
                    model.loadCommentCount(trainingId, vodView.page, vodView.pageSize);
                    model.loadCollectStatus(trainingId);
                }
                // Cleared so that later resumes with a player go to the resume branch instead of
                // reloading.
                vodView.firstShow = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (vodView != null) {
            QuanoRioVideoView videoView = vodView.mSDKPlayer;
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }

            // Thumbs-ups are reported only when topics are loaded, the tab layout exists and the
            // cache holds entries; the whole cached list is sent as the list parameter.
            if (!vodView.topicList.isEmpty() && vodView.mTl_tab != null) {
                List<ThumbsupBean> thumbs = ThumbsupCache.getThumbs();
                if (!thumbs.isEmpty()) {
                    //上报点赞
                    BasePresenter presenter = vodView.presenter;
                    if (presenter != null && presenter.model != null) {
                        VodModel model = (VodModel) presenter.model;
                        NetModel.RequestModel requestModel = new NetModel.RequestModel();
                        StringBuilder builder = new StringBuilder();
                        // The URL is assembled from a base and the thumb-up list path through the
                        // StringBuilder.
                        NetModel.RequestModel thumbsRequest = StringHelper.setRequestUrl(builder, "https://portal.example",
                                "/customer/app/videoVod/thumbUpList", requestModel).addParam("list", thumbs);
                        // Sent on the io scheduler; replies go to VodMapConsumer and failures to
                        // the model's errorConsumer. The cache is not cleared here.
                        NetworkClient.INSTANCE.request(thumbsRequest).subscribeOn(Schedulers.io())
                                .subscribe(new VodMapConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveView != null) {
            // Passing null removes every pending callback and message, so nothing queued on the
            // live view's handler runs after destroy.
            liveView.handler.removeCallbacksAndMessages(null);
            liveView = null;
        }
        if (vodView != null) {
            // Nulled after destroy so that no later callback touches the destroyed player.
            vodView.destroy();
            vodView = null;
        }
    }
}
