// Stand-in for android-pdf-viewer's OnLoadCompleteListener (obfuscated c.f.a.a.i.d, not served): the document is open with this many pages; the app's implementors add nothing, so it does nothing by default.
package c.f.a.a.i;

public interface d {
    default void a(int pageCount) {
    }
}
