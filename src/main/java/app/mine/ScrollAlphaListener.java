package app.mine;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollAlphaListener implements NestedScrollView.OnScrollChangeListener {
    public final MineFragment fragment;

    public ScrollAlphaListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    // Fades the top bar in over the first 120px of scrolling and hides it near the top.
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MineFragment mineFragment = this.fragment;
        // Example: scrollY = 60 gives alpha 0.5, and scrollY = 240 is clamped to 1.
        float f = ((float) scrollY) / 120.0f;
        if (f > 1.0f) {
            f = 1.0f;
        }
        mineFragment.topLayout.setAlpha(f);
        // 0.7 of 120 is 84, so below that offset the bar leaves the layout even though it is
        // partly opaque.
        mineFragment.topLayout.setVisibility(f > 0.7f ? View.VISIBLE : View.GONE);
    }
}
