/*
 * Clickable span for the expand label. A tap is forwarded to the listener's OnExpandClickListener
 * when one is set. The label is drawn in the listener's colour, with no underline.
 */
package app.ui.expandtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ExpandClickSpan extends ClickableSpan {

    public final ExpandLayoutListener listener;

    public ExpandClickSpan(ExpandLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener.clickListener != null) {
            listener.clickListener.onExpandClick();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // textColor is a colour resource id, resolved through the listener's context on each draw.
        ds.setColor(listener.context.getColor(listener.textColor));
        ds.setUnderlineText(false);

    }
}
