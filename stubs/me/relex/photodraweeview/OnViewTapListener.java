// Stand-in for PhotoDraweeView's OnViewTapListener (me.relex.photodraweeview, not served): a tap anywhere on the view; the app's implementor adds nothing, so it does nothing by default.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    default void onViewTap(View view, float x, float y) {
    }
}
