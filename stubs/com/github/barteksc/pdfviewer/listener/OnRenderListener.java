// Stand-in for android-pdf-viewer's OnRenderListener (com.github.barteksc.pdfviewer.listener.OnRenderListener, not served): the first pages were drawn; the app's implementors add nothing, so it does nothing by default.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    default void onInitiallyRendered(int pageCount) {
    }
}
