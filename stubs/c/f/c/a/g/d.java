// Stand-in for MPAndroidChart 3.x's Highlight (obfuscated c.f.c.a.g.d): the touched x and its data set.
package c.f.c.a.g;

public class d {
    public final float a;
    public final Object b;

    public d(float x, Object dataSet) {
        this.a = x;
        this.b = dataSet;
    }
}
