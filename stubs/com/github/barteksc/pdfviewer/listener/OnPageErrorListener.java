// Stand-in for android-pdf-viewer's OnPageErrorListener (com.github.barteksc.pdfviewer.listener.OnPageErrorListener, not served): one page could not be drawn; the app's implementors add nothing, so it does nothing by default.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    default void onPageError(int page, Throwable error) {
    }
}
