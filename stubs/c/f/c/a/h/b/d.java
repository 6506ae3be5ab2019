// Stand-in for MPAndroidChart 3.x's IDataSet (obfuscated c.f.c.a.h.b.d): value text size, colour and formatter of a data set.
package c.f.c.a.h.b;

public interface d {
    void setValueTextSize(float size);

    void setValueTextColor(int color);

    void setValueFormatter(com.github.mikephil.jdstock.formatter.ValueFormatter formatter);
}
