// Stand-in for MPAndroidChart 3.x's LineData (obfuscated c.f.c.a.e.l): the lines of a chart.
package c.f.c.a.e;

public class l_2 extends g<m_2> {
    public l_2() {
    }

    public l_2(c.f.c.a.h.b.e[] sets) {
        for (c.f.c.a.h.b.e set : sets) {
            i.add((m_2) set);
            b((m_2) set);
        }
    }
}
