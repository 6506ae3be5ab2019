// Stand-in for MPAndroidChart 3.x's Description (named c.f.c.a.d.f here): the text drawn in the chart's corner.
package com.github.mikephil.jdstock.components;

public class Description extends ComponentBase {
    public String text = "Description Label";
}
