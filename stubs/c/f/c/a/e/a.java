// Stand-in for MPAndroidChart 3.x's BarData (obfuscated c.f.c.a.e.a): bar sets, with bar width j in x units.
package c.f.c.a.e;

public class a extends g<b> {
    public float j = 0.85f;
}
