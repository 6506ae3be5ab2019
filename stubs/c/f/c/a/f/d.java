// Stand-in for MPAndroidChart 3.x's ValueFormatter (obfuscated c.f.c.a.f.d): b(value) gives the text of an axis label or data value.
package c.f.c.a.f;

import java.text.DecimalFormat;

public class d {
    public String b(float value) {
        return new DecimalFormat("###,###,##0.##").format(value);
    }
}
