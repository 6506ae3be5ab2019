// Stand-in for MPAndroidChart 3.x's PieDataSet (obfuscated c.f.c.a.e.p): slices, one colour each from a_4.
package c.f.c.a.e;

import com.github.mikephil.jdstock.data.PieEntry;

import java.util.List;

public class p_2 extends f<PieEntry> {
    public p_2(List<PieEntry> values, String label) {
        super(values, label);
    }
}
