// Stand-in for MPAndroidChart 3.x's PieData (obfuscated c.f.c.a.e.o): one slice set.
package c.f.c.a.e;

public class o_2 extends g<p_2> {
    public o_2(p_2 set) {
        i.add(set);
    }
}
