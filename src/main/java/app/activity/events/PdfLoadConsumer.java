package app.activity.events;

import android.view.View;

import cn.com.cs.app.R;

import com.github.barteksc.pdfviewer.PDFView;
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
        final PDFView.b configurator = pdfView.new b(new c.f.a.a.l.a(file), null);
        configurator.b = false;
        configurator.c = true;
        configurator.i = self.pageIndex;
        configurator.f = self;
        configurator.j = true;
        configurator.e = self;
        configurator.d = self;
        configurator.k = new c.f.a.a.k.a(self);
        configurator.l = 10;
        configurator.h = self;
        configurator.g = self;
        pdfView.v();
        PDFView.a(pdfView, configurator.d);
        PDFView.d(pdfView, null);
        PDFView.e(pdfView, configurator.f);
        PDFView.f(pdfView, null);
        PDFView.g(pdfView, configurator.g);
        PDFView.h(pdfView, null);
        PDFView.i(pdfView, configurator.h);
        final c.f.a.a.d dragPinchManager = pdfView.h;
        dragPinchManager.e = configurator.b;
        if (configurator.c) {
            dragPinchManager.c.setOnDoubleTapListener(dragPinchManager);
        } else {
            dragPinchManager.c.setOnDoubleTapListener(null);
        }
        PDFView.j(pdfView, configurator.i);
        pdfView.setSwipeVertical(true);
        pdfView.T = configurator.j;
        PDFView.k(pdfView, configurator.k);
        pdfView.U = true;
        PDFView.b(pdfView, configurator.l);
        PDFView.c(pdfView, -1);
        pdfView.post(new c.f.a.a.e(configurator));
        self.pdfView.t = self.pdfView.b;
    }
}
