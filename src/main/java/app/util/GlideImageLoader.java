package app.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.com.cs.app.R;

import java.io.File;

public class GlideImageLoader implements c.n.a.e.a {

    @Override
    public void g(Activity activity, String path, ImageView imageView, int width, int height) {
        c.d.a.q.f options = new c.d.a.q.f().g(c.d.a.m.t.k_2.a_4);
        // The path is treated as a local file and sent as a file URI.
        c.d.a.c_2.e(activity)
                .p(Uri.fromFile(new File(path)))
                .G_2(options)
                .M(imageView);
    }

    @Override
    public void o(Activity activity, String path, ImageView imageView, int width, int height) {
        c.d.a.q.f options = new c.d.a.q.f()
                .s(R.drawable.ic_default_image)
                .i(R.drawable.ic_default_image)
                .d()
                .g(c.d.a.m.t.k_2.d);
        // Same file-URI source as g, plus ic_default_image set twice in the options and 0.4f
        // passed through Z.
        c.d.a.c_2.e(activity)
                .p(Uri.fromFile(new File(path)))
                .Z(0.4f)
                .G_2(options)
                .M(imageView);
    }
}
