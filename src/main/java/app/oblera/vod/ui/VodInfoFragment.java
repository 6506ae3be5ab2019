/*
 * Shows a video's details page and wires three click targets. One switches the player's pager to
 * its second page, one opens a share popup filled from the player's bean, and the hint opens a
 * comment input popup after a login check. Text entered in that popup goes through inputListener
 * to the presenter's sendComment as a top-level comment with type 1. The player is reached only by
 * casting listener to VodPlayerView.InfoHolder, so a listener of another type throws
 * ClassCastException on click.
 */
package app.oblera.vod.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.live.share.EditPopupWindow;
import app.live.share.SharePopupWindow;
import app.live.vod.VodPlayerView;
import app.ui.listener.StateMarker;
import app.stock.optional.MessageCallback;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.ObleRaBean;

import java.util.HashMap;
import java.util.Map;

public class VodInfoFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = VodInfoFragment.class.getSimpleName();
    public Context context;
    public ObleRaBean vodBean;
    public EditPopupWindow dialog;

    public StateMarker listener;

    public TextView titleView;
    public ImageView headView;
    public TextView lecturerView;
    public TextView startTimeView;
    public TextView introView;
    public TextView lightView;
    public TextView playCountView;
    public TextView topicCountView;
    public TextView hintView;
    public View shareView;
    public View clickView;

    /**
     * context must be an Activity, because initDialog casts it to build the popup.
     */
    public VodInfoFragment(Context context, StateMarker listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With this constructor, context and listener stay null, so the dialog is never built and
     * every click handler that needs listener does nothing.
     */
    public VodInfoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vod_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.tv_title);
        headView = view.findViewById(R.id.iv_head);
        lecturerView = view.findViewById(R.id.tv_lecturer);
        startTimeView = view.findViewById(R.id.tv_start_time);
        introView = view.findViewById(R.id.tv_introduction);
        lightView = view.findViewById(R.id.tv_light);
        playCountView = view.findViewById(R.id.tv_play_count);
        topicCountView = view.findViewById(R.id.tv_topic_count);
        hintView = view.findViewById(R.id.tv_hint);
        clickView = view.findViewById(R.id.view_click);
        shareView = view.findViewById(R.id.view_share);

        clickView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        hintView.setOnClickListener(this);

        // The dialog is built here so it is ready before the first hint tap; onClick calls
        // initDialog again while dialog is still null.
        initDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_click:
                if (null != listener) {
                    VodPlayerView vodPlayer = ((VodPlayerView.InfoHolder) listener).playerView;
                    // Index 1 selects the second page of the player's pager.
                    vodPlayer.mVp_pager.setCurrentItem(1);
                }
                break;
            case R.id.view_share:
                if (null != listener) {
                    VodPlayerView vodPlayer = ((VodPlayerView.InfoHolder) listener).playerView;
                    // The share popup is created once and kept on the player, so later taps reuse
                    // it.
                    if (null == vodPlayer.mSharePopupWindow) {
                        vodPlayer.mSharePopupWindow = new SharePopupWindow(vodPlayer.activity);
                    }

                    Map<String, String> params = new HashMap<>();
                    ObleRaBean data = vodPlayer.vodBean;
                    // When the player has no bean, the popup still opens, with an empty parameter
                    // map.
                    if (null != data) {
                        params.put("title", data.getMainTitle());
                        params.put("content", data.getCourseIntroduction());
                        String tag = ApiUrls.TAG;
                        // The shared link identifies the video by vodPlayer.id, not by a field
                        // of the bean.
                        params.put("url",
                                ApiUrls.GATEWAY + "/gateway/api/app/v2/html/video/video-vod.html?infoId="
                                + vodPlayer.id);
                        params.put("image", data.getLecturerHead());
                        params.put("type", "url");
                        params.put("scene", "0");
                    }
                    vodPlayer.mSharePopupWindow.showWithParams(params);
                }
                break;
            case R.id.tv_hint:
                if (null == dialog) {
                    initDialog();
                }
                // the popup is dismissed when the login check fails, else it opens
                if (null != dialog && !AppApplication.instance.requireLogin(dialog.activity)) {
                    dialog.dismiss();
                } else if (null != dialog) {
                    dialog.show("");
                }
                break;
            default: break;
        }
    }

    /**
     * Each call replaces any existing dialog with a new one, and the method returns without a
     * dialog when context is null. Setting helper to inputListener is what routes submitted text
     * to sendComment.
     */
    public final void initDialog() {
        if (null == context) {
            return;
        }
        dialog = new EditPopupWindow((Activity) context);
        dialog.helper = inputListener;
    }

    public MessageCallback inputListener = new MessageCallback() {
        @Override
        public void onMessage(String res) {
            // A null message is ignored, but an empty string is still sent as a comment.
            if (null == res)
                return;
            if (null == listener) return;

            VodPlayerView vodPlayer = ((VodPlayerView.InfoHolder) listener).playerView;
            if (null != vodPlayer.presenter)
                vodPlayer.presenter.sendComment(res, vodPlayer.vodBean.getTrainingId(), null, null, 1);
        }
    };
}
