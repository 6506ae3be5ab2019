// Stand-in for MPAndroidChart 3.x's Legend (obfuscated c.f.c.a.d.e): only whether it shows is set by the app.
package com.github.mikephil.jdstock.components;

public class Legend extends ComponentBase {
}
