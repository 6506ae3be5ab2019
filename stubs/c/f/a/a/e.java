// Stand-in for android-pdf-viewer's deferred load (obfuscated c.f.a.a.e, not served): once posted, opens the configurator's document in its view.
package c.f.a.a;

import com.github.barteksc.pdfviewer.PDFView;

public class e implements Runnable {
    public final PDFView.Configurator a;

    public e(PDFView.Configurator configurator) {
        this.a = configurator;
    }

    @Override
    public void run() {
        a.a();
    }
}
