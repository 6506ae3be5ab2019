/*
 * Tells a GridLayoutManager how many columns each item spans by reading spanSize from the
 * activity's displayChannels at that position, so that list must stay aligned with the adapter's
 * positions.
 */
package app.activity.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jd.jt2.app.activities.EditLableActivity;

/**
 * 根据数据项中的 spanSize 返回跨度
 */

public class EditLabelSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final EditLableActivity activity;

    public EditLabelSpanLookup(EditLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.displayChannels.get(position).spanSize;
    }
}
