// Stand-in for MPAndroidChart 3.x's CombinedData (obfuscated c.f.c.a.e.j): line data j and bar data k drawn in one chart; j() recomputes the bounds.
package c.f.c.a.e;

public class j_2 extends g<f<?>> {
    public l_2 j;
    public a k;

    public void j() {
        i.clear();
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        if (j != null) {
            i.addAll(j.i);
            for (m_2 set : j.i) b(set);
        }
        if (k != null) {
            i.addAll(k.i);
            for (b set : k.i) b(set);
        }
    }
}
