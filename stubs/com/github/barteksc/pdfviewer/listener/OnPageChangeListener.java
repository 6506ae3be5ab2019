// Stand-in for android-pdf-viewer's OnPageChangeListener (com.github.barteksc.pdfviewer.listener.OnPageChangeListener, not served): the page now in view; the app's implementors add nothing, so it does nothing by default.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    default void onPageChanged(int page, int pageCount) {
    }
}
