// Stand-in for MPAndroidChart 3.x's XAxisRenderer (obfuscated c.f.c.a.k.p): draws each x axis label; e(...) draws one.
package c.f.c.a.k;

import android.graphics.Canvas;
import android.graphics.Paint;

public class p_2 {
    public final c.f.c.a.l.h_2 a;
    public final c.f.c.a.l.f b;
    public final com.github.mikephil.jdstock.components.XAxis h;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public p_2(c.f.c.a.l.h_2 viewPortHandler, com.github.mikephil.jdstock.components.XAxis xAxis, c.f.c.a.l.f transformer) {
        this.a = viewPortHandler;
        this.h = xAxis;
        this.b = transformer;
    }

    public void e(Canvas canvas, String text, float x, float y, c.f.c.a.l.d anchor, float angleDegrees) {
        paint.setColor(h.textColor);
        paint.setTextSize(h.textSize);
        c.f.c.a.l.g.e(canvas, text, x, y, paint, anchor, angleDegrees);
    }
}
