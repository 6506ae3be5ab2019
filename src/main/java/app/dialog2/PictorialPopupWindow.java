/*
 * Full-screen popup that shows an image from a URL with rounded corners and offers save, two share
 * buttons and cancel, each wired in the constructor to a listener holding this popup. shareToScene
 * builds and launches an image share, then closes the popup. Every dismissal, from any path,
 * resets the activity window's alpha through onDismiss. Nothing in this class calls
 * setBackgroundAlpha(true).
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.net.StringHelper;
import app.util.ImageUtils;
import app.util.ShareUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.ShareActivity;
import com.jd.jt2.lib.model.ShareObject;

import java.util.HashMap;

public class PictorialPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    public static final String TAG = PictorialPopupWindow.class.getSimpleName();

    public Activity activity;
    public View contentView;
    public Context context;
    public ConstraintLayout saveLayout;
    public TextView cancelView;
    public LinearLayout wechatLayout;
    public LinearLayout wechatFriendLayout;
    public ImageView imageView;
    public String imageUrl;
    /**
     * The activity window's attributes, read once in the constructor and changed in place by
     * setBackgroundAlpha.
     */
    public WindowManager.LayoutParams windowParams;

    public PictorialPopupWindow(Activity context, String imageUrl) {
        super(context);
        this.context = context;
        this.activity = context;
        this.windowParams = this.activity.getWindow().getAttributes();
        this.setAnimationStyle(R.style.popup_window_animation_style);
        this.imageUrl = imageUrl;
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.pictorial_pop, null, false);
        this.imageView = this.contentView.findViewById(R.id.ivImg);
        this.wechatLayout = this.contentView.findViewById(R.id.ll_wechat);
        this.wechatFriendLayout = this.contentView.findViewById(R.id.ll_wechat_friend);
        this.
                saveLayout = this.contentView.findViewById(R.id.llSave);
        this.cancelView = this.contentView.findViewById(R.id.tv_cancel);
        // Registering itself as the dismiss listener makes every dismissal restore full window
        // alpha, including those from shareToScene and ImageSaveTarget.
        this.setOnDismissListener(this);
        this.saveLayout.setOnClickListener(new SaveImageClickListener(this));
        this.wechatLayout.setOnClickListener(new ImageShareClickListener(this));
        this.wechatFriendLayout.setOnClickListener(new LinkShareClickListener(this));
        this.cancelView.setOnClickListener(new DismissPopupClickListener(this));
        this.setContentView(this.contentView);
        // Starts loading the rounded image into the image view as soon as the popup is built, with
        // a radius argument of 8.
        ImageUtils.loadRoundedImage(this.context, this.imageUrl, this.imageView, 8);
    }

    /**
     * Builds an image share object from imageUrl and scene, launches ShareActivity and closes the
     * popup. scene must be a decimal integer string: Integer.parseInt runs before launch, so a bad
     * value throws NumberFormatException, and then neither the launch nor the dismiss happens.
     */
    public final void shareToScene(final String scene) {
        HashMap shareConfig = StringHelper.singletonMap("type", "image");
        shareConfig.put("image", this.imageUrl);
        shareConfig.put("scene", scene);
        ShareObject shareObject = ShareUtils.buildShareObject(shareConfig);
        ShareActivity.launch(this.activity,
                shareObject,
                Integer.parseInt(scene),
                ""
        );
        this.dismiss();
    }

    public void setBackgroundAlpha(boolean bgAlpha) {
        // true gives alpha 0.6 and false gives 1.0; FLAG_DIM_BEHIND is added in both cases and is
        // not cleared here.
        float bgAlphaFloat = bgAlpha ? 0.6f : 1f;
        windowParams.alpha = bgAlphaFloat;
        this.activity.getWindow().setAttributes(windowParams);
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss() {
        this.setBackgroundAlpha(false);
    }
}
