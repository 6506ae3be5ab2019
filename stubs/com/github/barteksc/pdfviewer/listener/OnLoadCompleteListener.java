// Stand-in for android-pdf-viewer's OnLoadCompleteListener (com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, not served): the document is open with this many pages; the app's implementors add nothing, so it does nothing by default.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    default void loadComplete(int pageCount) {
    }
}
