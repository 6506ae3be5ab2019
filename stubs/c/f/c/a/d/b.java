// Stand-in for MPAndroidChart 3.x's ComponentBase (obfuscated c.f.c.a.d.b): whether a chart part shows (a_4), its offsets, text size in px (d_3) and text colour (e_3).
package c.f.c.a.d;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class b {
    public boolean a_4 = true;
    public float xOffset = dp(5f);
    public float yOffset = dp(5f);
    public float d_3 = dp(10f);
    public int e_3 = Color.BLACK;

    public static float dp(float v) {
        return v * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Text size in dp. */
    public void a(float size) {
        d_3 = dp(size);
    }
}
