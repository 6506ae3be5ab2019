// Stand-in for SVGAPlayer's SVGADrawable (obfuscated c.o.a.d, not served): the drawable an animation plays in; SVGA frames are not rendered here, so it draws nothing.
package c.o.a;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class d extends Drawable {
    public final v a;
    public final e b;

    public d(v video, e dynamic) {
        this.a = video;
        this.b = dynamic;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
