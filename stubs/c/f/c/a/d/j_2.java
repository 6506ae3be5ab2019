// Stand-in for MPAndroidChart 3.x's YAxis (obfuscated c.f.c.a.d.j): a value axis on side E, with a zero line (G, colour H) and label position L.
package c.f.c.a.d;

import android.graphics.Color;

public class j_2 extends a {
    public enum a { LEFT, RIGHT }

    public enum b { OUTSIDE_CHART, INSIDE_CHART }

    public final a E;
    public boolean G;
    public int H = Color.GRAY;
    public b L = b.OUTSIDE_CHART;

    public j_2(a side) {
        this.E = side;
    }
}
