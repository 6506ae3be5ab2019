// Stand-in for PhotoDraweeView's OnViewTapListener (obfuscated r.c.a.e, not served): a tap anywhere on the view; the app's implementor adds nothing, so it does nothing by default.
package r.c.a;

import android.view.View;

public interface e {
    default void a(View view, float x, float y) {
    }
}
