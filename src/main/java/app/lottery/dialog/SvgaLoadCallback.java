/*
 * Completes the prize path once the fireworks animation is parsed: it sets the animation on the
 * second SVGA view, hides the no-prize and normal panels, shows the prize panel and starts the
 * fireworks. The close view is disabled and the prize bottom panel held at alpha 0 until
 * playEntranceAnimation fades the panel in and re-enables close. Parse errors are ignored, so the
 * normal panel stays.
 */
package app.lottery.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.jvm.internal.Intrinsics;

public class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    public final LotteryDialog dialog;

    public SvgaLoadCallback(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
        // Kotlin-style parameter check that throws if the parser passes null.
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
        this.dialog.svgImage1.setImageDrawable(drawable);
        this.dialog.svgImage1.setVisibility(View.VISIBLE);
        dialog.closeView.setEnabled(false);
        dialog.prizeBottomLayout.setAlpha(0);
        dialog.noPrizeLayout.setVisibility(View.GONE);
        dialog.prizeLayout.setVisibility(View.VISIBLE);

        dialog.playEntranceAnimation(dialog.prizeBottomLayout, dialog.closeView);

        this.dialog.svgImage1.startAnimation();

        dialog.normalLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
    }
}
