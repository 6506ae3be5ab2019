// Stand-in for MPAndroidChart 3.x's ViewPortHandler (obfuscated c.f.c.a.l.h): the chart's content area inside the view.
package c.f.c.a.l;

import android.graphics.RectF;

public class h_2 {
    public final RectF a = new RectF();
}
