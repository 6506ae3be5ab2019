/*
 * Gives every item in a VelleDexView list a bottom gap of the pixel spacing passed in at
 * construction.
 */
package app.velledex;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VelleDexItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Already in pixels; VelleDexView converts 24 dp before passing it in.
     */
    private final int spacing;

    public VelleDexItemDecoration(VelleDexView velleDexView, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (null == parent) {
            Log.i(VelleDexView.TAG, "null == parent");
            return;
        }

        // Only the bottom edge gets the spacing, so the last item also has the gap below it.
        outRect.set(0, 0, 0, spacing);
    }
}
