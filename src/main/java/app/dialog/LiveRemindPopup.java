/*
 * Shows a floating reminder for one live item over an activity. The constructor inflates the
 * layout, fills in the item's remark and start time, and wires the close icon and jump text to
 * listener objects that call back into this popup. The window is focusable and outside-touchable
 * with a transparent background, so a tap outside or the back key dismisses it just as the close
 * icon does. Every dismissal path ends in onDismiss, which resets the activity window alpha
 * through setWindowDimmed(false).
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.RiLiDataBean;
import com.jd.jt2.lib.widget.IconFontTextView;

public class LiveRemindPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public Context context;
    public Activity activity;
    public View contentView;
    public TextView jumpText;
    public TextView liveNameText;
    public TextView timerText;
    public IconFontTextView closeIcon;
    public WindowManager.LayoutParams windowParams;
    public RiLiDataBean liveInfo;

    public LiveRemindPopup(Activity activity, RiLiDataBean liveInfo) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        this.liveInfo = liveInfo;
        // This is the activity window's own attributes object; setWindowDimmed edits its alpha and
        // writes it back.
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // With a background set, touches outside the popup dismiss it; because the background is
        // transparent it adds nothing visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.live_remind_pop, null, false);
        setContentView(contentView);
        timerText = contentView.findViewById(R.id.tvTimer);
        jumpText = contentView.findViewById(R.id.tvJump);
        liveNameText = contentView.findViewById(R.id.tvLiveName);
        closeIcon = contentView.findViewById(R.id.iconClose);

        liveNameText.setText(this.liveInfo.remark);
        // startTime is multiplied by 1000 to get milliseconds before formatting, e.g. 5400 becomes
        // 5,400,000 ms. The L suffix keeps the product in long arithmetic, and only hours and
        // minutes are shown.
        timerText.setText(CommonUtils.formatDate(this.liveInfo.startTime * 1000L, "HH:mm"));

        setOnDismissListener(this);
        closeIcon.setOnClickListener(new LiveRemindCloseListener(this));
        jumpText.setOnClickListener(new LiveRemindJumpListener(this));
    }

    public void setWindowDimmed(boolean isDimmed) {
        WindowManager.LayoutParams params = windowParams;
        // An alpha of 0.6 fades the activity behind the popup; 1.0 restores it to fully opaque.
        float f = isDimmed ? 0.6f : 1.0f;
        params.alpha = f;
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss() {
        setWindowDimmed(false);
    }
}
