// Stand-in for android-pdf-viewer's OnPageErrorListener (obfuscated c.f.a.a.i.a, not served): one page could not be drawn; the app's implementors add nothing, so it does nothing by default.
package c.f.a.a.i;

public interface a {
    default void a(int page, Throwable error) {
    }
}
