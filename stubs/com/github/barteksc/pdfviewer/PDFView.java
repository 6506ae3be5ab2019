// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer, not served): renders a PDF file's pages with android.graphics.pdf.PdfRenderer, stacked vertically with spacing, scrolled by drag, zoomed by double tap, reporting to its listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;

import java.io.IOException;

public class PDFView extends FrameLayout {
    /** Zoom at rest (minZoom) and current zoom (zoom). */
    public float minZoom = 1f;
    public float zoom = 1f;
    public final DragPinchManager dragPinchManager;
    /** Draw annotations; draw with antialiasing. */
    public boolean annotationRendering;
    public boolean enableAntialiasing;
    private boolean swipeVertical = true;
    private OnLoadCompleteListener onLoad;
    private OnPageChangeListener onPageChange;
    private OnRenderListener onRender;
    private OnPageErrorListener onPageError;
    private OnErrorListener onError;
    private int defaultPage;
    private int spacingDp;
    private DefaultScrollHandle scrollHandle;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private float[] pageRatios = new float[0];
    private float scrollY;
    private float scrollX;
    private int currentPage = -1;
    private boolean rendered;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final LruCache<Integer, Bitmap> pages = new LruCache<>(6);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dragPinchManager = new DragPinchManager(this);
    }

    /** A document's settings, applied by the static setters and loaded by c.f.a.a.e. */
    public class Configurator {
        public final FileSource documentSource;
        public final String password;
        public boolean enableSwipe = true;
        public boolean enableDoubletap = true;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnErrorListener onErrorListener;
        public OnPageChangeListener onPageChangeListener;
        public OnRenderListener onRenderListener;
        public OnPageErrorListener onPageErrorListener;
        public int defaultPage;
        public boolean annotationRendering;
        public DefaultScrollHandle scrollHandle;
        public int spacing;

        public Configurator(FileSource source, String password) {
            this.documentSource = source;
            this.password = password;
        }

        /** Opens the document in the view. */
        public void a() {
            onError = onErrorListener;
            load(documentSource);
        }
    }

    public static void a(PDFView v, OnLoadCompleteListener listener) {
        v.onLoad = listener;
    }

    public static void b(PDFView v, int spacingDp) {
        v.spacingDp = spacingDp;
    }

    /** The x offset pages are drawn at; -1 centres them. */
    public static void c(PDFView v, int offset) {
        v.scrollX = offset < 0 ? 0 : offset;
    }

    /** Draw listener: none is used. */
    public static void d(PDFView v, Object listener) {
    }

    public static void e(PDFView v, OnPageChangeListener listener) {
        v.onPageChange = listener;
    }

    /** Page scroll listener: none is used. */
    public static void f(PDFView v, Object listener) {
    }

    public static void g(PDFView v, OnRenderListener listener) {
        v.onRender = listener;
    }

    /** Tap listener: none is used. */
    public static void h(PDFView v, Object listener) {
    }

    public static void i(PDFView v, OnPageErrorListener listener) {
        v.onPageError = listener;
    }

    public static void j(PDFView v, int page) {
        v.defaultPage = page;
    }

    public static void k(PDFView v, DefaultScrollHandle handle) {
        v.scrollHandle = handle;
    }

    /**
     * The value is only stored: pages are always stacked and scrolled vertically here, while the
     * library lays them out horizontally when this is false.
     */
    public void setSwipeVertical(boolean vertical) {
        swipeVertical = vertical;
    }

    /** Closes the current document and clears the pages. */
    public void recycle() {
        pages.evictAll();
        if (renderer != null) renderer.close();
        renderer = null;
        try {
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
        }
        descriptor = null;
        pageRatios = new float[0];
        scrollY = 0f;
        currentPage = -1;
        rendered = false;
        zoom = minZoom;
    }

    /**
     * Every page is opened and measured on the calling thread with PdfRenderer, whereas the
     * library decodes the document with Pdfium in the background.
     */
    private void load(FileSource source) {
        try {
            descriptor = ParcelFileDescriptor.open(source.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageRatios = new float[renderer.getPageCount()];
            for (int p = 0; p < pageRatios.length; p++) {
                PdfRenderer.Page page = renderer.openPage(p);
                pageRatios[p] = page.getHeight() / (float) Math.max(1, page.getWidth());
                page.close();
            }
        } catch (Exception ex) {
            recycle();
            if (onError != null) onError.onError(ex);
            return;
        }
        if (scrollHandle != null && scrollHandle.getParent() == null) {
            addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        if (onLoad != null) onLoad.loadComplete(pageRatios.length);
        post(new Runnable() {
            @Override
            public void run() {
                scrollY = pageTop(Math.max(0, Math.min(defaultPage, pageRatios.length - 1)));
                clampScroll();
                invalidate();
            }
        });
    }

    private float spacing() {
        return spacingDp * getResources().getDisplayMetrics().density;
    }

    private float pageWidth() {
        return getWidth() * zoom;
    }

    private float pageTop(int index) {
        float top = 0f;
        for (int p = 0; p < index; p++) top += pageWidth() * pageRatios[p] + spacing();
        return top;
    }

    /** Moves the pages by a drag distance. */
    public void a(float dx, float dy) {
        scrollX += dx;
        scrollY += dy;
        clampScroll();
        invalidate();
    }

    /** Zooms to the given factor, keeping the current page in view. */
    public void c(float zoom) {
        int page = Math.max(0, currentPage);
        this.zoom = zoom;
        scrollY = pageTop(page);
        clampScroll();
        invalidate();
    }

    private void clampScroll() {
        float total = pageTop(pageRatios.length) - spacing();
        scrollY = Math.max(0f, Math.min(scrollY, Math.max(0f, total - getHeight())));
        scrollX = Math.max(0f, Math.min(scrollX, Math.max(0f, pageWidth() - getWidth())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || getWidth() == 0) return;
        float width = pageWidth();
        float top = -scrollY;
        int firstVisible = -1;
        for (int p = 0; p < pageRatios.length; p++) {
            float height = width * pageRatios[p];
            if (top + height >= 0 && top <= getHeight()) {
                if (firstVisible < 0) firstVisible = p;
                Bitmap bitmap = page(p, (int) width, (int) height);
                if (bitmap != null) {
                    canvas.save();
                    canvas.translate(-scrollX, top);
                    canvas.scale(width / bitmap.getWidth(), height / bitmap.getHeight());
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    canvas.restore();
                }
            }
            top += height + spacing();
        }
        if (!rendered) {
            rendered = true;
            if (onRender != null) onRender.onInitiallyRendered(pageRatios.length);
        }
        if (firstVisible >= 0 && firstVisible != currentPage) {
            currentPage = firstVisible;
            if (scrollHandle != null) scrollHandle.a(currentPage, pageRatios.length);
            if (onPageChange != null) onPageChange.onPageChanged(currentPage, pageRatios.length);
        }
    }

    private Bitmap page(int index, int width, int height) {
        // Bitmaps are capped at the view width, so a zoomed page is stretched from that size,
        // while the library renders parts of the page at the current zoom.
        int w = Math.max(1, Math.min(width, getWidth())), h = Math.max(1, Math.round(w * pageRatios[index]));
        Bitmap cached = pages.get(index);
        if (cached != null && cached.getWidth() == w) return cached;
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            PdfRenderer.Page page = renderer.openPage(index);
            // Annotations are never drawn, whatever annotationRendering says, unlike the library,
            // which draws them when that setting is on.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            pages.put(index, bitmap);
            return bitmap;
        } catch (Exception ex) {
            if (onPageError != null) onPageError.onPageError(index, ex);
            return null;
        }
    }
}
