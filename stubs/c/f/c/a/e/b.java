// Stand-in for MPAndroidChart 3.x's BarDataSet (obfuscated c.f.c.a.e.b): bars, highlighted in colour t.
package c.f.c.a.e;

import android.graphics.Color;

import com.github.mikephil.jdstock.data.BarEntry;

import java.util.List;

public class b extends f<BarEntry> {
    public int t = Color.BLACK;

    public b(List<BarEntry> values, String label) {
        super(values, label);
    }
}
