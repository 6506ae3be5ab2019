// Stand-in for MPAndroidChart 3.x's LineDataSet (obfuscated c.f.c.a.e.m): a line with circle colour L, circle radius M, line width K and circle hole I.
package c.f.c.a.e;

import android.graphics.Color;

import com.github.mikephil.jdstock.data.Entry;

import java.util.List;

public class m_2 extends f<Entry> implements c.f.c.a.h.b.e {
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = com.github.mikephil.jdstock.components.ComponentBase.dp(4f);
    public float lineWidth = com.github.mikephil.jdstock.components.ComponentBase.dp(1f);
    public boolean I = true;

    public m_2(List<Entry> values, String label) {
        super(values, label);
    }

    public void L(int color) {
        circleColor = color;
    }

    /** In dp. */
    public void M(float radius) {
        circleRadius = com.github.mikephil.jdstock.components.ComponentBase.dp(radius);
    }

    /** In dp. */
    public void K(float width) {
        lineWidth = com.github.mikephil.jdstock.components.ComponentBase.dp(width);
    }
}
