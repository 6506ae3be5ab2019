// Stand-in for android-pdf-viewer's OnPageChangeListener (obfuscated c.f.a.a.i.c, not served): the page now in view; the app's implementors add nothing, so it does nothing by default.
package c.f.a.a.i;

public interface c_2 {
    default void a(int page, int pageCount) {
    }
}
