// Stand-in for lzy ImagePicker's image loader interface (com.lzy.imagepicker.loader.ImageLoader): shows a picked file in a grid cell or a preview.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
