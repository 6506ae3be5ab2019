// Stand-in for MPAndroidChart 3.x's Legend (obfuscated c.f.c.a.d.e): only whether it shows is set by the app.
package c.f.c.a.d;

public class e extends b {
}
