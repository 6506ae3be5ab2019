/*
 * Shows a lottery result in a dialog fragment, either a prize panel with poster, coupon name and
 * fireworks, or a no-prize panel. Two flags gate the result: dataReady, which this class never
 * sets true, must be set along with prizeType and prizeBean, and dialogShown is set in onStart.
 * showResult acts only when both flags hold, so if data is set after onStart, showResult must be
 * called again for anything to appear. It posts message 300 with a 600 ms delay, and the handler
 * either parses the fireworks animation, whose SvgaLoadCallback shows the prize panel, or shows
 * the no-prize panel directly. Dismissal drops pending messages, hides every panel and resets both
 * flags.
 */
package app.lottery.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.transform.RoundedCornerConfig;
import app.util.CommonUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LuckyDrawCouponBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

@SuppressLint({"HandlerLeak"})
public class LotteryDialog extends androidx.fragment.app.DialogFragment implements DialogInterface.OnDismissListener {
    public static final String TAG = LotteryDialog.class.getSimpleName();
    public Context context;
    public View closeSecondView;
    public View closeView;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout prizeBottomLayout;
    public ImageView prizeImage;
    public TextView prizeNameText;
    public TextView acceptText;
    public TextView continueText;
    public ConstraintLayout normalLayout;
    public ConstraintLayout prizeLayout;
    public ConstraintLayout noPrizeLayout;
    public SVGAImageView svgImage;
    public ImageView apertureImage;
    public SVGAImageView svgImage1;
    // Nothing in this class sets this true; whoever supplies prizeType and prizeBean must set it,
    // and dismissal clears it.
    public boolean dataReady;
    // True from onStart until dismissal; showResult needs this and dataReady together.
    public boolean dialogShown;
    // 0 takes the prize path with fireworks; any other value, including the default -1, takes the
    // no-prize path in the handler.
    public int prizeType = -1;
    // Read only when prizeType is 0, for the poster URL and the coupon name.
    public LuckyDrawCouponBean prizeBean;
    // Created on the first prize result and reused for later ones.
    public SVGAParser svgaParser;

    // The no-argument Handler constructor binds it to the looper of the thread that creates the
    // dialog, so messages are handled on that thread.
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // delayed result animation; obj holds the prize type
                case 300:
                    // obj is the prizeType that showResult boxed through obtainMessage.
                    int type = (int) msg.obj;
                    if (type == 0) {
                        if (svgaParser == null) {
                            svgaParser = new SVGAParser(context);
                        }
                        // SvgaLoadCallback swaps in the prize panel once parsing completes; its
                        // onError is empty, so on failure the normal panel stays.
                        svgaParser.parse("fireworks.svga", new SvgaLoadCallback(LotteryDialog.this));
                    } else {
                        // Continue stays disabled until the bottom panel's entrance animation
                        // ends, so it cannot be tapped while the panel is still invisible.
                        continueText.setEnabled(false);
                        // Alpha 0 hides the panel until playEntranceAnimation fades it in.
                        bottomLayout.setAlpha(0);
                        prizeLayout.setVisibility(View.GONE);
                        noPrizeLayout.setVisibility(View.VISIBLE);

                        playEntranceAnimation(bottomLayout, continueText);

                        normalLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    // This activity is the context later used for Glide loading, SVGA parsing and launching the
    // coupon list.
    public LotteryDialog(Activity context) {
        this.context = context;
    }

    // Used when the system re-creates the dialog with its activity.
    public LotteryDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog has lost its result and could not be closed, so it goes.
        if (savedInstanceState != null) {
            dismiss();
        }
        // Both the fragment and any existing dialog are made non-cancelable, so back presses and
        // outside taps do not close it; only the click listeners dismiss it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        setStyle(1, R.style.dialog_fragment);
        setStyle(1, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.lottery_dialog, container);

        // A transparent window background and a transparent status bar leave only the layout's own
        // drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setStatusBarColor(0);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        svgImage = (SVGAImageView) view.findViewById(R.id.svgImg);
        svgImage1 = (SVGAImageView) view.findViewById(R.id.svgImg1);
        normalLayout = (ConstraintLayout) view.findViewById(R.id.clAnimaNormal);
        apertureImage = (ImageView) view.findViewById(R.id.ivAperture);
        acceptText = (TextView) view.findViewById(R.id.tvAccept);
        prizeLayout = (ConstraintLayout) view.findViewById(R.id.clAnimaPrize);
        continueText = (TextView) view.findViewById(R.id.tvContinue);
        noPrizeLayout = (ConstraintLayout) view.findViewById(R.id.clAnimaNoPrize);
        bottomLayout = (ConstraintLayout) view.findViewById(R.id.clBottomAnima);
        prizeBottomLayout = (ConstraintLayout) view.findViewById(R.id.clPrizeBottomAnima);
        prizeNameText = (TextView) view.findViewById(R.id.tvPrizeName);
        prizeImage = (ImageView) view.findViewById(R.id.ivPrize);
        closeView = view.findViewById(R.id.viewClose);
        closeSecondView = view.findViewById(R.id.viewClose1);

        // Each listener holds this dialog; three only dismiss it, and the accept listener also
        // opens the coupon list.
        acceptText.setOnClickListener(new CouponListClickListener(LotteryDialog.this));
        closeView.setOnClickListener(new CloseClickListener(LotteryDialog.this));
        closeSecondView.setOnClickListener(new CloseSecondClickListener(LotteryDialog.this));
        continueText.setOnClickListener(new ContinueClickListener(LotteryDialog.this));
    }

