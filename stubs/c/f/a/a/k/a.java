// Stand-in for android-pdf-viewer's DefaultScrollHandle (obfuscated c.f.a.a.k.a, not served): a label at the view's edge showing the current page.
package c.f.a.a.k;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class a extends TextView {
    public a(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.argb(140, 0, 0, 0));
        setGravity(Gravity.CENTER);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    public void a(int page, int pageCount) {
        setText((page + 1) + "/" + pageCount);
    }
}
