// Stand-in for android-pdf-viewer's FileSource (obfuscated c.f.a.a.l.a, not served): a PDF document read from a file.
package c.f.a.a.l;

import java.io.File;

public class a {
    public final File a;

    public a(File file) {
        this.a = file;
    }
}
