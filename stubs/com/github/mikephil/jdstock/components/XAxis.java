// Stand-in for MPAndroidChart 3.x's XAxis (obfuscated c.f.c.a.d.i): an x axis whose labels sit at position.
package com.github.mikephil.jdstock.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }
}
