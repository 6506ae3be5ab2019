/*
 * Holds up to four compound drawables and a target size, and sizes each drawable to that box
 * before attaching them to a TextView. A zero width or height is derived from the other side using
 * the drawable's intrinsic aspect ratio.
 */
package app.ui.decoration;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class CompoundDrawableHolder {
    public Drawable top;
    public Drawable bottom;
    public Drawable left;
    public Drawable right;
    public int width;
    public int height;

    public int scaledHeight(Drawable d) {
        // Integer math truncates: width 40 on a 20x10 drawable gives 40*10/20 = 20, and with both
        // sides 0 the result is 0.
        if (height == 0)
            return width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
        return height;
    }

    public int scaledWidth(Drawable d) {
        if (width == 0)
            return height * d.getIntrinsicWidth() / d.getIntrinsicHeight();
        return width;
    }

    public boolean hasNoSize() {
        return width <= 0 && height <= 0;
    }

    public void applyTo(TextView tv) {
        if (left != null)
            left.setBounds(0, 0, scaledWidth(left), scaledHeight(left));

        if (right != null)
            right.setBounds(0, 0, scaledWidth(right), scaledHeight(right));

        if (top != null)
            top.setBounds(0, 0, scaledWidth(top), scaledHeight(top));

        if (bottom != null)
            bottom.setBounds(0, 0, scaledWidth(bottom), scaledHeight(bottom));

        // setCompoundDrawables uses the bounds already set, which is why every non-null drawable
        // is sized first.
        tv.setCompoundDrawables(left, top, right, bottom);
    }
}
