// Stand-in for MPAndroidChart 3.x's point type (obfuscated c.f.c.a.l.d): an x/y pair, used for offsets and text anchors.
package c.f.c.a.l;

public class d {
    public float x;
    public float y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
