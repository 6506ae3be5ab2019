package app.stock.lib.base.core.widget;

import android.content.Context;

/**
 * Holds how many characters of a post a community list shows (the "textInfo" config,
 * 400 by default).
 */
public class TextMaxSizeHelper {
    public final Context context;
    public int textMaxSize = 400;

    public TextMaxSizeHelper(Context context) {
        this.context = context;
    }

    public void setTextMaxSize(int textMaxSize) {
        this.textMaxSize = textMaxSize;
    }
}
