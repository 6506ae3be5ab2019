/*
 * Shows the lottery popup over an activity. The constructor inflates its layout, keeps references
 * to the prize area, the record area, the record icon and the record name, and hooks the close
 * icon and join view to listeners that dismiss the popup. Being focusable and outside-touchable
 * with a background, it also closes on outside taps and the back key. Every dismissal reaches
 * onDismiss, which puts the activity window alpha back to 1.0.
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

import cn.com.cs.app.R;

public class LotteryPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public Context context;
    public Activity activity;
    public View contentView;
    public ImageView closeIcon;
    public View joinButton;
    /**
     * These public fields are only looked up in the constructor; no content or visibility is set
     * on them there.
     */
    public ConstraintLayout prizeLayout;
    public ConstraintLayout recordLayout;
    public ImageView recordIcon;
    public TextView recordNameText;
    public WindowManager.LayoutParams windowParams;

    public LotteryPopup(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        // This holds the activity window's live attributes, so alpha changes made through it
        // affect that window once setAttributes is called.
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.lottery_pop, null, false);
        setContentView(contentView);

        closeIcon = contentView.findViewById(R.id.iconClose);
        ImageView ovalImage = contentView.findViewById(R.id.ivImgOval);
        joinButton = contentView.findViewById(R.id.tvJoin);
        prizeLayout = contentView.findViewById(R.id.clPrize);
        recordLayout = contentView.findViewById(R.id.clRecord);
        TextView nameText = contentView.findViewById(R.id.tvName);
        recordNameText = contentView.findViewById(R.id.tvRecordName);
        recordIcon = contentView.findViewById(R.id.ivRecord);

        setOnDismissListener(this);
        closeIcon.setOnClickListener(new LotteryCloseListener(this));
        joinButton.setOnClickListener(new LotteryJoinListener(this));
    }

    /**
     * The alpha is 0.6 when dimming and 1.0 otherwise. The value goes into the shared windowParams
     * and is then pushed to the activity window.
     */
    public void setWindowDimmed(boolean isDimmed) {
        WindowManager.LayoutParams params = windowParams;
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
