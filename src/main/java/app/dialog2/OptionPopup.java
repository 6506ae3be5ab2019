/*
 * Bottom-sheet popup offering two options and a cancel button, inflated from a layout the caller
 * supplies. showWithCallback stores the callback, shows the popup and dims the host activity's
 * window. Picking an option reports which one to the callback and dismisses. Every dismissal,
 * including cancel and back, restores full opacity through onDismiss.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.stock.optional.ResultCallback;

import cn.com.cs.app.R;

/**
 * 选项弹窗
 */
public class OptionPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    public Activity activity;
    public View contentView;
    public Context context;
    public ResultCallback<String> callback;
    public int layoutRes = 0;

    public OptionPopup(Activity activity, int resource) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        this.layoutRes = resource;
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The supplied layout must contain itemTV1, itemTV2 and tv_cancel, because each is looked
        // up and given this popup as its click listener.
        contentView = inflater.inflate(layoutRes, null, false);
        setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));
        setContentView(contentView);

        contentView.findViewById(R.id.itemTV1).setOnClickListener(this);
        contentView.findViewById(R.id.itemTV2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        setOnDismissListener(this);
    }

    /**
     * Attribute object read once from the activity window. setBackgroundAlpha edits its alpha and
     * writes it back, so the dimming applies to the whole activity window.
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
        // FLAG_DIM_BEHIND is added on both dim and undim; the alpha value alone decides the look,
        // 0.6 while shown and 1.0 after.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showWithCallback(ResultCallback<String> callback) {
        // Stored before showing, because the item clicks call it without a null check.
        this.callback = callback;
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itemTV1:
                // The second argument tells the options apart, 0 for itemTV1 and 1 for itemTV2;
                // the first argument is 0 and the text is empty in both cases.
                callback.onValueChanged(0, 0, "");
                dismiss();
                break;
            case R.id.itemTV2:
                callback.onValueChanged(0, 1, "");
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
