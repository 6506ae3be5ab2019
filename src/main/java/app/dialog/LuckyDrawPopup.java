/*
 * Shows a lucky-draw promotion image, loaded from the given URL, over an activity, with close,
 * join and not-today actions. The constructor inflates the layout, loads the image and wires each
 * action to a listener that calls back into this popup. Close only dismisses, join opens
 * LuckyDrawActivity, and not-today records popupKey before dismissing. Outside taps and the back
 * key also dismiss it, and every dismissal ends in onDismiss restoring the activity window alpha.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ImageUtils;

import cn.com.cs.app.R;

public class LuckyDrawPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public static final String TAG = LuckyDrawPopup.class.getSimpleName();

    public Context context;
    public String imageUrl;
    public Activity activity;
    public ConstraintLayout imageRoot;
    public View contentView;
    public ImageView closeIcon;
    public ImageView popupImage;
    public View joinButton;
    public WindowManager.LayoutParams windowParams;
    /**
     * This key identifies the popup in the "today_not_show" map written by NotTodayClickListener;
     * it is stored as passed to the constructor.
     */
    public String popupKey;
    public TextView notTodayText;

    public LuckyDrawPopup(Activity activity, String url, String key) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        this.imageUrl = url;
        this.popupKey = key;
        // This holds the activity window's live attributes; setWindowDimmed writes its alpha and
        // reapplies it.
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.home_lucky_draw_pop, null, false);
        setContentView(contentView);
        closeIcon = contentView.findViewById(R.id.iconClose);
        popupImage = contentView.findViewById(R.id.ivImg);
        imageRoot = contentView.findViewById(R.id.clImgRoot);
        joinButton = contentView.findViewById(R.id.viewJoin);
        notTodayText = contentView.findViewById(R.id.tvNotToday);
        ImageUtils.loadImageWithDefault(context, imageUrl, popupImage);
        setOnDismissListener(this);
        closeIcon.setOnClickListener(new ClickDismissListener(this));
        joinButton.setOnClickListener(new LuckyDrawJoinListener(this));
        notTodayText.setOnClickListener(new NotTodayClickListener(this));
        // The outline provider gives the image container its outline. Clip-to-outline then trims
        // the container's children, including the loaded image, to that shape.
        imageRoot.setOutlineProvider(new ImageRootOutlineProvider(this));
        imageRoot.setClipToOutline(true);
    }

    public void setWindowDimmed(boolean isDimmed) {
        WindowManager.LayoutParams params = windowParams;
        // The alpha is 0.6 when dimming and 1.0 otherwise; onDismiss always passes false.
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
