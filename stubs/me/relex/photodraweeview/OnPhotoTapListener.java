// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex.photodraweeview, not served): a tap on the photo at relative x/y; the app's implementor adds nothing, so it does nothing by default.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    default void onPhotoTap(View view, float x, float y) {
    }
}
