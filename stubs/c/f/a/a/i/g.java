// Stand-in for android-pdf-viewer's OnRenderListener (obfuscated c.f.a.a.i.g, not served): the first pages were drawn; the app's implementors add nothing, so it does nothing by default.
package c.f.a.a.i;

public interface g {
    default void b(int pageCount) {
    }
}