    // The dialog shows in onStart; a result already received follows it.
    @Override
    public void onStart() {
        super.onStart();
        dialogShown = true;
        showResult();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removing pending messages keeps a queued 300 from driving the panels after dismissal.
        handler.removeCallbacksAndMessages(null);
        svgImage.setVisibility(View.GONE);
        svgImage1.setVisibility(View.GONE);
        apertureImage.setVisibility(View.GONE);
        normalLayout.setVisibility(View.GONE);
        prizeLayout.setVisibility(View.GONE);
        noPrizeLayout.setVisibility(View.GONE);
        dialogShown = false;
        // With both flags reset, a reused instance shows nothing until data is flagged ready again
        // and onStart runs.
        dataReady = false;
    }

    public final void showResult() {
        if (dataReady && dialogShown) {
            if (prizeType == 0) {
                String posterUrl = prizeBean.getPosterUrl();
                String url;
                // The poster field may list several URLs separated by commas, and only the first
                // is loaded; for example "a.png,b.png" gives "a.png".
                if (posterUrl.contains(",")) {
                    url = posterUrl.split(",")[0];
                } else {
                    url = posterUrl;
                }
                Context context = this.context;
                ImageView imageView = this.prizeImage;
                RoundedCornerConfig.CornerType cornerType = RoundedCornerConfig.CornerType.TOP;
                // The default icon serves as both placeholder and error image; the picture is
                // centre-cropped, then passed through a RoundedCornerConfig built with 8 dp
                // converted to pixels and corner type TOP.
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.default_icon)
                        .error(R.drawable.default_icon).priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornerConfig(CommonUtils.dp2px(context, 8), 0, cornerType)));
                com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
                this.prizeNameText.setText(this.prizeBean.getCouponName());
            }
            // The handler receives this 600 ms later; each call queues another message, so calling
            // twice while both flags hold plays the result twice.
            Message message = handler.obtainMessage(300, prizeType);
            handler.sendMessageDelayed(message, 600);
        }
    }

    // Fades the layout from alpha 0 to 1 and slides it up from 30 px to 0, both over 320 ms after
    // a 1200 ms delay, so the panel settles about 1520 ms after the call and then the given view
    // is re-enabled.
    public final void playEntranceAnimation(ConstraintLayout layout, final View view) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(layout, "alpha", 0, 1);
        animator1.setDuration(320);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layout, "translationY", 30, 0);
        animator2.setDuration(320);
        set.play(animator1).with(animator2).after(1200);
        set.start();

        // An Animator also reports end after a cancel, so the view is re-enabled either way.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
