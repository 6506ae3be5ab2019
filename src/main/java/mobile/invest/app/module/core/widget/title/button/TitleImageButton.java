/*
 * Builds a square title-bar icon in code: 44 dp on each side, 11 dp of padding all round, the
 * given drawable and the given click listener.
 */
package mobile.invest.app.module.core.widget.title.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button for the title bar.
 */
public class TitleImageButton extends AppCompatImageView {

    public TitleImageButton(Context context, Drawable icon, OnClickListener listener) {
        super(context);
        // At density 2 the side is 88 px and the padding 22 px, which leaves a 44 px square for
        // the icon.
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        int padding = (int) (11 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setPadding(padding, padding, padding, padding);
        setImageDrawable(icon);
        setOnClickListener(listener);
    }
}
