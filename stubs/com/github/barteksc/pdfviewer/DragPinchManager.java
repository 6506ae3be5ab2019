// Stand-in for android-pdf-viewer's DragPinchManager (com.github.barteksc.pdfviewer.DragPinchManager, not served): drags scroll the pages when swiping is on (swipeEnabled); a double tap toggles zoom.
package com.github.barteksc.pdfviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * There is no pinch zoom or fling here, unlike the library's manager, which also scales on pinches
 * and flings the pages.
 */
public class DragPinchManager extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public final PDFView pdfView;
    public final GestureDetector gestureDetector;
    public boolean swipeEnabled = true;

    public DragPinchManager(PDFView view) {
        this.pdfView = view;
        this.gestureDetector = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!swipeEnabled) return false;
        pdfView.a(distanceX, distanceY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        pdfView.c(pdfView.zoom > pdfView.minZoom ? pdfView.minZoom : pdfView.minZoom * 2.5f);
        return true;
    }
}
