// Stand-in for lzy ImagePicker's image loader interface (obfuscated c.n.a.e.a): shows a picked file in a grid cell or a preview.
package c.n.a.e;

import android.app.Activity;
import android.widget.ImageView;

public interface a {
    void g(Activity activity, String path, ImageView imageView, int width, int height);

    void o(Activity activity, String path, ImageView imageView, int width, int height);
}
