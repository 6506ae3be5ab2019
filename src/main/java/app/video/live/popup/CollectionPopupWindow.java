/*
 * Bottom sheet popup that shows a collection's title and description text and dims the host
 * activity behind it. The window parameters are read once in the constructor and the same object
 * is changed and reapplied on each dim change. Dismissal, from the close view or an outside touch,
 * always restores full opacity through onDismiss.
 */
package app.video.live.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.CommonUtils;

import cn.com.cs.app.R;

public class CollectionPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    public Activity activity;
    public Context context;
    public View contentView;
    /**
     * Left public so the caller can fill in the title and description text after building the
     * popup.
     */
    public TextView descView, titleView, closeView, titleNameView;
    public WindowManager.LayoutParams windowParams;

    public CollectionPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        this.windowParams = activity.getWindow().getAttributes();

        this.setAnimationStyle(R.style.popup_window_animation_style);
        this.setHeight(CommonUtils.dp2px(context, 535));
        // -1 is MATCH_PARENT, so the popup spans the full width at a fixed height of 535dp.
        this.setWidth(-1);
        this.setOutsideTouchable(true);
        this.contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.collection_popup, null, false);
        this.setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));
        this.setContentView(contentView);
        this.titleNameView = (TextView) contentView.findViewById(R.id.tvTitleName);
        this.descView = (TextView) contentView.findViewById(R.id.tvDesc);
        this.closeView = (TextView) contentView.findViewById(R.id.tv_close);
        this.titleView = (TextView) contentView.findViewById(R.id.tvTitle);
        this.closeView.setOnClickListener(new PopupDismissClickListener(this));
        this.setOnDismissListener(this);
    }

    public void dimBackground(boolean dim) {
        float alpha = 1.0f;
        if (dim) {
            alpha = 0.6f;
        }
        // The activity window is set to 0.6 alpha while dimmed and back to 1.0 otherwise.
        windowParams.alpha = alpha;// (0.0-1.0)
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss() {
        // Undimming here covers every dismissal path, including outside touches and the close
        // view.
        dimBackground(false);
    }
}
