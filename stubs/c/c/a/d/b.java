// Stand-in for ConvenientBanner's item click listener (obfuscated c.c.a.d.b).
package c.c.a.d;

public interface b {
    void w(int position);
}
