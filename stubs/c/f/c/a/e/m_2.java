// Stand-in for MPAndroidChart 3.x's LineDataSet (obfuscated c.f.c.a.e.m): a line with circle colour L, circle radius M, line width K and circle hole I.
package c.f.c.a.e;

import android.graphics.Color;

import com.github.mikephil.jdstock.data.Entry;

import java.util.List;

public class m_2 extends f<Entry> implements c.f.c.a.h.b.e {
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = c.f.c.a.d.b.dp(4f);
    public float lineWidth = c.f.c.a.d.b.dp(1f);
    public boolean I = true;

    public m_2(List<Entry> values, String label) {
        super(values, label);
    }

    public void L(int color) {
        circleColor = color;
    }

    /** In dp. */
    public void M(float radius) {
        circleRadius = c.f.c.a.d.b.dp(radius);
    }

    /** In dp. */
    public void K(float width) {
        lineWidth = c.f.c.a.d.b.dp(width);
    }
}
