// Stand-in for android-pdf-viewer's OnErrorListener (com.github.barteksc.pdfviewer.listener.OnErrorListener, not served): the document could not be opened; the app's implementors add nothing, so it does nothing by default.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    default void onError(Throwable error) {
    }
}
