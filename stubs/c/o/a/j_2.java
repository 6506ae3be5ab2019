// Stand-in for SVGAPlayer's SVGAParser (obfuscated c.o.a.j, not served): SVGA files are not decoded here, so e(name, callback) answers on the main thread with an entity for the named asset.
package c.o.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j_2 {
    public interface b {
        void a(v videoItem);

        void onError();
    }

    public final Context a;

    public j_2(Context context) {
        this.a = context;
    }

    public void e(final String assetName, final b callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new v(assetName));
            }
        });
    }
}
