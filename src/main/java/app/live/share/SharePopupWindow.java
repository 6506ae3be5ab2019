/*
 * Bottom share sheet with ll_wechat, ll_wechat_friend and, optionally, picture-share options.
 * showWithParams stores the caller's map, decides whether the picture option is visible and dims
 * the page. The first two options write a scene into that map, build a ShareObject from it and
 * launch ShareActivity. The picture option either opens a ready image URL in a
 * PictorialPopupWindow or first asks ErrorLogger.bindTemplate for one, which comes back through
 * ShareResultListener to openUrl. Dismissal by any path runs onDismiss, which restores the
 * activity window's alpha.
 */
package app.live.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog2.PictorialPopupWindow;
import app.util.CommonUtils;
import app.util.ErrorLogger;
import app.util.ShareUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.ShareActivity;
import com.jd.jt2.lib.model.ShareObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    public static final String TAG = SharePopupWindow.class.getSimpleName() + "_new";
    public View contentView;
    public ConstraintLayout pictorialLayout;

    public Activity activity;

    /**
     * This map is replaced by the one passed to showWithParams, so the scene written in onClick
     * lands in the caller's own map.
     */
    public Map<String, String> params = new HashMap<>();

    public WindowManager.LayoutParams windowParams;

    public Context context;

    public TextView cancelView;
    public LinearLayout wechatLayout;
    public LinearLayout wechatFriendLayout;

    @SuppressLint("InflateParams")
    public SharePopupWindow(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable backgroundColor = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(backgroundColor);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.live_vod_pop, null, false);
        setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));
        setContentView(contentView);

        cancelView = contentView.findViewById(R.id.tv_cancel);
        wechatLayout = contentView.findViewById(R.id.ll_wechat);
        wechatFriendLayout = contentView.findViewById(R.id.ll_wechat_friend);
        pictorialLayout = contentView.findViewById(R.id.llPictorial);

        // Cancel gets its own listener; onClick has no case for tv_cancel.
        cancelView.setOnClickListener(new DismissClickListener(this));//取消按钮点击监听
        wechatLayout.setOnClickListener(this);
        wechatFriendLayout.setOnClickListener(this);
        pictorialLayout.setOnClickListener(this);

        setOnDismissListener(this);
    }

    public void showWithParams(Map<String, String> params) {
        this.params = params;
        // Only the exact string "1" shows the picture option; a missing key or any other value
        // hides it with GONE.
        if ("1".equals(params.get("templateShare"))) {
            pictorialLayout.setVisibility(View.VISIBLE);
        } else {
            pictorialLayout.setVisibility(View.GONE);
        }
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(true);
    }


    public void setBackgroundAlpha(boolean isAlpha) {
        float alpha = isAlpha ? 0.6F : 1.0F;
        windowParams.alpha = alpha;
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    public final void shareToWechat() {
        Log.d(TAG, params.toString());
        // A missing scene falls back to 0; a present value must parse as an integer, or
        // Integer.valueOf throws NumberFormatException. Through onClick it is always "0" or "1".
        int scene = Optional.ofNullable(params.get("scene")).map(Integer::valueOf).orElse(0);
        ShareObject shareObject = ShareUtils.buildShareObject(params);
        ShareActivity.launch(activity, shareObject, scene, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat: {
                // Scene "0" is used for ll_wechat and "1" for ll_wechat_friend; the popup is
                // dismissed only after ShareActivity is launched.
                params.put("scene", "0");
                shareToWechat();
                this.dismiss();
            }
            break;
            case R.id.ll_wechat_friend: {
                params.put("scene", "1");
                shareToWechat();
                this.dismiss();
            }
            break;
            case R.id.llPictorial: {
                // A non-empty templateShareUrl is opened at once. Otherwise infoId and templateId
                // are both required: if either is empty, the click is ignored and the popup stays
                // open; if both are present, bindTemplate is asked for the image and
                // ShareResultListener later passes its result to openUrl.
                String shareImage = params.get("templateShareUrl");
                if (CommonUtils.isEmptyStr(shareImage)) {
                    String groupId = params.get("infoId");
                    String templateId = params.get("templateId");
                    if (CommonUtils.isEmptyStr(groupId) || CommonUtils.isEmptyStr(templateId)) {
                        return;
                    }

                    ErrorLogger.bindTemplate(groupId, templateId, new ShareResultListener(this));
                } else {
                    openUrl(shareImage);
                }
            }
            break;
            default:
                break;
        }
    }

    public final void openUrl(String url) {
        // Dismissing first lets this popup's onDismiss restore full alpha before the new popup
        // dims the page, not after.
        dismiss();
        PictorialPopupWindow popupWindow = new PictorialPopupWindow(this.activity, url);
        popupWindow.showAtLocation(popupWindow.contentView, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundAlpha(true);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(false);
    }
}
