/*
 * Bottom-sheet share menu shown over an activity, driven by a string map of share parameters.
 * showWithParams stores the map, toggles the mini-program entry and dims the host window. Each
 * share entry writes a scene into that same map and calls shareToPlatform, which queues a
 * FlashShareTask for image shares or launches ShareActivity for any other type. The poster entry
 * instead opens a PictorialPopupWindow, either directly from a ready URL or after
 * AppApi.bindTemplate answers through SharePopupCallback. Every dismissal restores the window's
 * opacity in onDismiss.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stock.optional.ResultCallback;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.FlashShareTask;
import app.util.ShareUtils;
import app.util2.ThreadPoolManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.ShareActivity;
import com.jd.jt2.lib.model.ShareObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 直播回放分享弹窗
 */
public class SharePopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    public static final String TAG = SharePopup.class.getSimpleName();

    public TextView cancelText;
    public LinearLayout wechatLayout;
    public LinearLayout wechatFriendLayout;
    public LinearLayout downLayout;
    public ConstraintLayout pictorialLayout;
    public ConstraintLayout miniProgramLayout;
    public Activity activity;
    public Context context;
    public View contentView;
    public ResultCallback<String> callback;
    public WindowManager.LayoutParams windowParams;

    /**
     * Replaced wholesale by showWithParams with the caller's own map, into which the click
     * handlers then write scene; entries persist across clicks.
     */
    public Map<String, String> shareParams = new HashMap<>();
    /**
     * Read by initViews, so the two-argument constructor assigns it before initViews runs; when it
     * is false, downLayout keeps the visibility set in the layout.
     */
    public boolean showDown = false;

    public SharePopup(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        // initViews needs context, and bindListeners needs the views that initViews finds, so this
        // order is required.
        initViews();
        bindListeners();
    }

    public SharePopup(Activity activity, boolean showDown) {
        super(activity);
        this.showDown = showDown;
        this.context = activity;
        this.activity = activity;
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        initViews();
        bindListeners();
    }

    /**
     * 绑定事件监听
     */
    public final void bindListeners() {
        cancelText.setOnClickListener(new PopupDismissClickListener(this));
        wechatLayout.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        wechatFriendLayout.setOnClickListener(this);
        pictorialLayout.setOnClickListener(this);
        miniProgramLayout.setOnClickListener(this);
        setOnDismissListener(this);
    }

    /**
     * 用来初始化视图
     */
    public final void initViews() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches dismiss this popup, unlike OptionPopup and ReportPopup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.live_vod_pop, null, false);
        setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));
        setContentView(contentView);

        cancelText = contentView.findViewById(R.id.tv_cancel);
        wechatLayout = contentView.findViewById(R.id.ll_wechat);
        downLayout = contentView.findViewById(R.id.ll_down);
        wechatFriendLayout = contentView.findViewById(R.id.ll_wechat_friend);
        pictorialLayout = contentView.findViewById(R.id.llPictorial);
        miniProgramLayout = contentView.findViewById(R.id.llMiniProgram);
        if (this.showDown) {
            downLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setBackgroundAlpha(boolean toAlpha) {
        float alpha = 1.0f;
        if (toAlpha) {
            alpha = 0.6f;
        }
        windowParams.alpha = alpha;
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 分享到平台
     */
    public final void shareToPlatform() {
        shareParams.toString();
        // A missing scene defaults to 0, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException. Example: a tap on ll_wechat_friend stores "1", which gives scene
        // 1.
        int scene = Optional.ofNullable(shareParams.get("scene")).map(Integer::valueOf).orElse(0);
        ShareObject shareObject = ShareUtils.buildShareObject(shareParams);
        // Image shares go to the ThreadPoolManager executor as a FlashShareTask with the activity
        // and scene; other types launch ShareActivity with the built ShareObject and an empty last
        // argument.
        if ("image".equals(shareObject.type)) {
            Activity activity1 = this.activity;
            ThreadPoolManager poolManager = ThreadPoolManager.getInstance();
            FlashShareTask shareTask = new FlashShareTask(activity1, scene);
            poolManager.executor.execute(shareTask);
        } else {
            ShareActivity.launch(this.activity, shareObject, scene, "");
        }
    }

    /**
     * 按参数显示弹窗
     *
     * @param shareParams 分享参数
     */
    public void showWithParams(Map<String, String> shareParams) {
        this.shareParams = shareParams;
        String isTemplateShare = shareParams.get("templateShare");
        // Only the exact string "1" shows the mini-program entry; a missing key hides it.
        if ("1".equals(isTemplateShare)) {
            miniProgramLayout.setVisibility(View.VISIBLE);
        } else {
            miniProgramLayout.setVisibility(View.GONE);
        }
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // 设置背景颜色变暗
        setBackgroundAlpha(true);
    }

    /**
     * 弹出海报窗口
     */
    public final void showPosterPopup(String finalUrl) {
        // Dismissing first runs onDismiss, which resets the activity alpha to 1.0, before the
        // poster popup's own setBackgroundAlpha(true) dims the window again.
        dismiss();
        PictorialPopupWindow pictorialPopupWindow = new PictorialPopupWindow(activity, finalUrl);
        pictorialPopupWindow.showAtLocation(pictorialPopupWindow.contentView,
                Gravity.CENTER, 0, 0);
        // 设置背景颜色变暗
        pictorialPopupWindow.setBackgroundAlpha(true);
    }

    @Override
    public void onClick(View view) {
        // Here the callback is optional, unlike in OptionPopup and ReportPopup, and every report
        // is null-checked. The second argument is 0 for ll_wechat and llMiniProgram, 1 for
        // ll_wechat_friend and 2 for ll_down.
        ResultCallback<String> callback = this.callback;
        switch (view.getId()) {
            case R.id.ll_wechat:
                // The scene is written before shareToPlatform so that it reads this tap's value.
                shareParams.put("scene", "0");
                shareToPlatform();
                if (callback != null) {
                    callback.onValueChanged(0, 0, "");
                }
                this.dismiss();
                break;
            case R.id.llPictorial:
                String templateShareUrl = shareParams.get("templateShareUrl");
                // With no ready poster URL, a template is bound for infoId, with templateId
                // defaulting to "1" when empty. The popup stays open until the answer arrives and
                // showPosterPopup dismisses it.
                if (AppUtils.isEmptyStr(templateShareUrl)) {
                    String infoId = shareParams.get("infoId");
                    String templateId = shareParams.get("templateId");
                    AppApi.bindTemplate(infoId, AppUtils.isEmptyStr(templateId)?"1":templateId, new SharePopupCallback(this));
                } else {
                    // 弹窗海报窗口
                    showPosterPopup(templateShareUrl);
                }
                break;
            case R.id.llMiniProgram:
                // Scene -1 marks the mini-program share; the callback gets the same code 0 as for
                // ll_wechat.
                shareParams.put("scene", "-1");
                shareToPlatform();
                if (callback != null) {
                    callback.onValueChanged(0, 0, "");
                }
                this.dismiss();
                break;
            case R.id.ll_down:
                // Download does no sharing itself; it only reports code 2 and closes the popup.
                if (callback != null) {
                    // 下载视频
                    callback.onValueChanged(0, 2, "");
                }
                this.dismiss();
                break;
            case R.id.ll_wechat_friend:
                shareParams.put("scene", "1");
                shareToPlatform();
                if (callback != null) {
                    callback.onValueChanged(0, 1, "");
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(false);
    }

}
