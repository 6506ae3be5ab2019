/*
 * Bottom-sheet popup listing four report categories plus cancel, inflated from a fixed layout.
 * Tapping a category passes the callback the category's zero-based position, a code one higher and
 * its Chinese label, then dismisses. Dismissing by any route restores the host activity window's
 * opacity in onDismiss. The callback is a public field with no setter here, so it must be assigned
 * before any category is tapped.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.stock.optional.ResultCallback;

import cn.com.cs.app.R;

public class ReportPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    public Activity activity;
    public View contentView;
    public Context context;
    public ResultCallback<String> callback;

    public ReportPopup(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike SharePopup, touches outside do not dismiss this popup; because it is focusable,
        // it still closes on back.
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.rilisheet_pop, null, false);
        setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));
        setContentView(contentView);

        contentView.findViewById(R.id.itemTV1).setOnClickListener(this);
        contentView.findViewById(R.id.itemTV3).setOnClickListener(this);
        contentView.findViewById(R.id.itemTV4).setOnClickListener(this);
        contentView.findViewById(R.id.itemTV2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        setOnDismissListener(this);
    }

    /**
     * Read once from the activity window and edited in place by setBackgroundAlpha, so dimming
     * affects the whole activity window.
     */
    public WindowManager.LayoutParams windowParams;

    /**
     * 设置窗口透明度
     */
    public void setBackgroundAlpha(boolean toAlpha) {
        float alpha = 1.0f;
        if (toAlpha) {
            alpha = 0.6f;
        }
        windowParams.alpha = alpha;
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Cases are ordered by id rather than by position: itemTV2 maps to (1, 2) and itemTV3 to
        // (2, 3), so in every case the first argument is the second minus one.
        switch (v.getId()) {
            case R.id.itemTV1:
                callback.onValueChanged(0, 1, "重要公司财报说明会");
                dismiss();
                break;
            case R.id.itemTV3:
                callback.onValueChanged(2, 3, "财经会议");
                dismiss();
                break;
            case R.id.itemTV4:
                callback.onValueChanged(3, 4, "其他");
                dismiss();
                break;
            case R.id.itemTV2:
                callback.onValueChanged(1, 2, "上市公司路演");
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(false);
    }
}
