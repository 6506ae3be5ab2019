// Stand-in for PhotoDraweeView's OnPhotoTapListener (obfuscated r.c.a.b, not served): a tap on the photo at relative x/y; the app's implementor adds nothing, so it does nothing by default.
package r.c.a;

import android.view.View;

public interface b {
    default void a(View view, float x, float y) {
    }
}
