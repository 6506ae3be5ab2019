/*
 * Gives the lucky-draw popup's image an outline with corners rounded by 8 dp.
 */
package app.dialog;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.util.CommonUtils;

/**
 * Rounds the corners of the lucky-draw popup's image by 8 dp.
 */
public class ImageRootOutlineProvider extends ViewOutlineProvider {
    public final LuckyDrawPopup popup;

    public ImageRootOutlineProvider(LuckyDrawPopup popup) {
        this.popup = popup;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rounded rectangle covers the whole view. The 8 dp radius becomes pixels using the
        // popup's context.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CommonUtils.dp2px(popup.context, 8));
    }
}
