/*
 * Receives the downloaded PDF File, hides the progress bar and loads the file into the activity's
 * PDFView. The view is set up with vertical scrolling, double-tap zoom, a scroll handle and
 * spacing of 10, and the activity is used as the listener for page changes, errors, load
 * completion, page errors and rendering.
 */
package app.activity.events;

import android.view.View;

import cn.com.cs.app.R;

import com.github.barteksc.pdfviewer.DragPinchManager;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.jd.jt2.app.activities.PdfViewActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class PdfLoadConsumer implements Consumer {
    public final PdfViewActivity activity;

    public PdfLoadConsumer(final PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object param) {
        final PdfViewActivity self = activity;
        final var file = (File) param;
        self.progressBar.setVisibility(View.GONE);
        self.pdfView.setBackgroundColor(self.getResources().getColor(R.color.viewLine, null));
        final PDFView pdfView = self.pdfView;
        // The Configurator wraps the file as a FileSource, and its fields collect the settings
        // that the steps below copy onto the view.
        final PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(file), null);
        configurator.enableSwipe = false;
        configurator.enableDoubletap = true;
        configurator.defaultPage = self.pageIndex;
        configurator.onPageChangeListener = self;
        configurator.annotationRendering = true;
        configurator.onErrorListener = self;
        configurator.onLoadCompleteListener = self;
        configurator.scrollHandle = new DefaultScrollHandle(self);
        configurator.spacing = 10;
        configurator.onPageErrorListener = self;
        configurator.onRenderListener = self;
        pdfView.recycle();
        PDFView.a(pdfView, configurator.onLoadCompleteListener);
        PDFView.d(pdfView, null);
        PDFView.e(pdfView, configurator.onPageChangeListener);
        PDFView.f(pdfView, null);
        PDFView.g(pdfView, configurator.onRenderListener);
        PDFView.h(pdfView, null);
        PDFView.i(pdfView, configurator.onPageErrorListener);
        final DragPinchManager dragPinchManager = pdfView.dragPinchManager;
        // Because swipeEnabled is false here, the drag and pinch manager ignores swipes. Double
        // taps still go to it because enableDoubletap is true.
        dragPinchManager.swipeEnabled = configurator.enableSwipe;
        if (configurator.enableDoubletap) {
            dragPinchManager.gestureDetector.setOnDoubleTapListener(dragPinchManager);
        } else {
            dragPinchManager.gestureDetector.setOnDoubleTapListener(null);
        }
        PDFView.j(pdfView, configurator.defaultPage);
        pdfView.setSwipeVertical(true);
        pdfView.annotationRendering = configurator.annotationRendering;
        PDFView.k(pdfView, configurator.scrollHandle);
        pdfView.enableAntialiasing = true;
        PDFView.b(pdfView, configurator.spacing);
        PDFView.c(pdfView, -1);
        // The configurator is posted to the view's message queue, so it runs after this method
        // returns.
        pdfView.post(new c.f.a.a.e(configurator));
        // The zoom is set to minZoom right away, before that posted runnable runs.
        self.pdfView.zoom = self.pdfView.minZoom;
    }
}
