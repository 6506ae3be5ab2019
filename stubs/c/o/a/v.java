// Stand-in for SVGAPlayer's SVGAVideoEntity (obfuscated c.o.a.v, not served): a parsed animation; this stand-in keeps only its name, as SVGA frames are not decoded here.
package c.o.a;

public class v {
    public final String a;

    public v(String name) {
        this.a = name;
    }
}
