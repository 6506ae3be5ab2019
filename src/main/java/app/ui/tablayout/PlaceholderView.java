/*
 * Plain View with only the context constructor and no custom drawing or layout.
 */
package app.ui.tablayout;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }
}
