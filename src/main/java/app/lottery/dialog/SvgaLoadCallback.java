package app.lottery.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import c.o.a.j_2;
import c.o.a.v;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once fireworks.svga is parsed. It swaps the dialog to the prize layout and starts the
 * fireworks. closeView stays disabled until the prize bottom bar's entrance animation ends.
 * onError leaves the dialog as it is.
 */
public class SvgaLoadCallback implements j_2.b {
    public final LotteryDialog dialog;

    public SvgaLoadCallback(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }

    @Override
    public void a(@NonNull v videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        c.o.a.e dynamicEntity = new c.o.a.e();
        c.o.a.d drawable = new c.o.a.d(videoItem, dynamicEntity);
        this.dialog.svgImage1.setImageDrawable(drawable);
        this.dialog.svgImage1.setVisibility(View.VISIBLE);
        dialog.closeView.setEnabled(false);
        dialog.prizeBottomLayout.setAlpha(0);
        dialog.noPrizeLayout.setVisibility(View.GONE);
        dialog.prizeLayout.setVisibility(View.VISIBLE);

        dialog.playEntranceAnimation(dialog.prizeBottomLayout, dialog.closeView);

        this.dialog.svgImage1.a();

        dialog.normalLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
    }
}
