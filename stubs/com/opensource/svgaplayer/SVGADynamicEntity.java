// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer, not served): run-time replacements for an animation's images and texts; none are set by the app.
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
