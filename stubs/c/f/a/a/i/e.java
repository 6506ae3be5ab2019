// Stand-in for android-pdf-viewer's OnErrorListener (obfuscated c.f.a.a.i.e, not served): the document could not be opened; the app's implementors add nothing, so it does nothing by default.
package c.f.a.a.i;

public interface e {
    default void a(Throwable error) {
    }
}
