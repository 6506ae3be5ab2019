/*
 * Fragment hosting a MusicDetailView and keeping it in step with the shared music player. On each
 * resume it reads voiceId and infoType from the activity intent into the view, reconciles them
 * with the service's current voice, and requests the detail page through the view's presenter. It
 * then clears the current bean of the second MusicDetailActivity counted from the end of
 * AppApplication.activityStack. On each pause it pushes the view's playlist and paging into the
 * player controller and reschedules pending progress updates.
 */
package app.music.detail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.music.detail.MusicDetailView;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerController;
import app.music.service.PlayerProvider;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MusicDetailActivity;

import java.util.List;

/**
 * 有声音频页
 * */
public class MusicDetailFragment extends BaseFragment {
    public static final String TAG = MusicDetailFragment.class.getSimpleName();
    /**
     * 容器
     * */
    public FrameLayout container;
    /**
     * 列表对象
     * */
    public MusicDetailView listView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_music, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle parameters = savedInstanceState.getBundle(TAG);
            Intent intent = new Intent();
            intent.putExtra("voiceId", parameters.getString("voiceId"));
            intent.putExtra("infoType", parameters.getString("infoType"));
        }
        container = view.findViewById(R.id.music_manager);
        // The list view outlives the fragment's view and is reused when the view is recreated; a
        // View can have only one parent, so addView would throw IllegalStateException while it is
        // still in the old container.
        if (listView == null) {
            listView = new MusicDetailView(requireActivity());
        } else if (listView.getParent() instanceof ViewGroup) {
            ((ViewGroup) listView.getParent()).removeView(listView);
        }
        container.addView(listView);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (listView != null) {
            Bundle parameters = new Bundle();
            parameters.putString("voiceId", listView.pendingTitle);
            parameters.putString("infoType", listView.pendingCover);
            outState.putBundle(TAG, parameters);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listView != null) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            long start = System.currentTimeMillis();
            // 获取页面参数
            listView.pendingTitle = listView.activity.getIntent().getStringExtra("voiceId");
            listView.pendingCover = listView.activity.getIntent().getStringExtra("infoType");
            // 与播放状态保持一致
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            // With a voice url set, the service's prepared flag and current url, tag and name are
            // cleared, and no state sync follows.
            if (controller.hasVoiceUrl()) {
                MusicPlayService service = controller.service;
                if (service != null) {
                    service.prepared = false;
                    service.currentUrl = null;
                    service.currentVoiceTag = null;
                    service.currentVoiceName = null;
                }
            } else if (controller.service != null && controller.service.isPlaying()) {
                // 当前播放的跟选择的一样, 更新播放状态
                if (TextUtils.equals(listView.pendingTitle, controller.service.currentVoiceId)) {
                    listView.syncPlayerState();
                } else if (listView.currentBean != null) {
                    // 当前播放的跟选择的不一样, 默认选择播放的状态
                    // 记录新的item
                    String voiceId = controller.service.currentVoiceId;
                    // findVoiceIndex must return a valid index into voiceList, or get throws
                    // IndexOutOfBoundsException.
                    String infoType = controller.service.voiceList.get(controller.service.findVoiceIndex()).getInfoType();
                    listView.pendingTitle = voiceId;
                    listView.pendingCover = infoType;
                    // 更新播放状态
                    listView.syncPlayerState();
                }
            }
            // 加载详情
            if (listView.presenter != null && !TextUtils.isEmpty(listView.pendingTitle) && !TextUtils.isEmpty(listView.pendingCover)) {
                // Runs only with a presenter and two non-empty values, with autoplay true; after
                // the switch above it loads the voice the service is playing.
                listView.presenter.loadDetailPage(listView.pendingTitle, listView.pendingCover, true, listView.pageIndex, listView.pageSize);
            }
            // 找到栈中更早的一个详情页，清除其当前条目
            List<Activity> stackList = AppApplication.activityStack;
            Activity secondActivity = null;
            if (stackList.size() > 0) {
                int targetIndex = -1;
                // Walks from the end of the list: the first MusicDetailActivity met is only
                // recorded and skipped, and the second is kept. For [Main, DetailA, Other,
                // DetailB], DetailB is skipped and DetailA is chosen.
                for (int i = stackList.size() - 1; i >= 0; i--) {
                    if (stackList.get(i) instanceof MusicDetailActivity) {
                        if (targetIndex == -1) {
                            targetIndex = i;
                        } else {
                            secondActivity = stackList.get(i);
                            break;
                        }
                    }
                }
            }
            if (secondActivity instanceof MusicDetailActivity) {
                Fragment fragment = ((MusicDetailActivity) secondActivity).fragment;
                if (fragment != null) {
                    // The fragment must be a MusicDetailFragment or the cast throws; this local
                    // refers to the older page's list view.
                    MusicDetailView listView = ((MusicDetailFragment) fragment).listView;
                    if (listView != null) {
                        listView.currentBean = null;
                    }
                }
            }
            long end = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listView != null) {
            // Before pausing, the view's total count, playlist, page index and current index go to
            // the controller, with a literal 10 as the fourth argument.
            long start = System.currentTimeMillis();
            // 同步列表数据到播放器
            PlayerController controller = PlayerProvider.controller;
            ((MusicPlayerController) controller).setPlayList(listView.totalCount, listView.playlist, listView.pageIndex, 10, listView.currentIndex);
            // 移除待执行的任务，延迟发送消息
            if (listView.handler.hasCallbacks(listView.progressUpdater)) {
                // Only while progressUpdater is queued: its pending runs are removed and one
                // message with what 14 is posted 300 ms later; Handler.hasCallbacks needs API
                // level 29.
                listView.handler.removeCallbacks(listView.progressUpdater);
                Message message = listView.handler.obtainMessage(14);
                listView.handler.sendMessageDelayed(message, 300L);
            }
            long end = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listView != null) {
            long start = System.currentTimeMillis();
            // Drops the reference so this fragment no longer holds the view and its activity.
            listView = null;
            long end = System.currentTimeMillis();
        }
    }
}
