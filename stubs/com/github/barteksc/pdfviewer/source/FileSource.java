// Stand-in for android-pdf-viewer's FileSource (com.github.barteksc.pdfviewer.source.FileSource, not served): a PDF document read from a file.
package com.github.barteksc.pdfviewer.source;

import java.io.File;

public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
