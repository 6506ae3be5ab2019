// Stand-in for MPAndroidChart 3.x's XAxis (obfuscated c.f.c.a.d.i): an x axis whose labels sit at position G.
package c.f.c.a.d;

public class i_2 extends a {
    public enum a { TOP, BOTTOM }

    public a G = a.TOP;
}
