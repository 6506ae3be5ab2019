// Stand-in for MPAndroidChart 3.x's Transformer (obfuscated c.f.c.a.l.f): turns an axis's values into pixels of the content area.
package c.f.c.a.l;

public class f {
    public final h_2 a;
    public float xMin, xMax = 1f, yMin, yMax = 1f;

    public f(h_2 viewPortHandler) {
        this.a = viewPortHandler;
    }

    public float b(float x) {
        return a.a.left + (x - xMin) / (xMax - xMin) * a.a.width();
    }

    public float c(float y) {
        return a.a.bottom - (y - yMin) / (yMax - yMin) * a.a.height();
    }
}
