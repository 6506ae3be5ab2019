// Stand-in for android-pdf-viewer's DragPinchManager (obfuscated c.f.a.a.d, not served): drags scroll the pages when swiping is on (e); a double tap toggles zoom.
package c.f.a.a;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

public class d extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public final PDFView a;
    public final GestureDetector c;
    public boolean e = true;

    public d(PDFView view) {
        this.a = view;
        this.c = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return c.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!e) return false;
        a.a(distanceX, distanceY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        a.c(a.t > a.b ? a.b : a.b * 2.5f);
        return true;
    }
}
