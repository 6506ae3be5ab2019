/*
 * Scales and fades ViewPager pages by their offset from the centre. Pages within one page width
 * shrink toward minScale, are shifted toward the centre and fade toward half opacity; pages
 * farther out only get alpha 0.5, keeping whatever scale and translation they last had.
 */
package app.ui.widget.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public float minScale;
    /**
     * When false, alpha is never touched and only scale and translation change.
     */
    public boolean alphaEnabled = true;

    public ScalePageTransformer(float minScale) {
        this.minScale = minScale;
    }

    public ScalePageTransformer(float minScale, boolean alphaEnabled) {
        this.minScale = minScale;
        this.alphaEnabled = alphaEnabled;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) { // [-Infinity,-1)
            if (alphaEnabled) {
                page.setAlpha(0.5f);
            }
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // For a 1000×1600 page at scale 0.9 on the right side, horzMargin is 50 and
                // vertMargin 80, so the translation is -50 + 40 = -10.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between minScale and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            if (alphaEnabled) {
                // Maps scaleFactor from [minScale, 1] onto alpha [0.5, 1]; with minScale 0.8 and
                // scale 0.9 this gives 0.5 + 0.5 × 0.5 = 0.75.
                page.setAlpha(0.5f + (scaleFactor - minScale) / (1 - minScale) * 0.5f);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            if (alphaEnabled) {
                page.setAlpha(0.5f);
            }
        }
    }
}
