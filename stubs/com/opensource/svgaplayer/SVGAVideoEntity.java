// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served): a parsed animation; this stand-in keeps only its name, as SVGA frames are not decoded here.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String name;

    public SVGAVideoEntity(String name) {
        this.name = name;
    }
}
