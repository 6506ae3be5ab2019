// Stand-in for SVGAPlayer's SVGADynamicEntity (obfuscated c.o.a.e, not served): run-time replacements for an animation's images and texts; none are set by the app.
package c.o.a;

public class e {
}
