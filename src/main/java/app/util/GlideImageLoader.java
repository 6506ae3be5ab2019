/*
 * Lets the image picker load local files with Glide. Both methods turn the path into a file Uri
 * and load it into the given ImageView, and neither uses the width and height arguments.
 */
package app.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.com.cs.app.R;

import java.io.File;

import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // ALL keeps both the original data and the decoded result in Glide's disk cache.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // RESOURCE keeps only the decoded image in the disk cache, and dontAnimate turns off the
        // transition when the result arrives. thumbnail(0.4f) first shows the same file loaded at
        // 40% of the target size until the full image is ready.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        // Same file-URI source as displayImage, plus ic_default_image set twice in the options and 0.4f
        // passed to thumbnail.
        com.bumptech.glide.Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .thumbnail(0.4f)
                .apply(options)
                .into(imageView);
    }
}
