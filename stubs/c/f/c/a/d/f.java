// Stand-in for MPAndroidChart 3.x's Description (named c.f.c.a.d.f here): the text drawn in the chart's corner.
package c.f.c.a.d;

public class f extends b {
    public String f = "Description Label";
}
