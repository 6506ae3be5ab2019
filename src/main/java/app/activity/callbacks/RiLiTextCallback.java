/*
 * Applies a pick from a type list to the add screen: the picked index becomes the type id and the
 * picked text is shown in the type name view.
 */
package app.activity.callbacks;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.YuYueRiLiAddActivity;

public final class RiLiTextCallback implements ResultCallback {
    public final YuYueRiLiAddActivity activity;

    public RiLiTextCallback(final YuYueRiLiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(final int responseCode, final int selectedIndex, final Object result) {
        final YuYueRiLiAddActivity activity = this.activity;
        // The result is cast to String; a non-string value throws ClassCastException before any
        // state changes.
        final String text = (String) result;
        activity.typeId = selectedIndex;
        activity.typeNameTV.setText(text);
    }
}
